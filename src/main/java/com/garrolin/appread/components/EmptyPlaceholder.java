/*
 * Declares an empty class with no fields or methods.
 */
package com.garrolin.appread.components;

public class EmptyPlaceholder {
}

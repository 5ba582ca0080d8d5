/*
 * Declares a public class that has no members.
 */
package com.garrolin.libbase.utils.encrypt;

public class DesUtils {
}

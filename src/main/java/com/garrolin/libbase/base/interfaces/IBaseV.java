package com.garrolin.libbase.base.interfaces;

/**
 * The view of a presenter (each Contract's IView).
 */
public interface IBaseV {
}

/*
 * Creates one of a class's generic type arguments by reflection, walking up the class chain to the
 * first parameterized superclass and calling the argument type's public one-argument constructor.
 */
package com.garrolin.libbase.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectInstance {
    /**
     * Creates the index-th type argument of cls's generic superclass (e.g. the presenter of a
     * BasicPresenterActivity&lt;P&gt;) with its one-argument constructor that takes arg.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newTypeInstance(Class<?> cls, int index, Object arg) {
        Type type = cls.getGenericSuperclass();
        // E.g. A extends B extends BasicPresenterActivity<P>: A's generic superclass is the plain
        // class B, so the loop moves to B and stops at BasicPresenterActivity<P>.
        while (!(type instanceof ParameterizedType) && cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        Type argType = ((ParameterizedType) type).getActualTypeArguments()[index];
        Class<?> target = (Class<?>) (argType instanceof ParameterizedType ? ((ParameterizedType) argType).getRawType() : argType);
        try {
            for (Constructor<?> constructor : target.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                // The first public constructor whose single parameter accepts arg wins; a
                // primitive parameter never matches, since isInstance is false for primitive
                // classes.
                if (params.length == 1 && params[0].isInstance(arg)) {
                    return (T) constructor.newInstance(arg);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException(target + " has no constructor taking " + arg.getClass());
    }
}

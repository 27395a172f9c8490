package com.solvatec.ads;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.UIntArray;

/**
 * Kotlin's UIntArray members under the names IntList calls: a UIntArray is its int[] storage
 * until it is boxed.
 */
public final class IntArrays {
    private static Method box;

    private IntArrays() {
    }

    public static int capacity(int[] storage) {
        return storage.length;
    }

    public static int[] wrap(int[] storage) {
        return storage;
    }

    public static void set(int[] storage, int index, int value) {
        storage[index] = value;
    }

    /** The UIntArray object over storage, through the box-impl member that Java can't name. */
    public static Object boxed(int[] storage) {
        try {
            if (box == null) {
                box = UIntArray.class.getMethod("box-impl", int[].class);
            }
            return box.invoke(null, (Object) storage);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}

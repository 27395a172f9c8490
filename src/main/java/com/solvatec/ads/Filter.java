/*
 * Single-method test that takes any object, possibly null, and answers true or false.
 */
package com.solvatec.ads;

import androidx.annotation.Nullable;

public interface Filter {
    boolean 匹配 (@Nullable Object obj);
}

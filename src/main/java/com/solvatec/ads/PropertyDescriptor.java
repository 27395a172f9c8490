/*
 * A callable reporting whether it is const or lateinit, plus an accessor type.
 */
package com.solvatec.ads;

import kotlin.reflect.KCallable;

public interface PropertyDescriptor<V> extends KCallable<V> {
    boolean isConst();

    boolean isLateinit();

    public interface Accessor<V> extends BaseAccessor<V> {
    }
}

/*
 * Marks a method parameter with an encoded flag, kept at runtime so it can be read by reflection.
 */
package com.solvatec.ads;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    /**
     * False unless the annotation sets it.
     */
    boolean encoded() default false;
}

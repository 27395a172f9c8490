/*
 * Marks a method with subscription settings typed with the EventBus ThreadMode. The defaults are
 * not sticky, POSTING and priority 0, and runtime retention lets them be read reflectively.
 */
package com.solvatec.ads;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EventSubscriber {
    boolean sticky() default false;

    ThreadMode threadMode() default ThreadMode.POSTING;

    int priority() default 0;
}

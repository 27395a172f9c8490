/*
 * Describes one event-bus subscriber method and its delivery settings. Equality compares a lazily
 * built text key made of the declaring class, the method name and the event type, while hashing
 * uses the Method alone.
 */
package com.solvatec.ads;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class EventSubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    public String cachedKey;


    public EventSubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }


    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof EventSubscriberMethod) {
            buildKey();
            EventSubscriberMethod otherSubscriberMethod = (EventSubscriberMethod) other;
            otherSubscriberMethod.buildKey();
            return cachedKey.equals(otherSubscriberMethod.cachedKey);
        }
        return false;
    }


    /**
     * Built once, under this instance's lock. For a method onEvent in com.example.Foo taking
     * com.example.Bar, the key is com.example.Foo#onEvent(com.example.Bar.
     */
    public final synchronized void buildKey() {
        if (cachedKey == null) {
            StringBuilder builder = new StringBuilder(64);
            builder.append(method.getDeclaringClass().getName());
            builder.append('#').append(method.getName());
            builder.append('(').append(eventType.getName());
            cachedKey = builder.toString();
        }
    }


    @Override
    public int hashCode() {
        // A Method's hash comes from its declaring class and method name, both part of the key, so
        // equal instances hash alike.
        return method.hashCode();
    }

}

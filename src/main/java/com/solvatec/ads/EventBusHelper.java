/*
 * A process-wide reflective event bus. register scans the subscriber's class chain with
 * findMethods and stores the found methods in a map keyed by the subscriber. post gathers matching
 * subscriber and method pairs while holding the instance lock, then delivers them after releasing
 * it, so handlers run without the lock held. deliver picks the thread from the method's
 * threadMode, and invoke checks registration once more right before the reflective call. The
 * subscriber and sticky maps are read and written only while holding the instance lock.
 */
package com.solvatec.ads;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus. Subscribers mark public one-argument methods with @EventSubscriber; an
 * event reaches every subscriber method whose parameter type it is an instance of, on the thread
 * its threadMode names, in order of priority. Sticky events are kept per type and handed to
 * sticky subscribers when they register.
 */
public class EventBusHelper {
    /**
     * Created lazily by the synchronized getInstance; getDefault returns the same object.
     */
    public static EventBusHelper instance;

    /**
     * Keyed through HashMap's equals and hashCode, so registering the same object again replaces
     * its method list instead of adding a second entry.
     */
    public final Map<Object, List<EventSubscriberMethod>> subscribers = new HashMap<>();
    /**
     * Holds one event per concrete class: postSticky replaces the earlier event of the same class.
     */
    public final Map<Class<?>, Object> stickyEvents = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * An unbounded cached pool: BACKGROUND work posted from the main thread and every ASYNC event
     * run on pooled threads, and new threads are created when all are busy.
     */
    public final ExecutorService background = Executors.newCachedThreadPool();

    public static synchronized EventBusHelper getInstance() {
        if (instance == null) {
            instance = new EventBusHelper();
        }
        return instance;
    }

    public static EventBusHelper getDefault() {
        return getInstance();
    }

    public void register(Object subscriber) {
        List<EventSubscriberMethod> methods = findMethods(subscriber.getClass());
        List<Object> sticky;
        synchronized (this) {
            subscribers.put(subscriber, methods);
            // The sticky events are copied while holding the lock so that delivery below runs
            // without it.
            sticky = new ArrayList<>(stickyEvents.values());
        }
        for (EventSubscriberMethod method : methods) {
            if (!method.sticky) {
                continue;
            }
            for (Object event : sticky) {
                if (method.eventType.isInstance(event)) {
                    // A sticky event matches any method whose parameter type is a supertype of its
                    // class; for example, an Object parameter receives every stored sticky event.
                    deliver(subscriber, method, event);
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void post(Object event) {
        List<Object[]> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<EventSubscriberMethod>> entry : subscribers.entrySet()) {
                for (EventSubscriberMethod method : entry.getValue()) {
                    if (method.eventType.isInstance(event)) {
                        targets.add(new Object[]{entry.getKey(), method});
                    }
                }
            }
        }
        // Sorted by descending priority; List.sort is stable, so equal priorities keep the map's
        // iteration order, which HashMap leaves unspecified.
        targets.sort(Comparator.comparingInt(target -> -((EventSubscriberMethod) target[1]).priority));
        for (Object[] target : targets) {
            deliver(target[0], (EventSubscriberMethod) target[1], event);
        }
    }

    public void postSticky(Object event) {
        synchronized (this) {
            // Stored before posting, so the event is also handed to sticky methods of subscribers
            // that register later.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public synchronized void removeStickyEvent(Object event) {
        // The two-argument remove drops the entry only if the stored event equals this one, so a
        // newer sticky event of the same class survives.
        stickyEvents.remove(event.getClass(), event);
    }

    public void deliver(Object subscriber, EventSubscriberMethod method, Object event) {
        // Decided on the posting thread: from the main thread, MAIN runs inline and BACKGROUND
        // goes to the pool.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        switch (method.threadMode) {
            case MAIN:
                if (mainThread) {
                    invoke(subscriber, method, event);
                } else {
                    mainHandler.post(() -> invoke(subscriber, method, event));
                }
                break;
            case MAIN_ORDERED:
                // MAIN_ORDERED always queues, even on the main thread, so the poster carries on
                // before the handler runs.
                mainHandler.post(() -> invoke(subscriber, method, event));
                break;
            case BACKGROUND:
                if (mainThread) {
                    background.execute(() -> invoke(subscriber, method, event));
                } else {
                    invoke(subscriber, method, event);
                }
                break;
            case ASYNC:
                background.execute(() -> invoke(subscriber, method, event));
                break;
            default:
                // Any other mode runs on the calling thread.
                invoke(subscriber, method, event);
        }
    }

    public void invoke(Object subscriber, EventSubscriberMethod method, Object event) {
        // A subscriber that unregistered after the event was queued no longer receives it.
        if (!isRegistered(subscriber)) {
            return;
        }
        try {
            method.method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // The handler's own exception becomes the cause of a RuntimeException, thrown on
            // whichever thread delivered the event.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static List<EventSubscriberMethod> findMethods(Class<?> type) {
        List<EventSubscriberMethod> found = new ArrayList<>();
        // Walks superclasses up to but not including Object, so inherited annotated methods are
        // found too; interfaces are not scanned.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                EventSubscriber annotation = method.getAnnotation(EventSubscriber.class);
                // Methods with zero or several parameters, and static methods, are skipped without
                // any report.
                if (annotation == null || method.getParameterTypes().length != 1 || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                // Lets invoke call annotated methods that are not public.
                method.setAccessible(true);
                EventSubscriberMethod subscriberMethod = new EventSubscriberMethod(method, method.getParameterTypes()[0],
                        annotation.threadMode(), annotation.priority(), annotation.sticky());
                // Duplicates under EventSubscriberMethod's equality are skipped; because the walk
                // starts at the subclass, the subclass entry is the one kept.
                if (!found.contains(subscriberMethod)) {
                    found.add(subscriberMethod);
                }
            }
        }
        return found;
    }
}

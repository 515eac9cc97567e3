package com.tortevo.mobile.core.task;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: an event posted from any thread reaches, on the main thread, each registered
 * listener's public onEventMainThread method that takes the event's type. The last event of each
 * task class (the class an event is nested in) is kept, so it can be posted again.
 */
public final class EventBusManager {

    private static final String LISTENER_METHOD = "onEventMainThread";
    private static final EventBusManager INSTANCE = new EventBusManager();

    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Object> lastTaskEvents = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(Object listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        Class<?> taskClass = event.getClass().getEnclosingClass();
        if (taskClass != null) {
            synchronized (lastTaskEvents) {
                lastTaskEvents.put(taskClass, event);
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(() -> deliver(event));
        }
    }

    /**
     * Posts the last event of tasks of taskClass again, if there was one.
     */
    void repostLastEvent(Class<?> taskClass) {
        Object event;
        synchronized (lastTaskEvents) {
            event = lastTaskEvents.get(taskClass);
        }
        if (event != null) {
            post(event);
        }
    }

    private void deliver(Object event) {
        for (Object listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.getName().equals(LISTENER_METHOD) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    invoke(method, listener, event);
                }
            }
        }
    }

    private static void invoke(Method method, Object listener, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(listener, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        }
    }
}

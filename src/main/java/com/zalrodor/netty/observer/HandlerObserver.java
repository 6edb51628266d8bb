/*
 * Process-wide fan-out: handlers pass a key and data to call, and each listener runs in the order
 * it was added, on the calling thread. Listeners cannot be removed, so the tests add theirs once.
 */
package com.zalrodor.netty.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Hands each reply and announce, under its key, to the listeners that the app added.
 */
public class HandlerObserver {

    private static final HandlerObserver instance = new HandlerObserver();

    /**
     * Copy-on-write, so adding a listener while call iterates does not throw
     * ConcurrentModificationException.
     */
    private final List<BiConsumer<String, Object>> listeners = new CopyOnWriteArrayList<>();

    public static HandlerObserver getInstance() {
        return instance;
    }

    public void addListener(BiConsumer<String, Object> listener) {
        listeners.add(listener);
    }

    public void call(String key, Object data) {
        for (BiConsumer<String, Object> listener : listeners) {
            listener.accept(key, data);
        }
    }
}

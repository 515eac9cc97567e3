package com.tortevo.mobile.core.usecases;

/**
 * A running subscription to changing data; unsubscribe stops its updates.
 */
public interface Subscription {

    void unsubscribe();
}

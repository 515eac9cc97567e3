package com.tortevo.mobile.core.task;

/**
 * A task that holds the data it loaded.
 */
public interface IDataHolder<T> {

    T getData();
}

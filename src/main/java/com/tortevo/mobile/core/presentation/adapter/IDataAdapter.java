package com.tortevo.mobile.core.presentation.adapter;

/**
 * Takes the data of a screen or a part of it and has it shown.
 */
public interface IDataAdapter<T> {

    void setData(T data);
}

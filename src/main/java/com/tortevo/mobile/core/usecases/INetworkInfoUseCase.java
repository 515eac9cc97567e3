package com.tortevo.mobile.core.usecases;

/**
 * Tells about the device's network connection.
 */
public interface INetworkInfoUseCase {

    /**
     * Whether the device is connected to a network now.
     */
    boolean isNetworkAvailable();
}

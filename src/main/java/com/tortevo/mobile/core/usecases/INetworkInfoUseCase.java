package com.tortevo.mobile.core.usecases;

/**
 * Tells about the device's network connection.
 */
public interface INetworkInfoUseCase {
}

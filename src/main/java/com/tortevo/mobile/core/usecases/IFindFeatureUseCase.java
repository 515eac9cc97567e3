package com.tortevo.mobile.core.usecases;

/**
 * Finds a feature of the app's configuration.
 */
public interface IFindFeatureUseCase {
}

package com.tortevo.mobile.core.usecases;

/**
 * Saves changes of the member's profile.
 */
public interface IUpdateUserProfileUseCase {
}

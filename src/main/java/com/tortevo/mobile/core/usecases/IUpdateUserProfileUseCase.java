package com.tortevo.mobile.core.usecases;

import androidx.annotation.Nullable;

import com.tortevo.mobile.core.model.UserProfile;

import java.io.IOException;

/**
 * Saves changes of the member's profile.
 */
public interface IUpdateUserProfileUseCase {

    /**
     * Saves profile, with newPassword unless it is null, and gives the saved profile; blocks until
     * the server answers.
     */
    UserProfile updateProfile(UserProfile profile, @Nullable String newPassword) throws IOException;
}

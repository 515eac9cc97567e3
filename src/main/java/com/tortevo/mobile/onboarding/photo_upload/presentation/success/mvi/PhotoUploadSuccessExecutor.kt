/*
 * Turns the store's Init action into state messages. It first dispatches the times and days limits
 * carried by the action, then starts collecting the user profile flow. For each result, it
 * dispatches the profile picture URL as an image message.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi

import com.evtalor.core.mvi.MviExecutor
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.usecases.LoadUserProfileUseCase
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.Action
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.Intent
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.Label
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.Message
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessStore.State
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class PhotoUploadSuccessExecutor @Inject constructor(
    private val loadUserProfileUseCase: LoadUserProfileUseCase,
) : MviExecutor<Intent, Action, State, Message, Label>() {

    /**
     * Action is sealed and has one subtype, Init, so this branch covers every action.
     */
    override fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            is Action.Init -> handleInit(action)
        }
    }

    private fun handleInit(action: Action.Init) {
        // Limits pass through unchanged, nulls included, before the profile load is started.
        dispatch(Message.ConfigLoaded(action.timesLimit, action.daysLimit))
        loadUserPhoto()
    }

    private fun loadUserPhoto() {
        // Each emission of the profile flow yields one ImageLoaded, and a null profile also gives
        // a null imageUrl. Collection runs as a job in the executor's scope, so it ends when that
        // scope is cancelled.
        loadUserProfileUseCase()
            .onEach { result: Result<UserProfile?> ->
                // A failed load still dispatches, with no image
                dispatch(
                    Message.ImageLoaded(
                        imageUrl = result.getOrNull()?.profilePicture
                    )
                )
            }
            .launchIn(scope)
    }
}

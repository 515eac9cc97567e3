/*
 * Drives the profile form: on first interaction it collects the profile from a coroutine flow,
 * renders it through the adapter, shows the save button, then fetches photo upload statistics and
 * renders again with them. Profile and statistics live in two fields that show() merges, so
 * whichever arrives later refreshes the form with both. A photo tap checks the upload limit
 * through the use case before offering the gallery; a gallery uri uploads the avatar, updates the
 * cached picture and refetches statistics. Saving trims and validates the fields, copies them onto
 * the loaded profile and sends it with an optional new password.
 */
package com.tortevo.mobile.my_profile.presenters

import com.tortevo.mobile.core.model.PhotoUploadStats
import com.tortevo.mobile.core.model.UserProfile
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.core.presentation.presenter.BasePresenter
import com.tortevo.mobile.core.usecases.LoadUserProfileUseCase
import com.tortevo.mobile.core.usecases.observable.BaseObserver
import com.tortevo.mobile.core.widget.weightheightpicker.PickerType
import com.tortevo.mobile.my_profile.adapter.MyProfileConvertAdapterArguments
import com.tortevo.mobile.my_profile.navigation.IMyProfileNavigation
import com.tortevo.mobile.my_profile.usecases.IMyProfileUseCase
import com.tortevo.mobile.my_profile.usecases.IPhotoUploadStatsUseCase
import com.tortevo.mobile.my_profile.usecases.IUpdateAvatarUseCase
import com.tortevo.mobile.my_profile.view.IMyProfileActionsListener
import com.tortevo.mobile.my_profile.view.IMyProfileToolbarView
import com.tortevo.mobile.my_profile.view.MyProfileView
import com.tortevo.mobile.my_profile.viewmodel.MyProfileFormDataValidators
import com.tortevo.mobile.my_profile.viewmodel.MyProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The profile screen: loads the member's profile and photo upload statistics when first shown,
 * checks the form and saves it, changes the photo within its upload limit.
 */
class MyProfilePresenter(
    private val toolbarView: IMyProfileToolbarView,
    private val navigation: IMyProfileNavigation,
    private val useCase: IMyProfileUseCase,
    private val adapter: Adapter<MyProfileConvertAdapterArguments, MyProfileViewModel>,
    private val validators: MyProfileFormDataValidators,
    private val loadUserProfileUseCase: LoadUserProfileUseCase,
    private val photoUploadStatsUseCase: IPhotoUploadStatsUseCase,
    private val updateAvatarUseCase: IUpdateAvatarUseCase,
    private val coroutineScope: CoroutineScope,
) : BasePresenter<MyProfileView>(), IMyProfileActionsListener {

    /**
     * Null until the first load succeeds; it stops later interactions from reloading and makes
     * saveUserProfile return early until it is set.
     */
    private var profile: UserProfile? = null
    /**
     * Null until the statistics arrive; while null, photo taps do nothing and the adapter gets
     * null statistics.
     */
    private var photoUploadStats: PhotoUploadStats? = null

    override fun onViewIsAvailableForInteraction() {
        // Once a profile is held, returning to the screen does not reload it, so show() is not
        // called again over the member's edits.
        if (profile != null) return
        view?.setRefreshStarted()
        coroutineScope.launch {
            // Each emitted result ends the spinner; a successful but null profile falls back to an
            // empty UserProfile so the form still renders and can be saved.
            loadUserProfileUseCase().collect { result ->
                view?.setRefreshCompleted()
                result.onSuccess { loaded ->
                    profile = loaded ?: UserProfile()
                    show()
                    toolbarView.setSaveVisibility(true)
                    // Statistics are requested only after a profile exists, so the show() they
                    // trigger has a profile to render.
                    loadPhotoUploadStats()
                }.onFailure { view?.showError(it) }
            }
        }
    }

    /**
     * Also called after an avatar change, so timesLeft and the banner reflect the upload just
     * made.
     */
    private fun loadPhotoUploadStats() {
        photoUploadStatsUseCase(object : BaseObserver<PhotoUploadStats>() {
            override fun onData(data: PhotoUploadStats) {
                photoUploadStats = data
                show()
            }
        })
    }

    private fun show() {
        // Does nothing before the profile loads; statistics may still be null and are passed
        // through as they are.
        profile?.let { adapter.setData(MyProfileConvertAdapterArguments(it, photoUploadStats)) }
    }

    /** Without the statistics the limit is unknown, and the photo cannot change yet. */
    override fun onPhotoClicked() {
        val stats = photoUploadStats ?: return
        // For example, with timesLimit set and timesLeft 0 the limit dialog appears, while with no
        // timesLimit the location dialog appears whatever timesLeft holds.
        if (useCase.canUploadPhoto(stats)) {
            // The flag picks the dialog title: change when the profile has a picture, add
            // otherwise.
            view?.showSelectPhotoLocationDialog(profile?.profilePicture != null)
        } else {
            view?.showPhotoUploadLimitExceededDialog()
        }
    }

    override fun onGallerySelected() = navigation.openGalleryForResult()

    /**
     * Takes the uri from the gallery result; the spinner stays until the upload and the profile
     * refetch finish or fail.
     */
    fun setPhotoFromGalleryUri(uri: String) {
        view?.setRefreshStarted()
        updateAvatarUseCase(uri, object : BaseObserver<String?>() {
            override fun onData(data: String?) {
                view?.setRefreshCompleted()
                // Keeps the cached profile in step, so a later save copies the new picture and not
                // the old one.
                profile = profile?.copy(profilePicture = data)
                view?.setPhoto(data)
                loadPhotoUploadStats()
            }

            override fun onError(error: Throwable) {
                view?.setRefreshCompleted()
                view?.showError(error)
            }
        })
    }

    override fun onWeightHeightClicked(pickerType: PickerType) {
        // Captures the view once so both branches use the same non-null instance.
        val view = view ?: return
        if (pickerType == PickerType.WEIGHT) {
            // Text that is empty or not a number starts the picker at the default; for example an
            // empty weight field opens at 70 within 30 to 300.
            view.showWeightHeightPicker(MIN_WEIGHT, MAX_WEIGHT, view.weight.toFloatOrNull() ?: DEFAULT_WEIGHT, pickerType, true)
        } else {
            view.showWeightHeightPicker(MIN_HEIGHT, MAX_HEIGHT, view.height.toFloatOrNull() ?: DEFAULT_HEIGHT, pickerType, true)
        }
    }

    override fun onWeightHeightPicked(pickerType: PickerType, value: Float) {
        // Truncates rather than rounds, so 72.9 becomes "72".
        val text = value.toInt().toString()
        if (pickerType == PickerType.WEIGHT) view?.setWeight(text) else view?.setHeightMetric(text)
    }

    override fun onOpenSettingsClicked() = navigation.openSettings()

    fun saveUserProfile() {
        // Saving does nothing without a view or before the profile has loaded.
        val view = view ?: return
        val loaded = profile ?: return
        // Trimming first means both validation and the saved copy read the trimmed text.
        view.trimSpaces()
        val errors = validators.validate(view.firstName, view.lastName, view.email, view.height, view.weight,
            view.newPassword, view.confirmPassword, true)
        // Any error stops the save; the view marks every field and focuses the first failing one.
        if (!errors.isEmpty()) {
            view.displayValidationErrors(errors, true)
            return
        }
        val changed = loaded.copy(firstname = view.firstName, lastname = view.lastName, email = view.email,
            height = view.height.toFloatOrNull(), weight = view.weight.toFloatOrNull())
        view.setRefreshStarted()
        // An empty new-password field becomes null, which saveProfile takes as no password change.
        useCase.saveProfile(changed, view.newPassword.ifEmpty { null }, object : BaseObserver<UserProfile>() {
            override fun onData(data: UserProfile) {
                // The server's returned profile replaces the cache, so the next save starts from
                // it.
                profile = data
                // The qualified name reads the presenter's current view at callback time rather
                // than the local view captured when saving began.
                this@MyProfilePresenter.view?.run {
                    setRefreshCompleted()
                    showProfileUpdatedMessage()
                }
            }

            override fun onError(error: Throwable) {
                this@MyProfilePresenter.view?.run {
                    setRefreshCompleted()
                    showError(error)
                }
            }
        })
    }

    /**
     * Picker bounds and starting values for weight and height.
     */
    private companion object {
        const val MIN_WEIGHT = 30f
        const val MAX_WEIGHT = 300f
        const val DEFAULT_WEIGHT = 70f
        const val MIN_HEIGHT = 120f
        const val MAX_HEIGHT = 250f
        const val DEFAULT_HEIGHT = 170f
    }
}

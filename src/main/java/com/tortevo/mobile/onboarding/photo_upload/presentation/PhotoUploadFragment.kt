/*
 * Hosts the photo upload phase as Compose content. A saveable flag chooses the request screen
 * until an upload succeeds, and the success screen after that. Skipping and continuing both end
 * the phase through the injected listener. The two view models are created lazily from injected
 * providers and kept in the fragment's ViewModelStore, so they outlive recreation of the view.
 */
package com.tortevo.mobile.onboarding.photo_upload.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtalor.ui.theme.EgymTheme
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.PhotoUploadRequestScreen
import com.tortevo.mobile.onboarding.photo_upload.presentation.request.mvi.PhotoUploadRequestViewModel
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.PhotoUploadSuccessScreen
import com.tortevo.mobile.onboarding.photo_upload.presentation.success.mvi.PhotoUploadSuccessViewModel
import com.tortevo.mobile.onboarding.screen.presenter.OnboardingPhaseProgressListener
import javax.inject.Inject
import javax.inject.Provider

/** The onboarding's profile photo page: the request to upload one, then the upload's success. */
class PhotoUploadFragment : Fragment() {

    /**
     * Filled in onAttach; the lazy view models read these providers only on first access, which
     * must come after injection.
     */
    @Inject
    lateinit var requestViewModelProvider: Provider<PhotoUploadRequestViewModel>

    @Inject
    lateinit var successViewModelProvider: Provider<PhotoUploadSuccessViewModel>

    @Inject
    lateinit var progressListener: OnboardingPhaseProgressListener

    /**
     * Built from the provider once per ViewModelStore; later reads return the stored instance.
     */
    private val requestViewModel by viewModel { requestViewModelProvider.get() }

    private val successViewModel by viewModel { successViewModelProvider.get() }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the fields are set before any later
        // lifecycle step can touch them.
        TortevoApplication.getComponent().androidInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply {
            setContent {
                EgymTheme {
                    // rememberSaveable keeps the flag across recreation, so the success screen
                    // stays after a rotation.
                    var uploaded by rememberSaveable { mutableStateOf(false) }
                    if (uploaded) {
                        PhotoUploadSuccessScreen(successViewModel, onContinue = progressListener::onPhaseCompleted)
                    } else {
                        // onSuccess only flips the flag; ending the phase is left to the success
                        // screen's continue button.
                        PhotoUploadRequestScreen(
                            requestViewModel,
                            onSkip = progressListener::onPhaseCompleted,
                            onSuccess = { uploaded = true },
                            onOpenSettings = ::openSettings,
                        )
                    }
                }
            }
        }

    private fun openSettings() {
        // Opens the system details page for this app's package, where the member can change its
        // permissions.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
    }

    /**
     * ViewModelProvider returns the stored view model of class VM if there is one; the factory,
     * and so create, runs only when none is stored.
     */
    private inline fun <reified VM : ViewModel> viewModel(crossinline create: () -> VM) = lazy {
        ViewModelProvider(this, viewModelFactory { initializer { create() } })[VM::class.java]
    }
}

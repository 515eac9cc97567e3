/*
 * Hosts the club check-in in one fragment that builds its own dependencies by hand from the
 * application's component and generated factories. In Compose it switches from the scan screen to
 * the ticket screen. The scan executor saves a confirmed check-in into a repository that the
 * fragment holds, and the ticket's bootstrapper and expiration check read it back through the same
 * provider, so both screens use one last check-in. Once the scan screen receives its open-ticket
 * label it sets showTicket, and the ticket view model is built only when the ticket screen first
 * reads it.
 */
package com.evtalor.wlp.check_in.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtalor.ui.theme.EgymTheme
import com.evtalor.wlp.check_in.data.local.LastCheckInRepository_Factory
import com.evtalor.wlp.check_in.data.model.WlpCheckInFeature
import com.evtalor.wlp.check_in.domain.usecase.CheckInTicketExpirationUseCase_Factory
import com.evtalor.wlp.check_in.domain.usecase.CheckInUseCase
import com.evtalor.wlp.check_in.domain.usecase.GetLatestCheckInUseCase
import com.evtalor.wlp.check_in.domain.usecase.RegisterCheckInFeedbackEventUseCase
import com.evtalor.wlp.check_in.domain.usecase.TrackAnalyticsScreenUseCase
import com.evtalor.wlp.check_in.domain.usecase.UpdateLatestCheckInUseCase
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInExecutor_Factory
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInStoreFactory
import com.evtalor.wlp.check_in.presentation.scan.mvi.CheckInViewModel
import com.evtalor.wlp.check_in.presentation.scan.ui.CheckInScreen
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketBootstrapper_Factory
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketExecutor_Factory
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketReducer
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketStoreFactory
import com.evtalor.wlp.check_in.presentation.ticket.mvi.CheckInTicketViewModel
import com.evtalor.wlp.check_in.presentation.ticket.ui.CheckInTicketScreen
import com.fondesa.kpermissions.extension.permissionRequest
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.lsesu.R
import javax.inject.Provider

/** Plain host of the club check-in: the member scans the club's code, then sees the check-in's ticket. */
class CheckInActivity : FragmentActivity() {
    /**
     * Adds the fragment only on a fresh start. After recreation the fragment manager restores the
     * existing fragment, and adding it again would stack a second one; commitNow attaches it
     * before onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, CheckInFragment()).commitNow()
        }
    }
}

/** The check-in screen; its scan and ticket share the screen's last check-in (ScreenScope). */
class CheckInFragment : Fragment() {

    /**
     * Read when the fragment object is constructed, so the application's component must already
     * exist at that point.
     */
    private val component = TortevoApplication.getComponent()
    /**
     * One request object is shared: the scan store's bootstrapper listens to it, and the executor
     * checks its status and sends it.
     */
    private val cameraPermissionRequest = permissionRequest(Manifest.permission.CAMERA)
    /**
     * One repository per fragment: the scan executor writes to it and getLatestCheckIn reads from
     * it.
     */
    private val lastCheckInRepository = LastCheckInRepository_Factory.create().get()
    /**
     * Looked up by id and cast on first use. The cast throws unless the repository returns a
     * WlpCheckInFeature.
     */
    private val feature by lazy { component.featureRepository().findFeatureById(WlpCheckInFeature.ID) as WlpCheckInFeature }
    /**
     * Each get builds a new use case over the same repository, so every reader sees the check-in
     * saved most recently.
     */
    private val getLatestCheckIn = Provider { GetLatestCheckInUseCase(lastCheckInRepository) }

    /**
     * Built at most once per view model store. CheckInUseCase reads the user's uuid when it is
     * invoked, not when this view model is created.
     */
    private val scanViewModel by lazy {
        viewModel {
            val executor = CheckInExecutor_Factory.create(
                { CheckInUseCase(component.checkInApi(), { component.userCredentials().uuid }, component.objectMapper()) },
                { cameraPermissionRequest }, component::analyticsTracker, { UpdateLatestCheckInUseCase(lastCheckInRepository) },
            )
            // executor::get becomes the store's executor factory. The support email is resolved
            // from resources here and placed in the initial state for error texts.
            CheckInViewModel(CheckInStoreFactory(component.storeFactory(), cameraPermissionRequest, executor::get, getString(R.string.wlp_support_email)).create())
        }
    }

    private val ticketViewModel by lazy {
        viewModel {
            val bootstrapper = CheckInTicketBootstrapper_Factory.create(
                getLatestCheckIn, { RegisterCheckInFeedbackEventUseCase(component.analyticsTracker()) },
                { TrackAnalyticsScreenUseCase(component.analyticsTracker()) }, component::userProfileRepository,
            )
            // The expiration check and the executor read the same lazy feature, so the ticket's
            // validity follows ticketValidityMinutes from the configuration.
            val expiration = CheckInTicketExpirationUseCase_Factory.create({ feature }, component::systemUtils, getLatestCheckIn)
            val executor = CheckInTicketExecutor_Factory.create(expiration) { feature }
            val reducer = CheckInTicketReducer(component.localisationUseCase(), component.systemUtils())
            CheckInTicketViewModel(CheckInTicketStoreFactory(component.storeFactory(), bootstrapper::get, executor::get, reducer).create())
        }
    }

    /**
     * ViewModelProvider keys the view model by its class, so create runs only when this fragment's
     * store holds no instance of that type; otherwise the kept instance is returned.
     */
    private inline fun <reified VM : androidx.lifecycle.ViewModel> viewModel(crossinline create: () -> VM): VM =
        ViewModelProvider(this, viewModelFactory { initializer { create() } })[VM::class.java]

    /**
     * This is Compose state, so setting it from openTicket recomposes the content into the ticket
     * screen.
     */
    private var showTicket by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                EgymTheme {
                    // The ticket screen composes only after the scan publishes OpenTicket, and the
                    // executor publishes that after it saves the check-in, so the latest check-in
                    // is there to read.
                    if (showTicket) {
                        CheckInTicketScreen(viewModel = ticketViewModel, onFinish = { requireActivity().finish() })
                    } else {
                        // openSettings opens this app's details page in the system settings, where
                        // the camera permission can be changed after a permanent denial. Finishing
                        // either screen closes the whole activity.
                        CheckInScreen(
                            viewModel = scanViewModel,
                            openSettings = {
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
                            },
                            openTicket = { showTicket = true },
                            onFinish = { requireActivity().finish() },
                        )
                    }
                }
            }
        }
}

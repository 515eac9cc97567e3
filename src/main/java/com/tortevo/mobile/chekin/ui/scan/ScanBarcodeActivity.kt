/*
 * Runs a camera barcode scan and hands the result back to the activity that started it. The
 * activity only hosts the fragment; the fragment builds a view model around the store from
 * ScanBarcodeStoreFactory and shares its camera permission request with it. The Compose UI shows
 * the camera once state allows it, plus any permission dialog, and turns scans, camera failures
 * and dialog buttons into store intents. Labels from the store end the flow: Finish sets the
 * activity result and closes, OpenSettings opens the system settings page of this app.
 */
package com.tortevo.mobile.chekin.ui.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.evtalor.core.mvi.utils.CollectLabelsEffect
import com.evtalor.core.mvi.utils.composableState
import com.evtalor.ui.components.camera.scan.ScanCodeCamera
import com.evtalor.ui.components.dialogs.PermissionPermanentlyDeniedDialog
import com.evtalor.ui.components.dialogs.PermissionRationaleDialog
import com.evtalor.ui.theme.EgymTheme
import com.fondesa.kpermissions.extension.permissionRequest
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeStore
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeStoreFactory
import com.tortevo.mobile.chekin.ui.scan.mvi.ScanBarcodeViewModel
import com.tortevo.mobile.core.TortevoApplication

/** Plain host of the barcode scan: it returns the code read as [EXTRA_CODE] of its result. */
class ScanBarcodeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, ScanBarcodeFragment()).commitNow()
        }
    }

    companion object {
        /**
         * Key of the scanned text in the result Intent's extras.
         */
        const val EXTRA_CODE = "code"
    }
}

class ScanBarcodeFragment : Fragment() {

    /**
     * Built with the fragment and passed into the store, so the store both sends the camera
     * request and hears its answers through its listener.
     */
    private val cameraPermissionRequest = permissionRequest(Manifest.permission.CAMERA)

    /**
     * Lazy, so it is built on first use inside setContent; ViewModelProvider keeps one instance
     * for this owner across configuration changes, and the initializer that creates the store runs
     * only when none exists yet.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer {
                ScanBarcodeViewModel(ScanBarcodeStoreFactory(TortevoApplication.getComponent().storeFactory(), cameraPermissionRequest).create())
            }
        })[ScanBarcodeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                EgymTheme {
                    val state = viewModel.composableState()
                    // Labels are one-off events, handled here once each rather than kept in state.
                    viewModel.CollectLabelsEffect {
                        when (it) {
                            is ScanBarcodeStore.Label.Finish -> finishWith(it.withCode)
                            // The app details screen of this package, where the camera permission
                            // can be granted by hand after a permanent denial.
                            ScanBarcodeStore.Label.OpenSettings -> startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                            )
                        }
                    }
                    // Keyed on Unit, so it runs once each time this content enters composition;
                    // ScreenStarted makes the store check the permission and ask for it if needed.
                    LaunchedEffect(Unit) { viewModel.accept(ScanBarcodeStore.Intent.ScreenStarted) }
                    // The camera is composed only once the store reports the permission granted;
                    // until then only a dialog, or nothing, shows.
                    if (state.permissionGranted) {
                        ScanCodeCamera(
                            modifier = Modifier.fillMaxSize(),
                            state = state.cameraState,
                            onScanResult = { viewModel.accept(ScanBarcodeStore.Intent.OnCodeScanned(it)) },
                            onCameraInitFailed = { viewModel.accept(ScanBarcodeStore.Intent.OnCameraInitFailed(it)) },
                        )
                    }
                    // At most one dialog, chosen by state.alert; null shows none.
                    when (state.alert) {
                        ScanBarcodeStore.State.Alert.CameraPermissionRationale -> PermissionRationaleDialog(
                            onReRequestPermission = { viewModel.accept(ScanBarcodeStore.Intent.RetryPermissionRequest) },
                            onStayHere = { viewModel.accept(ScanBarcodeStore.Intent.DismissAlert) },
                        )
                        ScanBarcodeStore.State.Alert.CameraPermissionDenied -> PermissionPermanentlyDeniedDialog(
                            openSettings = { viewModel.accept(ScanBarcodeStore.Intent.OpenSettings) },
                            onStayHere = { viewModel.accept(ScanBarcodeStore.Intent.DismissAlert) },
                        )
                        null -> Unit
                    }
                }
            }
        }

    /**
     * A null code ends with RESULT_CANCELED and no data; any other code ends with RESULT_OK and
     * the code under EXTRA_CODE, e.g. scanning "12345" gives an Intent whose "code" extra is
     * "12345".
     */
    private fun finishWith(code: String?) {
        val activity = requireActivity()
        if (code == null) activity.setResult(Activity.RESULT_CANCELED)
        else activity.setResult(Activity.RESULT_OK, Intent().putExtra(ScanBarcodeActivity.EXTRA_CODE, code))
        activity.finish()
    }
}

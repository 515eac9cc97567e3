/*
 * Builds the scan store from the shared store factory, CheckInReducer, an executor taken from a
 * factory function, and a bootstrapper that subscribes to the camera permission request. The view
 * model wraps the store for the screen.
 */
package com.evtalor.wlp.check_in.presentation.scan.mvi

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.evtalor.core.mvi.MviBootstrapper
import com.evtalor.core.mvi.MviViewModel
import com.fondesa.kpermissions.request.PermissionRequest

/** Builds the check-in store; the member's answers to the camera request reach it as actions. */
internal class CheckInStoreFactory(
    private val storeFactory: StoreFactory,
    private val cameraPermissionRequest: PermissionRequest,
    private val executor: () -> CheckInExecutor,
    private val supportEmail: String,
) {
    fun create(): CheckInStore = object : CheckInStore,
        Store<CheckInStore.Intent, CheckInStore.State, CheckInStore.Label> by storeFactory.create(
            name = "CheckInStore",
            initialState = CheckInStore.State(supportEmail = supportEmail),
            bootstrapper = object : MviBootstrapper<CheckInStore.Action>() {
                // Each result of the permission request becomes a CameraPermissionStatusChanged
                // action carrying its first status. The executor handles it the same way as the
                // status read at screen start.
                override fun invoke() = cameraPermissionRequest.addListener {
                    dispatch(CheckInStore.Action.CameraPermissionStatusChanged(it.first()))
                }
            },
            executorFactory = executor,
            reducer = CheckInReducer,
        ) {}
}

internal class CheckInViewModel(store: CheckInStore) :
    MviViewModel<CheckInStore.Intent, CheckInStore.State, CheckInStore.Label, CheckInStore>(store)

/*
 * Stand-in for the location device behind Google Play services, which cannot be had here: this
 * entry class of the served play-services-location hands out a fused location client that reports
 * the fixes of `StandInLocation.fixes`, one a second, as a person's device would, and a settings
 * client whose location settings are satisfied unless `StandInLocation.settingsSatisfiable` says
 * that they cannot be. Requests, callbacks, results and tasks are the
 * served package's own.
 */
package com.google.android.gms.location

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = StandInLocation.client

    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = StandInLocation.client

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = object : SettingsClient {
        override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
            if (StandInLocation.settingsSatisfiable) Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
            else Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))

        override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException("no Play services here")
    }
}

/** Where the stand-in device is: the fixes it reports in turn, the last one again and again; none while empty. */
object StandInLocation {
    @Volatile
    var fixes: List<Location> = listOf(fix(52.52, 13.405))

    /** False for a device whose location settings cannot be met, nor changed from a dialog. */
    @Volatile
    var settingsSatisfiable = true

    fun fix(latitude: Double, longitude: Double) = Location("fused").apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 10f
        time = System.currentTimeMillis()
    }

    private const val INTERVAL_MS = 1_000L
    private val updates = mutableMapOf<LocationCallback, Runnable>()
    private val handler = Handler(Looper.getMainLooper())

    internal val client = Proxy.newProxyInstance(
        FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
    ) { _, method, args ->
        val callback = args?.firstOrNull { it is LocationCallback } as LocationCallback?
        when {
            method.name == "requestLocationUpdates" && callback != null -> start(callback)
            method.name == "removeLocationUpdates" && callback != null -> updates.remove(callback)?.let(handler::removeCallbacks)
            method.name == "getLastLocation" -> return@newProxyInstance Tasks.forResult(fixes.lastOrNull())
        }
        if (Task::class.java.isAssignableFrom(method.returnType)) Tasks.forResult<Void>(null) else null
    } as FusedLocationProviderClient

    private fun start(callback: LocationCallback) {
        var next = 0
        val report = object : Runnable {
            override fun run() {
                val all = fixes
                if (all.isNotEmpty()) callback.onLocationResult(LocationResult.create(listOf(all[minOf(next++, all.lastIndex)])))
                handler.postDelayed(this, INTERVAL_MS)
            }
        }
        updates.put(callback, report)?.let(handler::removeCallbacks)
        handler.postDelayed(report, INTERVAL_MS)
    }
}

package com.tortevo.mobile.core.usecases

import android.content.Context
import android.net.ConnectivityManager
import javax.inject.Inject

/** Asks the system's connectivity service about the device's network connection. */
class NetworkInfoUseCase @Inject constructor(private val context: Context) : INetworkInfoUseCase {
    @Suppress("DEPRECATION")
    override fun isNetworkAvailable(): Boolean =
        context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true
}

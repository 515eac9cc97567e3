package com.tortevo.mobile.network.exception.connection

import java.io.IOException

/** A call that could not reach the server because the device is offline. */
class NoInternetConnectionException(cause: Throwable? = null) : IOException(cause)

package com.tortevo.mobile.workouts.task.request

import okhttp3.RequestBody

/**
 * The upload of one xCapture photo: the request body that carries it.
 */
class XCaptureParameters(val requestBody: RequestBody)

package com.evtalor.ui.components.camera.scan

import com.google.zxing.BarcodeFormat

/**
 * What the scan camera looks for and whether it scans: frames are analysed only while scanning is
 * enabled and not paused.
 */
data class ScanCodeCameraState(
    val expectedFormat: BarcodeFormat = BarcodeFormat.QR_CODE,
    val scanFrameHasOvalCorners: Boolean = false,
    val isScanEnabled: Boolean = true,
    val isPaused: Boolean = false,
) {
    val scanningEnabled: Boolean
        get() = isScanEnabled && !isPaused
}

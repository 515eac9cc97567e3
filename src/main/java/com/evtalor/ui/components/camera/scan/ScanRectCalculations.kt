package com.evtalor.ui.components.camera.scan

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import com.google.zxing.BarcodeFormat
import android.graphics.Rect as AnalysisRect
import androidx.compose.ui.geometry.Rect as ScreenRect

/** Where the scan frame sits on the preview, and which part of a camera frame it covers. */
object ScanRectCalculations {

    private const val FRAME_SIZE_FRACTION = 0.7f
    private val squareFormats = setOf(
        BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.AZTEC, BarcodeFormat.MAXICODE
    )

    /**
     * The frame in the middle of the preview: a square for 2D codes, half as high as wide for the
     * others, 70% of the preview's shorter side wide. Empty while the preview has no size.
     */
    fun getVisibleScanRect(cameraPreviewSize: IntSize, expectedFormat: BarcodeFormat): ScreenRect {
        if (cameraPreviewSize.width <= 0 || cameraPreviewSize.height <= 0) return ScreenRect.Zero
        val width = minOf(cameraPreviewSize.width, cameraPreviewSize.height) * FRAME_SIZE_FRACTION
        val height = if (expectedFormat in squareFormats) width else width / 2
        val topLeft = Offset((cameraPreviewSize.width - width) / 2, (cameraPreviewSize.height - height) / 2)
        return ScreenRect(topLeft, Size(width, height))
    }

    /**
     * The part of a camera frame under scanFrameRect. The frame's available area shows the whole
     * preview, scaled by its width, so the scan frame is scaled the same way and kept inside that
     * area. Without a preview size or a scan frame the whole area is scanned.
     */
    fun getAnalysisScanRect(
        availableAnalysisAreaRect: AnalysisRect,
        cameraPreviewSizeWidth: Int,
        scanFrameRect: ScreenRect,
    ): AnalysisRect {
        if (cameraPreviewSizeWidth <= 0 || scanFrameRect.isEmpty) return AnalysisRect(availableAnalysisAreaRect)
        val scale = availableAnalysisAreaRect.width().toFloat() / cameraPreviewSizeWidth
        return with(availableAnalysisAreaRect) {
            AnalysisRect(
                left + (scanFrameRect.left * scale).toInt(),
                top + (scanFrameRect.top * scale).toInt(),
                left + (scanFrameRect.right * scale).toInt(),
                top + (scanFrameRect.bottom * scale).toInt(),
            ).apply { intersect(availableAnalysisAreaRect) }
        }
    }
}

/*
 * Builds a CameraX analyzer that tries to decode one barcode format per frame with ZXing, turning
 * the first image plane into a cropped, binarized bitmap through ImageDataHandlers. Found text is
 * logged and passed to onScanResult, and frames without a code stay quiet. One reader is created
 * once and reused for every frame, and it is reset after each one.
 */
package com.evtalor.ui.components.camera.scan

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import timber.log.Timber

fun getBarcodeAnalyzer(
    expectedFormat: BarcodeFormat = BarcodeFormat.QR_CODE,
    transformScanRect: (cropRect: Rect) -> Rect,
    onScanResult: (String) -> Unit,
): ImageAnalysis.Analyzer {
    return MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(expectedFormat)))
    }.let { reader ->
        ImageAnalysis.Analyzer { imageProxy ->
            with(imageProxy) {
                with(planes.first()) {
                    val decodeResult = with(ImageDataHandlers) {
                        // rowStride is used as the width because buffer rows can be padded past
                        // the image width, for example 704 bytes for a 640-pixel row.
                        // transformScanRect must map cropRect into these buffer coordinates.
                        buffer.toByteArray()
                            .toLuminanceSource(rowStride, imageProxy.height, transformScanRect(cropRect))
                            .toBinaryBitmap()
                            .let { bitmap -> runCatching { reader.decodeWithState(bitmap).text } }.apply {
                                onSuccess { data -> Timber.i("Code found by analyzer: $data") }
                                // NotFoundException only means this frame held no code, so it is
                                // not logged as an error.
                                exceptionOrNull()?.let { throwable ->
                                    if (throwable !is NotFoundException) Timber.e(throwable, "Error while analysing image for barcode")
                                }
                            }
                    }

                    decodeResult.getOrNull()?.let { data -> onScanResult(data) }
                    reader.reset()
                    // Closing hands the image back to CameraX. A frame that is never closed stops
                    // later frames from arriving.
                    close()
                }
            }
        }
    }
}

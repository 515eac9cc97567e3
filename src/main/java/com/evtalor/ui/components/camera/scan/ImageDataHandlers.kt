/*
 * Extension helpers that carry a camera plane from raw bytes to a ZXing BinaryBitmap, in the order
 * the analyzer chains them.
 */
package com.evtalor.ui.components.camera.scan

import android.graphics.Rect
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.nio.ByteBuffer

object ImageDataHandlers {
    fun ByteBuffer.toByteArray(): ByteArray {
        // Rewinding copies the whole buffer even if its position was already advanced.
        rewind()
        return ByteArray(remaining()).also { data -> get(data) }
    }

    /**
     * scanRect must fit inside dataWidth by dataHeight, or PlanarYUVLuminanceSource throws.
     */
    fun ByteArray.toLuminanceSource(dataWidth: Int, dataHeight: Int, scanRect: Rect): LuminanceSource {
        return PlanarYUVLuminanceSource(
            this,
            dataWidth,
            dataHeight,
            scanRect.left,
            scanRect.top,
            scanRect.width(),
            scanRect.height(),
            false
        )
    }

    fun LuminanceSource.toBinaryBitmap() =
        BinaryBitmap(HybridBinarizer(this))
}

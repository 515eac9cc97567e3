/*
 * Shows a camera preview with a pinhole overlay and feeds its frames to a barcode analyzer that
 * reports decoded text. The preview's measured size and the expected format give the visible scan
 * rectangle. The analyzer supplies the frame's analysis area and gets back a matching analysis
 * rectangle. Analysis runs on a single-thread executor and is attached or detached as scanning is
 * toggled.
 */
package com.evtalor.ui.components.camera.scan

import android.graphics.Rect
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageAnalysis
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import com.evtalor.ui.components.camera.CameraPreview
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * Renders a Composable for scanning 2D and 1D codes.
 *
 * @param modifier composable modifier
 * @param state [ScanCodeCameraState] object to manage state of this composable
 * @param onScanResult callback that emits scanned code.
 * @param onCameraInitFailed Camera initialization failing report callback
 */
@Composable
fun ScanCodeCamera(
    modifier: Modifier = Modifier,
    state: ScanCodeCameraState = ScanCodeCameraState(),
    onScanResult: (String) -> Unit,
    onCameraInitFailed: ((Throwable) -> Unit)? = {}
) {
    // Stays zero until the first onSizeChanged pass, so the first rectangles are computed from a
    // zero size.
    var cameraPreviewSize by remember { mutableStateOf(IntSize.Zero) }
    // Written only by the analyzer's transformScanRect callback, so it holds the latest frame's
    // analysis area.
    var availableAnalysisAreaRect by remember { mutableStateOf(Rect()) }

    val visibleScanRect by remember {
        derivedStateOf {
            ScanRectCalculations.getVisibleScanRect(
                cameraPreviewSize = cameraPreviewSize,
                expectedFormat = state.expectedFormat
            )
        }
    }
    // Depends on both visibleScanRect and the analyzer's area, so it is recomputed whenever the
    // view resizes or a frame reports a new area.
    val analysisScanRect by remember {
        derivedStateOf {
            ScanRectCalculations.getAnalysisScanRect(
                availableAnalysisAreaRect = availableAnalysisAreaRect,
                cameraPreviewSizeWidth = cameraPreviewSize.width,
                scanFrameRect = visibleScanRect
            )
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // Remembered without keys, so the analyzer and its captured format and callbacks are built
    // once per composition.
    val barcodeAnalyzer = remember {
        getBarcodeAnalyzer(
            expectedFormat = state.expectedFormat,
            transformScanRect = {
                availableAnalysisAreaRect = it
                // The scan rect is derived from the area that was just stored.
                analysisScanRect
            },
            onScanResult = {
                coroutineScope.launch { onScanResult.invoke(it) }
            }
        )
    }

    val executor = rememberExecutor()
    val analysisUseCase = rememberAnalysisUseCase()
    val modifierWithPinhole = modifier
        .onSizeChanged { cameraPreviewSize = it }
        .pinholeOverlay(
            holeRect = visibleScanRect,
            ovalHoleCorners = state.scanFrameHasOvalCorners
        )

    CameraPreview(
        modifier = modifierWithPinhole,
        useCases = setOf(analysisUseCase),
        onCameraInitFailed = onCameraInitFailed ?: {}
    )

    // Re-runs only when scanningEnabled flips, attaching the analyzer or detaching it to pause
    // frame delivery.
    LaunchedEffect(key1 = state.scanningEnabled) {
        if (state.scanningEnabled) {
            analysisUseCase.setAnalyzer(executor, barcodeAnalyzer)
        } else {
            analysisUseCase.clearAnalyzer()
        }
    }
}

@Composable
fun rememberExecutor(): Executor {
    val executor = remember {
        // A single thread analyzes frames one at a time.
        Executors.newSingleThreadExecutor()
    }
    DisposableEffect(Unit) {
        onDispose {
            // Stops the thread when the composable leaves composition.
            executor.shutdown()
        }
    }
    return executor
}

@Composable
fun rememberAnalysisUseCase(): ImageAnalysis {
    return remember {
        // Output rotation is enabled, so frames arrive already rotated to ROTATION_0.
        ImageAnalysis.Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .setOutputImageRotationEnabled(true)
            .build()
    }
}

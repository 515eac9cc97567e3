package com.evtalor.ui.components.camera

import android.content.Context
import android.view.Surface
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A composable that shows the raw CameraView. In order to use this you need to handle the camera permission.
 *
 * @param modifier the modifier for this composable
 * @param scaleType the [PreviewView.ScaleType] image of the camera
 * @param cameraSelector the way the camera is being selected (Front vs Back)
 * @param previewUseCase the [Preview] use case
 * @param useCases the rest of [UseCase]s to use with the camera
 * @param onCameraInitFailed this is trigger if the camera could not get to be used
 */
@Composable
fun CameraPreview(
    modifier: Modifier = Modifier,
    scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER,
    cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
    previewUseCase: Preview = rememberCameraPreviewUseCase(),
    useCases: Set<UseCase> = emptySet(),
    onCameraInitFailed: (error: Throwable) -> Unit = {},
) {
    // The camera opens and closes with this lifecycle once bound.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Launched work is cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()
    AndroidView(
        factory = { context ->
            val previewView = PreviewView(context)
            previewView.scaleType = scaleType
            previewView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
            scope.launch {
                val cameraProvider = context.getCameraProvider()

                // Grouping the use cases under the preview's viewport gives them all the same crop
                // as what is shown on screen.
                val useCaseGroup = with(UseCaseGroup.Builder()) {
                    addUseCase(previewUseCase)
                    useCases.forEach {
                        addUseCase(it)
                    }
                    val viewPort = requireNotNull(previewView.viewPort)
                    setViewPort(viewPort)
                }.build()

                // Binding failures go to onCameraInitFailed and are logged instead of escaping the
                // coroutine.
                runCatching {
                    // Unbinding everything first lets this group take the camera even if use cases
                    // are still bound from an earlier binding.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        useCaseGroup,
                    )
                }.onFailure { throwable ->
                    onCameraInitFailed(throwable)
                    Timber.e(throwable, "Error while camera init")
                }
            }
            previewView
        },
        modifier = modifier,
    )
}

/**
 * Requires and remember a [Preview] instance, this should only be used with the [CameraPreview] composable.
 */
@Composable
fun rememberCameraPreviewUseCase(): Preview =
    remember {
        // Remembered so recompositions keep the same Preview instance and its surface provider
        // binding.
        Preview
            .Builder()
            .setTargetRotation(Surface.ROTATION_0)
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build()
    }

/**
 * Suspends until the ProcessCameraProvider future completes, then resumes with the provider on the
 * main thread.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider =
    suspendCoroutine { continuation ->
        ProcessCameraProvider.getInstance(this).also { future ->
            future.addListener({
                continuation.resume(future.get())
            }, ContextCompat.getMainExecutor(this))
        }
    }

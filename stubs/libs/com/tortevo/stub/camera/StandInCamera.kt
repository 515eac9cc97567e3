/*
 * Stand-in for the phone's camera, which cannot be had here: one back camera that CameraX binds
 * like a device's, and that hands each ImageAnalysis analyzer set on a bound use case a grey
 * 480x640 frame a few times a second, showing the code that `scene` names, drawn by zxing, in the
 * middle. It is CameraX's default configuration through the manifest's MetadataHolderService entry,
 * where a device implementation such as camera-camera2 would plug in. Preview surfaces are not
 * drawn.
 */
package com.tortevo.stub.camera

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** What the camera is pointed at: a code of the given format, or nothing. */
data class Scene(val text: String, val format: BarcodeFormat = BarcodeFormat.QR_CODE)

/** The CameraX configuration of the stand-in camera, found by CameraX through the manifest. */
class StandInCameraConfigProvider : CameraXConfig.Provider {
    override fun getCameraXConfig(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInCameraFactory }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager }
        .setUseCaseConfigFactoryProvider { UseCaseConfigFactory { _, _ -> useCaseConfig } }
        .build()

    private val useCaseConfig = MutableOptionsBundle.create().apply {
        insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
    }
}

object StandInCamera : CameraInternal {
    const val ID = "0"
    val SENSOR = Size(480, 640)
    private const val FRAME_INTERVAL_MS = 100L

    /** What the camera sees now; null is a plain grey scene. */
    @Volatile
    var scene: Scene? = null

    /** How many frames the camera has taken so far while an analysis use case was bound. */
    @Volatile
    var framesTaken = 0
        private set

    private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
    private val attached = mutableSetOf<UseCase>()
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in camera").apply { isDaemon = true } }
    private var frames: ScheduledFuture<*>? = null
    /** The analysis use cases whose analyzer still holds a frame; each gets its next one once it closes that. */
    private val framesInFlight = java.util.Collections.synchronizedSet(mutableSetOf<ImageAnalysis>())

    /**
     * A device's camera passes through PENDING_OPEN and OPENING before OPEN; this one reports OPEN
     * at once and starts its frame clock only on the first call, however often it is called.
     */
    override fun open() {
        state.postValue(CameraInternal.State.OPEN)
        synchronized(this) {
            if (frames == null) frames = clock.scheduleWithFixedDelay(::deliverFrame, FRAME_INTERVAL_MS, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS)
        }
    }

    override fun close() {
        synchronized(this) { frames?.cancel(false); frames = null }
        state.postValue(CameraInternal.State.CLOSED)
    }

    /**
     * A device's camera ends in RELEASED; this one only closes and reports CLOSED.
     */
    override fun release(): ListenableFuture<Void> {
        close()
        return Futures.immediateFuture(null)
    }

    override fun getCameraState(): Observable<CameraInternal.State> = state

    override fun attachUseCases(useCases: Collection<UseCase>) {
        synchronized(attached) { attached += useCases }
        open()
    }

    override fun detachUseCases(useCases: Collection<UseCase>) {
        synchronized(attached) { attached -= useCases.toSet() }
    }

    /**
     * Zoom, focus, exposure and torch requests do nothing here, unlike on a device's camera
     * control.
     */
    override fun getCameraControlInternal(): CameraControlInternal = CameraControlInternal.DEFAULT_EMPTY_INSTANCE

    override fun getCameraInfoInternal(): CameraInfoInternal = info

    /**
     * A device starts and stops streaming to a use case through these calls; here they do nothing,
     * and frames reach attached analyses whether they are active or not.
     */
    override fun onUseCaseActive(useCase: UseCase) {}
    override fun onUseCaseInactive(useCase: UseCase) {}
    override fun onUseCaseUpdated(useCase: UseCase) {}
    override fun onUseCaseReset(useCase: UseCase) {}

    /** Hands the next frame to the analyzer of each bound analysis use case, one frame at a time each. */
    private fun deliverFrame() {
        val analyses = synchronized(attached) { attached.filterIsInstance<ImageAnalysis>() }
        if (analyses.isNotEmpty()) framesTaken++
        for (analysis in analyses) {
            // The analyzer is read from ImageAnalysis's private fields and gets frames directly,
            // so that use case's backpressure strategy, output format and rotation settings are
            // not applied; each analysis holds at most one frame, and its next one comes only
            // after its analyzer closes the last.
            val analyzer = analysis.field<ImageAnalysis.Analyzer>("mSubscribedAnalyzer") ?: continue
            val executor = analysis.field<Executor>("mSubscribedAnalyzerExecutor") ?: continue
            if (!framesInFlight.add(analysis)) continue
            val frame = Frame(scene, analysis.viewPortCropRect) { framesInFlight.remove(analysis) }
            runCatching { executor.execute { analyzer.analyze(frame) } }.onFailure { framesInFlight.remove(analysis) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T? =
        ImageAnalysis::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T?

    /** The camera's description: a back camera whose sensor stands upright. */
    private val info: CameraInfoInternal = Proxy.newProxyInstance(
        CameraInfoInternal::class.java.classLoader, arrayOf(CameraInfoInternal::class.java),
        InvocationHandler { proxy, method, args ->
            when (method.name) {
                "getCameraId" -> ID
                "getLensFacing" -> CameraSelector.LENS_FACING_BACK
                "getSensorRect" -> Rect(0, 0, SENSOR.width, SENSOR.height)
                "getSupportedResolutions", "getSupportedHighResolutions" -> listOf(SENSOR)
                "getCameraQuirks" -> Quirks(emptyList())
                "getTimebase" -> Timebase.UPTIME
                "getImplementationType" -> "stand-in"
                "getCameraSelector" -> CameraSelector.DEFAULT_BACK_CAMERA
                "getTorchState" -> MutableLiveData(0)
                "getZoomState", "getCameraState" -> MutableLiveData<Any>()
                "getCameraCharacteristics", "getPhysicalCameraCharacteristics", "getExposureState",
                "getEncoderProfilesProvider" -> null
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> "StandInCameraInfo"
                else -> when {
                    // Other queries get false, 0, an empty set or list, or null instead of a
                    // device's values.
                    method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
                    method.returnType == Boolean::class.javaPrimitiveType -> false
                    method.returnType == Int::class.javaPrimitiveType -> 0
                    Set::class.java.isAssignableFrom(method.returnType) -> emptySet<Any>()
                    List::class.java.isAssignableFrom(method.returnType) -> emptyList<Any>()
                    else -> null
                }
            }
        }) as CameraInfoInternal
}

private object StandInCameraFactory : CameraFactory {
    private val presence = LiveDataObservable<List<androidx.camera.core.CameraIdentifier>>()
    private val coordinator = Proxy.newProxyInstance(
        CameraCoordinator::class.java.classLoader, arrayOf(CameraCoordinator::class.java),
        InvocationHandler { proxy, method, args ->
            when {
                method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
                method.returnType == Int::class.javaPrimitiveType -> CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
                List::class.java.isAssignableFrom(method.returnType) -> emptyList<Any>()
                else -> null
            }
        }) as CameraCoordinator

    /**
     * Any id gives the one camera, where a device's factory rejects an id it does not list.
     */
    override fun getCamera(cameraId: String): CameraInternal = StandInCamera
    override fun getAvailableCameraIds(): Set<String> = setOf(StandInCamera.ID)
    override fun getCameraCoordinator(): CameraCoordinator = coordinator
    override fun getCameraManager(): Any? = null
    override fun getCameraPresenceSource(): Observable<List<androidx.camera.core.CameraIdentifier>> = presence
    override fun onCameraIdsUpdated(cameraIds: List<String>) {}
}

/** Every stream gets the whole sensor. */
private object StandInSurfaceManager : CameraDeviceSurfaceManager {
    override fun onCamerasUpdated(cameraIds: List<String>) {}

    override fun transformSurfaceConfig(
        cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: androidx.camera.core.impl.StreamUseCase
    ): SurfaceConfig = SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

    /**
     * Every use case gets the 480x640 sensor size whatever it asks for, where a device chooses
     * among its supported sizes.
     */
    override fun getSuggestedStreamSpecs(
        cameraMode: Int, cameraId: String, existingSurfaces: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
        newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
        isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean,
        findMaxSupportedFrameRate: Boolean,
    ) = SurfaceStreamSpecQueryResult(
        newUseCaseConfigsSupportedSizeMap.keys.associateWith { StreamSpec.builder(StandInCamera.SENSOR).build() },
        emptyMap(), 30
    )
}

/** One camera frame in YUV 4:2:0: the scene's code, dark on light, in the middle of a grey field. */
private class Frame(scene: Scene?, crop: Rect?, private val onClose: () -> Unit) : ImageProxy {
    private val width = StandInCamera.SENSOR.width
    private val height = StandInCamera.SENSOR.height
    private var cropRect = crop ?: Rect(0, 0, width, height)
    private val closed = AtomicBoolean(false)
    private val luma = ByteArray(width * height) { GREY }.also { pixels ->
        if (scene != null) {
            val side = minOf(width, height) / 2
            val code = MultiFormatWriter().encode(
                scene.text, scene.format, side, if (scene.format == BarcodeFormat.QR_CODE) side else side / 2,
                mapOf(EncodeHintType.MARGIN to 2)
            )
            val left = (width - code.width) / 2
            val top = (height - code.height) / 2
            for (y in 0 until code.height) for (x in 0 until code.width) {
                pixels[(top + y) * width + left + x] = if (code[x, y]) DARK else LIGHT
            }
        }
    }
    private val planes = arrayOf<ImageProxy.PlaneProxy>(
        plane(ByteBuffer.wrap(luma), width, 1),
        plane(ByteBuffer.wrap(ByteArray(width * height / 4) { NEUTRAL }), width / 2, 1),
        plane(ByteBuffer.wrap(ByteArray(width * height / 4) { NEUTRAL }), width / 2, 1),
    )
    private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)

    override fun close() {
        if (closed.compareAndSet(false, true)) onClose()
    }

    override fun getCropRect(): Rect = cropRect
    override fun setCropRect(rect: Rect?) { cropRect = rect ?: Rect(0, 0, width, height) }
    override fun getFormat(): Int = android.graphics.ImageFormat.YUV_420_888
    override fun getHeight(): Int = height
    override fun getWidth(): Int = width
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes
    override fun getImageInfo(): ImageInfo = info
    /**
     * A device frame wraps an android.media.Image; this one has none, so code that reads image
     * gets null.
     */
    override fun getImage(): android.media.Image? = null

    private fun plane(buffer: ByteBuffer, rowStride: Int, pixelStride: Int) = object : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer() = buffer
    }

    private companion object {
        const val GREY = 0x80.toByte()
        const val DARK = 0x10.toByte()
        const val LIGHT = 0xF0.toByte()
        const val NEUTRAL = 0x80.toByte()
    }
}

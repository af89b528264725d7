package com.dordarix.testing

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.impl.CameraConfigs
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.MobileVisionBase
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.UPCAWriter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the phone's back camera, a device that Robolectric lacks (tests only). [film] gives CameraX one back
 * camera that, while the app has use cases attached to it, sends its image analysis 30 frames a second of a printed
 * UPC-A barcode (drawn by ZXing, luminance only); [remove] takes it away again, so that the next start uses the
 * manifest's camera configuration. ML Kit's decoder is native: [ShadowBarcodeDecoder] reads the frames instead.
 */
object CameraDevice {
    private val size = Size(640, 480)
    private val readers = CopyOnWriteArrayList<FrameReader>()
    @Volatile private var streaming = false
    @Volatile private var luma = ByteArray(0)
    /** Every frame's grey chroma planes. */
    private val chroma = ByteArray(size.width * size.height / 4) { 128.toByte() }
    private var clock: ScheduledExecutorService? = null

    fun film(upc: String) {
        luma = printed(upc)
        ProcessCameraProvider.shutdown().await()
        ProcessCameraProvider.configureInstance(
            CameraXConfig.Builder()
                .setCameraFactoryProvider { _, _, _, _, _, _ -> factory }
                .setDeviceSurfaceManagerProvider { _, _, _ -> surfaces }
                .setUseCaseConfigFactoryProvider { configs }
                .build()
        )
        clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera stand-in").apply { isDaemon = true } }
            .apply { scheduleWithFixedDelay({ readers.forEach { it.nextFrame() } }, 0, 33, TimeUnit.MILLISECONDS) }
    }

    fun remove() {
        streaming = false
        clock?.shutdownNow()
        readers.clear()
        ProcessCameraProvider.shutdown().await()
    }

    private fun ListenableFuture<*>.await() {
        while (!isDone) shadowOf(Looper.getMainLooper()).idle()
    }

    /** The barcode [upc] printed black on white across the middle of a frame, as luminance bytes. */
    private fun printed(upc: String): ByteArray {
        val bars = UPCAWriter().encode(upc, BarcodeFormat.UPC_A, size.width - 80, size.height / 3)
        val top = (size.height - bars.height) / 2
        val left = (size.width - bars.width) / 2
        return ByteArray(size.width * size.height) { i ->
            val x = i % size.width - left
            val y = i / size.width - top
            if (x in 0 until bars.width && y in 0 until bars.height && bars[x, y]) 16 else 235.toByte()
        }
    }

    private val info: CameraInfoInternal = fake(CameraInfoInternal::class.java, mapOf<String, Answer>(
        "getCameraId" to { _ -> "0" },
        "getLensFacing" to { _ -> CameraSelector.LENS_FACING_BACK },
        "getImplementationType" to { _ -> "stand-in" },
        "getSupportedResolutions" to { _ -> listOf(size) },
        "getSupportedOutputFormats" to { _ -> setOf(ImageFormat.YUV_420_888, ImageFormat.PRIVATE, ImageFormat.JPEG) },
        "getSupportedDynamicRanges" to { _ -> setOf(DynamicRange.SDR) },
        "getCameraQuirks" to { _ -> Quirks(emptyList()) },
        "getTimebase" to { _ -> Timebase.UPTIME },
        "getEncoderProfilesProvider" to { _ -> EncoderProfilesProvider.EMPTY },
        "getSensorRect" to { _ -> Rect(0, 0, size.width, size.height) },
    ))

    private val control: CameraControlInternal = fake(CameraControlInternal::class.java, mapOf<String, Answer>(
        "getSessionConfig" to { _ -> SessionConfig.defaultEmptySessionConfig() },
        "getInteropConfig" to { _ -> OptionsBundle.emptyBundle() },
    ))

    private val camera: CameraInternal = fake(CameraInternal::class.java, mapOf<String, Answer>(
        "getCameraInfoInternal" to { _ -> info },
        "getCameraInfo" to { _ -> info },
        "getCameraControlInternal" to { _ -> control },
        "getCameraControl" to { _ -> control },
        "getExtendedConfig" to { _ -> CameraConfigs.defaultConfig() },
        "attachUseCases" to { _ -> streaming = true; null },
        "detachUseCases" to { _ -> streaming = false; null },
    ))

    private val factory: CameraFactory = fake(CameraFactory::class.java, mapOf<String, Answer>(
        "getCamera" to { _ -> camera },
        "getAvailableCameraIds" to { _ -> setOf("0") },
    ))

    private val surfaces: CameraDeviceSurfaceManager = fake(CameraDeviceSurfaceManager::class.java, mapOf<String, Answer>(
        "transformSurfaceConfig" to { _ -> SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.PREVIEW) },
        "getSuggestedStreamSpecs" to { args ->
            val configs = (args[3] as Map<*, *>).keys.filterIsInstance<UseCaseConfig<*>>()
            SurfaceStreamSpecQueryResult(configs.associateWith { StreamSpec.builder(size).build() }, emptyMap(), 30)
        },
    ))

    private val configs = UseCaseConfigFactory { type, _ ->
        MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            if (type == UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS) {
                insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                    ImageReaderProxyProvider { _, _, _, _, _ -> FrameReader().also { readers += it } })
            }
        }
    }

    /** The image analysis's reader: one frame at a time, the next once the last is closed. */
    private class FrameReader : ImageReaderProxy {
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null
        private var pending = false
        private var out = false
        private var closed = false

        @Synchronized
        fun nextFrame() {
            val (onFrame, executor) = listener ?: return
            if (!streaming || closed || pending || out) return
            pending = true
            executor.execute { onFrame.onImageAvailable(this) }
        }

        @Synchronized
        override fun acquireLatestImage(): ImageProxy? {
            if (!pending) return null
            pending = false
            out = true
            return frame { synchronized(this) { out = false } }
        }

        override fun acquireNextImage() = acquireLatestImage()
        @Synchronized override fun close() { closed = true }
        override fun getHeight() = size.height
        override fun getWidth() = size.width
        override fun getImageFormat() = ImageFormat.YUV_420_888
        override fun getMaxImages() = 1
        override fun getSurface() = null
        @Synchronized override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener to executor
        }
        @Synchronized override fun clearOnImageAvailableListener() { listener = null }
    }

    private fun frame(onClose: () -> Unit): ImageProxy {
        val image = Frame(luma)
        val details: ImageInfo = fake(ImageInfo::class.java, mapOf<String, Answer>(
            "getTagBundle" to { _ -> TagBundle.emptyBundle() },
            "getTimestamp" to { _ -> System.nanoTime() },
            "getSensorToBufferTransformMatrix" to { _ -> Matrix() },
        ))
        return fake(ImageProxy::class.java, mapOf<String, Answer>(
            "getImage" to { _ -> image },
            "getImageInfo" to { _ -> details },
            "getFormat" to { _ -> ImageFormat.YUV_420_888 },
            "getWidth" to { _ -> size.width },
            "getHeight" to { _ -> size.height },
            "getCropRect" to { _ -> Rect(0, 0, size.width, size.height) },
            "close" to { _ -> onClose(); null },
        ))
    }

    /** A YUV frame: the printed luminance, grey chroma. */
    class Frame(val luma: ByteArray) : Image() {
        init { mIsImageValid = true }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = size.width
        override fun getHeight() = size.height
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = arrayOf(plane(luma, size.width), plane(chroma, size.width / 2), plane(chroma, size.width / 2))
        override fun close() {}

        private fun plane(bytes: ByteArray, stride: Int) = object : Plane() {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
    }
}

/**
 * ML Kit's barcode detector, whose decoder is a native library: a frame of [CameraDevice] is decoded with ZXing for
 * the UPC and EAN formats, and the barcode found is handed back as ML Kit hands it (none where there is none).
 * robolectric.properties names it for every test.
 */
@Implements(value = MobileVisionBase::class, isInAndroidSdk = false)
class ShadowBarcodeDecoder {
    @Implementation
    fun processBase(input: InputImage): Task<List<Barcode>> {
        val frame = input.mediaImage as CameraDevice.Frame
        val source = PlanarYUVLuminanceSource(frame.luma, frame.width, frame.height, 0, 0, frame.width, frame.height, false)
        val formats = listOf(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13)
        val result = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.POSSIBLE_FORMATS to formats))
        } catch (none: NotFoundException) {
            return Tasks.forResult(emptyList())
        }
        val corners = result.resultPoints.map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()
        val format = when (result.barcodeFormat) {
            BarcodeFormat.UPC_A -> Barcode.FORMAT_UPC_A
            BarcodeFormat.UPC_E -> Barcode.FORMAT_UPC_E
            BarcodeFormat.EAN_8 -> Barcode.FORMAT_EAN_8
            else -> Barcode.FORMAT_EAN_13
        }
        val found: BarcodeSource = fake(BarcodeSource::class.java, mapOf<String, Answer>(
            "getFormat" to { _ -> format },
            "getValueType" to { _ -> Barcode.TYPE_PRODUCT },
            "getRawValue" to { _ -> result.text },
            "getDisplayValue" to { _ -> result.text },
            "getRawBytes" to { _ -> result.text.toByteArray() },
            "getCornerPoints" to { _ -> corners },
            "getBoundingBox" to { _ -> Rect(corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y }) },
        ))
        return Tasks.forResult(listOf(Barcode(found)))
    }
}

private typealias Answer = (Array<Any?>) -> Any?

/** An object of [type] that answers [answers] by method name; its other methods keep their defaults or answer empty. */
@Suppress("UNCHECKED_CAST")
private fun <T> fake(type: Class<T>, answers: Map<String, Answer> = emptyMap()): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        val given = args ?: emptyArray()
        val answer = answers[method.name]
        when {
            answer != null -> answer(given)
            method.name == "equals" -> proxy === given[0]
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> "${type.simpleName} stand-in"
            method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *given)
            else -> empty(method.returnType)
        }
    } as T

private fun empty(type: Class<*>): Any? = when (type) {
    java.lang.Boolean.TYPE -> false
    Integer.TYPE -> 0
    java.lang.Long.TYPE -> 0L
    java.lang.Float.TYPE -> 0f
    List::class.java, Collection::class.java -> emptyList<Any>()
    Set::class.java -> emptySet<Any>()
    Map::class.java -> emptyMap<Any, Any>()
    ListenableFuture::class.java -> Futures.immediateFuture(null)
    else -> if (type.isInterface) fake(type) else null
}

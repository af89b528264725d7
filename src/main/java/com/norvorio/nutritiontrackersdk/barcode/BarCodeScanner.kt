/*
 * Scans retail barcodes with the back camera and turns a stable reading into a food lookup.
 * BarCodeScannerComponent shows the scanner while the shared ScannerState is USER_STARTED or
 * RETRY_STARTED, and sets it back to NONE after a result, a failure or a back press.
 * BarCodeScanner gets the camera permission, then opens a full-screen dialog that binds a preview
 * and an ML Kit analyzer to the lifecycle. processImageProxy decodes each frame, and findMode
 * picks the value seen most often across SAMPLE_SIZE decodes. If the lookup finds nothing, a
 * not-found dialog first offers a retry, and after a retry offers the custom-food callback.
 */
package com.norvorio.nutritiontrackersdk.barcode

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.model.local.SdkError
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.foodfinder.NotFoundDialog
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import java.util.concurrent.Executors

/**
 * Number of decoded values collected before one is reported; reporting the most frequent one lets
 * one stray decode among matching frames be outvoted.
 */
private const val SAMPLE_SIZE = 5

@Composable
internal fun BarCodeScannerComponent(
  scannerState: MutableState<ScannerState>,
  viewModel: BaseViewModel,
  getFood: (Long, () -> Unit) -> Unit,
  context: Context,
  onNewCustomFoodClick: ((barcode: String?) -> Unit)?
) {
  // Kept with rememberSaveable so the dialog flags survive configuration changes.
  val showNoResultsDialog = rememberSaveable { mutableStateOf(false) }
  val isRetry = rememberSaveable { mutableStateOf(false) }

  if (scannerState.value == ScannerState.USER_STARTED || scannerState.value == ScannerState.RETRY_STARTED) {
    // Remembered separately because getFood may report no result after scannerState has already
    // gone back to NONE, and the dialog still needs to know whether this pass was a retry.
    isRetry.value = scannerState.value == ScannerState.RETRY_STARTED
    BarCodeScanner(onBarCodeScanned = { barCode ->
      if (TextUtils.isDigitsOnly(barCode) && barCode.isNotEmpty()) {
        // isDigitsOnly is true for an empty string, hence the isNotEmpty check; digits can still
        // overflow Long (for example, twenty digits), which throws NumberFormatException and is
        // tracked with the barcode appended.
        try {
          viewModel.trackEvent(TrackingEvent.BarcodeScanCompleted)
          // Leading zeros are lost in the conversion, so "0123" reaches getFood as 123; the lambda
          // is what getFood calls when nothing matches.
          getFood(barCode.toLong()) {
            showNoResultsDialog.value = true
          }
        } catch (error: NumberFormatException) {
          viewModel.trackError(
            SdkError(
              (error.message ?: "") + ", UPC: " + barCode,
              "BarcodeScanner"
            )
          )
        }
      }
      scannerState.value = ScannerState.NONE
    }, onFailure = { exception ->
      viewModel.trackError(SdkError(exception.message ?: "", "BarcodeScanner"))
      Toast.makeText(context, "Error: ${exception.message}", Toast.LENGTH_SHORT).show()
      scannerState.value = ScannerState.NONE
    }, onBackPressed = {
      scannerState.value = ScannerState.NONE
    })
  }
  // The first miss offers a retry, and a miss on the retry offers custom food creation instead.
  if (showNoResultsDialog.value) {
    NotFoundDialog(isRetry.value, onPrimaryClick = {
      if (isRetry.value) {
        // The barcode is passed as null, so the custom food form does not receive the scanned
        // value.
        onNewCustomFoodClick?.invoke(null)
      } else {
        // Setting RETRY_STARTED recomposes the branch above and reopens the scanner with isRetry
        // true.
        scannerState.value = ScannerState.RETRY_STARTED
      }
      showNoResultsDialog.value = false
    }, onDismiss = {
      showNoResultsDialog.value = false
    })
  }
}

/**
 * Shows the scanner only once camera permission is held; each result, failure or back press is
 * handed to the caller, which decides whether the dialog stays.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BarCodeScanner(
  onBarCodeScanned: (result: String) -> Unit,
  onFailure: (error: Exception) -> Unit,
  onBackPressed: () -> Unit,
) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // Gates the camera dialog; it is set from the permission check or from the permission result.
  val showScanner = rememberSaveable { mutableStateOf(false) }

  // Launcher for handling the camera permission
  val launcher = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.RequestPermission()
  ) { isGranted ->
    if (isGranted) {
      showScanner.value = true
    } else {
      // A denial closes the flow through onBackPressed, so the caller can reset its state.
      showScanner.value = false
      Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
      onBackPressed()
    }
  }

  // Check and request camera permission
  when {
    // This check runs on every recomposition; when permission is already granted, no request is
    // made.
    ContextCompat.checkSelfPermission(
      context, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED -> {
      showScanner.value = true
    }

    else -> {
      // LaunchedEffect(Unit) requests the permission once while this branch stays in composition,
      // not on every recomposition.
      LaunchedEffect(Unit) {
        launcher.launch(Manifest.permission.CAMERA)
      }
    }
  }

  if (showScanner.value) {
    val properties = DialogProperties(usePlatformDefaultWidth = false)
    // A single analysis thread is remembered across recompositions and shut down in onDispose
    // below.
    val analysisExecutor = remember { Executors.newSingleThreadExecutor() }
    // The client is created later, inside the provider listener, so it is held here for onDispose
    // to close.
    val scannerClient = remember { mutableStateOf<BarcodeScanner?>(null) }
    DisposableEffect(Unit) {
      onDispose {
        // Teardown waits for the provider on the main executor, then unbinds every use case before
        // closing the client and stopping the analysis thread.
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
          providerFuture.get().unbindAll()
          scannerClient.value?.close()
          analysisExecutor.shutdown()
        }, ContextCompat.getMainExecutor(context))
      }
    }
    // Dismissing the dialog is treated the same as pressing back.
    Dialog(onDismissRequest = onBackPressed, properties = properties) {
      Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
      ) {
        // The factory runs once per view creation, so barcodeList persists across frames for the
        // whole scan.
        AndroidView(factory = { ctx ->
          val barcodeList = mutableListOf<String>()
          val previewView = PreviewView(ctx).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
          }

          val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
          var camera: Camera? = null

          cameraProviderFuture.addListener({
            // get() does not block here, because the listener runs only after the future has
            // completed.
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().apply {
              setSurfaceProvider(previewView.surfaceProvider)
            }

            // Create BarcodeScanner with auto-zoom
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(
              Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E, Barcode.FORMAT_EAN_8, Barcode.FORMAT_EAN_13
            ).setZoomSuggestionOptions(
              ZoomSuggestionOptions.Builder { zoomRatio ->
                try {
                  // camera is null until bindToLifecycle assigns it below, so zoom suggestions
                  // that arrive earlier are ignored.
                  camera?.cameraControl?.setZoomRatio(zoomRatio)
                } catch (_: Exception) {
                }
                // The lambda returns true whatever happened; the maximum ratio comes from the
                // first back camera's zoom state, or 0f when none is available.
                true
              }.setMaxSupportedZoomRatio(
                CameraSelector.DEFAULT_BACK_CAMERA.filter(cameraProvider.availableCameraInfos)
                  .firstOrNull()?.zoomState?.value?.maxZoomRatio ?: 0f
              ).build()
            ).build()
            val barcodeScanner = BarcodeScanning.getClient(options)
            // Published so onDispose can close this client.
            scannerClient.value = barcodeScanner

            val imageAnalysis = ImageAnalysis.Builder().build().apply {
              setAnalyzer(analysisExecutor) { imageProxy ->
                processImageProxy(barcodeScanner, imageProxy) { barcode ->
                  barcode.rawValue?.let {
                    // Decodes accumulate until there are five; for example, A,A,B,A,C reports A,
                    // and the list is then cleared so the next report starts fresh.
                    barcodeList.add(it)
                    if (barcodeList.size >= SAMPLE_SIZE) {
                      onBarCodeScanned(findMode(barcodeList))
                      barcodeList.clear()
                    }
                  }
                }
              }
            }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
              // Clears any earlier bindings first, so this preview and analyzer are the only use
              // cases bound.
              cameraProvider.unbindAll()
              camera = cameraProvider.bindToLifecycle(
                lifecycleOwner, cameraSelector, preview, imageAnalysis
              )
            } catch (e: Exception) {
              // Bind errors go to onFailure instead of crashing the listener.
              onFailure(e)
            }
          }, ContextCompat.getMainExecutor(ctx))
          previewView
        }, modifier = Modifier.fillMaxSize())

        // A 75% black layer shaped by CutOutShape is drawn over the preview.
        Surface(
          modifier = Modifier.fillMaxSize(),
          shape = CutOutShape(),
          color = Color.Black.copy(alpha = 0.75f),
        ) {}

        Text(
          modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(top = 32.dp),
          text = stringResource(R.string.scanning),
          color = MaterialTheme.colors.onPrimary,
          style = SdkTheme.typography.title2Bold
        )
      }
    }
  }
}

// Most frequent value among the samples, or "" when there are none
fun findMode(strings: Collection<String>): String {
  val elementCount = mutableMapOf<String, Int>()
  for (str in strings) {
    elementCount[str] = elementCount.getOrDefault(str, 0) + 1
  }

  var maxKey: String? = null
  var maxCount = 0

  for ((key, count) in elementCount) {
    // mutableMapOf keeps insertion order and the comparison is strict, so a tie goes to the value
    // seen first: A,B,B,A gives A.
    if (count > maxCount) {
      maxKey = key
      maxCount = count
    }
  }

  // An empty collection leaves maxKey null.
  return maxKey ?: ""
}

/**
 * Only the first barcode in a frame is passed on; ImageAnalysis sends no new frame until this
 * proxy is closed.
 */
@OptIn(ExperimentalGetImage::class)
fun processImageProxy(
  barcodeScanner: BarcodeScanner,
  imageProxy: ImageProxy,
  onSuccess: (Barcode) -> Unit,
) {
  imageProxy.image?.let { image ->
    val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
    barcodeScanner.process(inputImage).addOnSuccessListener { barcodes ->
      barcodes.getOrNull(0)?.let { barcode ->
        onSuccess(barcode)
      }
    }.addOnCompleteListener {
      // Runs on completion, success or failure, so every frame handed to ML Kit is released.
      image.close()
      imageProxy.close()
    }
  }
}

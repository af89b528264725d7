/*
 * Shows a dialog offering two ways to obtain an image Uri, either picking from the library or
 * taking a camera photo, and reports the result through onMediaSelected. Each source is an
 * activity-result launcher registered up front, and the row click handlers only choose which one
 * to launch. The camera path shares one remembered temp file and its content Uri with the
 * permission launcher and the capture launcher. The pictureTaken flag links the capture callback
 * to the dispose cleanup, so a file whose Uri was handed out is not deleted.
 */
package com.dordarix.ui.uicomponents

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.dordarix.R
import com.dordarix.ui.dailylog.DailyLogDivider
import com.norvorio.nutritiontrackersdk.uicomponents.MediaSelectorDialogItem
import java.io.File

@Composable
fun MediaSelectorDialog(
    onDismiss: () -> Unit,
    onMediaSelected: (Uri) -> Unit
) {
    val ctx = LocalContext.current
    val permissionDenied = stringResource(R.string.permission_denied)
    // Remembered so recompositions reuse one file and its Uri, rather than creating a new file
    // each time.
    val tempPictureFile = remember {
        File.createTempFile("selected_image_", ".jpg",
            ctx.externalCacheDir)
    }
    // The temp file is kept only when a captured photo was handed to onMediaSelected.
    val pictureTaken = remember { mutableStateOf(false) }
    // onDispose runs when the dialog leaves composition, which is the last chance to remove an
    // unused capture file.
    DisposableEffect(tempPictureFile) {
        onDispose {
            if (!pictureTaken.value) tempPictureFile.delete()
        }
    }
    // The authority must match a FileProvider declared by the app, or getUriForFile throws; the
    // camera app writes the photo through this Uri.
    val tempPictureUri = FileProvider.getUriForFile(
        ctx,
        "com.dordarix.dna.provider",
        tempPictureFile
    )
    // A null uri means the user backed out; the dialog closes in both cases.
    val photoPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                onMediaSelected(uri)
            }
            onDismiss()
        }
    // Fallback for devices without the system photo picker, using a hand-built GET_CONTENT
    // contract.
    val getContent =
        rememberLauncherForActivityResult(
            contract = object : ActivityResultContract<Array<String>, Uri?>() {
                override fun createIntent(
                    context: Context,
                    input: Array<String>
                ): Intent {
                    return Intent(Intent.ACTION_GET_CONTENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("*/*")
                        .putExtra(
                            Intent.EXTRA_LOCAL_ONLY,
                            true
                        )
                        .putExtra(Intent.EXTRA_MIME_TYPES, input)
                }

                // Returning null means there is never a shortcut result, so the chooser activity
                // always opens.
                override fun getSynchronousResult(
                    context: Context,
                    input: Array<String>
                ): SynchronousResult<Uri?>? = null

                override fun parseResult(
                    resultCode: Int,
                    intent: Intent?
                ): Uri? {
                    // Cancellation or any other result code becomes null, which the callback
                    // treats like backing out.
                    return if (resultCode == Activity.RESULT_OK) {
                        intent?.data
                    } else null
                }
            }
        ) { uri: Uri? ->
            if (uri != null) {
                onMediaSelected(uri)
            }
            onDismiss()
        }
    // On failure nothing is dismissed, so the dialog stays open for a retry, and the unused file
    // is deleted on dispose.
    val takePictureLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                pictureTaken.value = true
                onMediaSelected(tempPictureUri)
                onDismiss()
            }
        }
    // Asked only when the permission is missing; on denial a toast is shown and the dialog stays
    // open.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                takePictureLauncher.launch(tempPictureUri)
            } else {
                Toast.makeText(ctx, permissionDenied, Toast.LENGTH_SHORT).show()
            }
        }

    Dialog(
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The system photo picker needs API 33, or API 30+ with SDK extension 2
            val isPhotoPickerAvailable =
                Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(
                    Build.VERSION_CODES.R
                ) >= 2)

            MediaSelectorDialogItem(
                copy = stringResource(R.string.photo_library),
                icon = Icons.Outlined.Image
            ) {
                // Picks with the system photo picker when available, otherwise the GET_CONTENT
                // fallback limited to images.
                if (isPhotoPickerAvailable) photoPickerLauncher.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
                else getContent.launch(
                    input = arrayOf("image/*")
                )
            }
            DailyLogDivider()
            MediaSelectorDialogItem(
                copy = stringResource(R.string.take_photo),
                icon = Icons.Outlined.PhotoCamera
            ) {
                // With the permission already granted the camera opens at once, skipping the
                // request round trip.
                if (ContextCompat.checkSelfPermission(
                        ctx, Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    takePictureLauncher.launch(tempPictureUri)
                } else {
                    cameraPermissionLauncher.launch(
                        Manifest.permission.CAMERA
                    )
                }
            }
        }
    }
}

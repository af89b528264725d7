/*
 * Shows a dialog that lets the user pick an image from the library, take a new photo or,
 * optionally, delete the current image. Each row starts an activity-result launcher. The library
 * row uses the system photo picker where the device supports it and otherwise falls back to a
 * GET_CONTENT chooser. The camera row first checks the CAMERA permission and asks for it if
 * needed. The photo is written to a temp file in the external cache, which is shared with the
 * camera as a FileProvider content URI. Every successful result goes to onMediaSelected and is
 * followed by onDismiss.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import java.io.File
import java.util.Objects

@Composable
fun MediaSelectorDialog(
    fileProviderAuthority: String,
    includeDelete: Boolean = false,
    onDismiss: () -> Unit,
    onMediaSelected: (Uri) -> Unit,
    onDeleteMedia: () -> Unit
) {
    val context = LocalContext.current
    // Resolved here during composition because the permission callback runs outside composition,
    // where stringResource cannot be called.
    val permissionDenied = stringResource(R.string.permission_denied)
    // rememberSaveable stores only the path. createTempFile therefore runs once rather than on
    // every recomposition, and the camera still writes into the same file after the activity is
    // recreated while it is open.
    val file = File(rememberSaveable {
        File.createTempFile("selected_image_", ".jpg", context.externalCacheDir).path
    })
    // getUriForFile throws if the authority's FileProvider has no configured path covering
    // externalCacheDir. Both camera launchers depend on this URI.
    val uri = FileProvider.getUriForFile(
        Objects.requireNonNull(context),
        fileProviderAuthority,
        file
    )

    // A null URI means the user cancelled. The dialog is dismissed whether or not an image came
    // back.
    val mediaPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let(onMediaSelected)
        onDismiss.invoke()
    }

    // Fallback for devices without the photo picker. The input array holds the allowed MIME types.
    val oldMediaPicker = rememberLauncherForActivityResult(
        object : ActivityResultContract<Array<String>, Uri?>() {
            override fun createIntent(context: Context, input: Array<String>): Intent {
                return Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    .putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        input
                    )
            }

            // A cancelled result, or one with no intent, maps to null, so onMediaSelected is
            // skipped.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
                return if (resultCode != Activity.RESULT_OK) {
                    null
                } else intent?.data
            }

            // Returning null means there is never a shortcut result, so the chooser intent is
            // always launched.
            override fun getSynchronousResult(
                context: Context,
                input: Array<String>
            ): SynchronousResult<Uri?>? = null
        }
    ) { uri ->
        uri?.let(onMediaSelected)
        onDismiss.invoke()
    }

    // TakePicture fills the file behind uri rather than returning data, so on success that same
    // uri is reported. On cancel or failure the dialog stays open.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            onMediaSelected.invoke(uri)
            onDismiss.invoke()
        }
    }
    // On grant the flow continues straight to the camera. On denial only a toast is shown and the
    // dialog remains.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            cameraLauncher.launch(uri)
        } else {
            Toast.makeText(context, permissionDenied, Toast.LENGTH_SHORT).show()
        }
    }

    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(10.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The system photo picker is available on API 33+, or on API 30+ with SDK extension 2
            val isPhotoPickerAvailable = Build.VERSION.SDK_INT >= 33 ||
                Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2

            MediaSelectorDialogItem(
                icon = Icons.Outlined.Image,
                copy = stringResource(id = R.string.photo_library),
                onClick = {
                    if (isPhotoPickerAvailable) {
                        mediaPicker.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    } else {
                        oldMediaPicker.launch(arrayOf("image/*"))
                    }
                }
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .width(1.dp),
                color = SdkTheme.colors.greyBorder
            )

            MediaSelectorDialogItem(
                icon = Icons.Outlined.PhotoCamera,
                copy = stringResource(id = R.string.take_photo),
                onClick = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        // If the permission is already granted, the request step is skipped.
                        cameraLauncher.launch(uri)
                    } else {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            )
            // The delete row, and the divider above it, appear only when the caller sets
            // includeDelete.
            if (includeDelete) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .width(1.dp),
                    color = SdkTheme.colors.greyBorder
                )

                // Deletion runs immediately with no confirmation, and then the dialog closes.
                MediaSelectorDialogItem(
                    icon = Icons.Default.Delete,
                    copy = stringResource(id = R.string.delete_image),
                    isWarning = true,
                    onClick = {
                        onDeleteMedia.invoke()
                        onDismiss.invoke()
                    }
                )
            }
        }
    }
}

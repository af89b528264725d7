/*
 * Two Compose helpers report an error: ErrorView shows a short toast with the message prefixed by
 * "Error: ", while ErrorDialog shows a modal alert whose Ok button, back press and outside tap all
 * call the caller's onDismiss.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import android.content.Context
import android.widget.Toast
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * Shows the error message as a short toast.
 */
@Composable
fun ErrorView(context: Context, msg: String?) {
    // The toast is shown directly in the composable body, so every recomposition shows another
    // one; a null msg reads "Error: null".
    Toast.makeText(
        context,
        "Error: $msg",
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * The dialog stays visible while it is composed, so onDismiss must stop composing it.
 */
@Composable
fun ErrorDialog(
    msg: String,
    onDismiss: () -> Unit
){
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss
            ) {
                androidx.compose.material.Text(text = "Ok")
            }
        },
        title = {
            androidx.compose.material.Text(text = "Error")
        },
        text = {
            androidx.compose.material.Text(msg)
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    )
}

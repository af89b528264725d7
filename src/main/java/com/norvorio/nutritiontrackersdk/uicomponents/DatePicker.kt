/*
 * Shows the platform date picker dialog from Compose and reports the chosen day as a
 * year-month-day string with zero-padded month and day. The start date is initialDate, parsed with
 * the shared simpleDateFormat, or today when it is null. The dialog is built once in a
 * DisposableEffect, so later parameter changes don't reach it, and it is dismissed when the
 * composable leaves.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.util.simpleDateFormat
import java.util.Calendar
import java.util.Date

@Composable
fun DatePicker(isCancelable: Boolean = false, initialDate: String? = null, onDismiss: () -> Unit = {}, onDaySelected: (String) -> Unit) {
    Surface {
        val context = LocalContext.current
        val calendar: Calendar = Calendar.getInstance()
        if(initialDate == null) {
            calendar.time = Date()
        } else {
            calendar.time = simpleDateFormat.parse(initialDate) as Date
        }
        val yy = calendar.get(Calendar.YEAR)
        // Calendar months count from zero, and the dialog uses them the same way; the callback
        // adds one back, so March passes 2 here and prints as 03.
        val mm = calendar.get(Calendar.MONTH)
        val dd = calendar.get(Calendar.DAY_OF_MONTH)
        // Made and shown once while in the composition, and dismissed when it leaves.
        DisposableEffect(Unit) {
            val dialog =
                DatePickerDialog(
                    context,
                    { _, year, month, day: Int ->
                        onDaySelected(String.format("%d-%02d-%02d", year, month + 1, day))
                    }, yy, mm, dd
                )

            // Leaving the composition calls dismiss in onDispose, which also runs this listener
            // and so onDismiss.
            dialog.setOnDismissListener {
                onDismiss()
            }
            dialog.setOnCancelListener {
                onDismiss()
            }

            dialog.setCancelable(isCancelable)

            // Hide the negative button when the dialog can't be cancelled
            if(!isCancelable) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, dialog)
            }

            dialog.show()
            onDispose { dialog.dismiss() }
        }
    }
}

@Preview
@Composable
fun DatePickerPreview() {
    SdkTheme {

    }
}

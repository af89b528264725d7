/*
 * Wraps the platform number-picker view for Compose and reports the chosen number through
 * onValueSelected: once with the start value when the view is built, then on each user change. The
 * factory sets the range, focus and text look, and the update block sets the value.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import android.os.Build
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Preview
@Composable
fun NumberPickerPreview() {
    SdkTheme {
        NumberPicker(
            style = TextStyle(),
            textColor = Color.Black,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
        )
    }
}

@Composable
fun NumberPicker(
    modifier: Modifier = Modifier,
    style: TextStyle,
    textColor: Color,
    initialValue: Int = 1,
    minValue: Int = 1,
    maxValue: Int = 50,
    onValueSelected: ((Int) -> Unit)? = null
) {
    val density = LocalDensity.current
    // An initial value outside [minValue, maxValue] falls back to minValue
    val startValue = if (minValue > initialValue || initialValue > maxValue) minValue else initialValue
    // The factory runs once, and blocking descendant focus keeps the inner text field from taking
    // focus, so the value changes by scrolling, not typing. The update block runs after the
    // factory, when the range is already set; assigning value from code does not call the change
    // listener, so the factory reports startValue itself.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val numberPicker = NumberPicker(context)
            numberPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            numberPicker.setOnValueChangedListener { picker, old, new ->
                onValueSelected?.invoke(new)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // These setters exist only from API 29, so older devices keep the platform's
                // default text look.
                numberPicker.textColor = textColor.toArgb()
                // textSize takes pixels, so the font size is converted using the current density.
                if (style.fontSize.isSpecified) numberPicker.textSize = density.run { style.fontSize.toPx() }
            }
            onValueSelected?.invoke(startValue)
            numberPicker.apply {
                // The this. is needed because inside apply the bare names resolve to the function
                // parameters, not the view properties.
                this.minValue = minValue
                this.maxValue = maxValue
            }
        },
        update =  {
            it.value = startValue
        }
    )
}

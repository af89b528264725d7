/*
 * Draws one exercise figure as a bold value chip next to a grey caption, or nothing when either
 * text is missing. ExerciseCell reads LocalDensity to choose a vertical Column or a horizontal
 * Row. ExerciseText then supplies the two Text elements as that container's children. The caller's
 * modifier styles only the outer container, while backgroundColor and useBorder style only the
 * value chip.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.theme.brandMediumGrey
import com.norvorio.programenginesdk.theme.brandWhite
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.customDarkerGrey
import com.norvorio.programenginesdk.theme.defaultRegularFootnote

/**
 * Both value and label must be present for anything to be emitted; an absent cell takes no space.
 */
@Composable
fun ExerciseCell(
    modifier: Modifier = Modifier,
    value: String? = null,
    label: String? = null,
    backgroundColor: Color = brandWhite,
    useBorder: Boolean = false
) {
    // Values may arrive as the literal text "null"; nothing is shown then.
    if (value != null && label != null && value != "null" && label != "null") {
        // The limits are strict, so fontScale 1.2 gives a Column, but fontScale 1.0 with density
        // exactly 3.0 still gives a Row.
        when {
            // Stack value and label vertically for large font scales or high densities.
            LocalDensity.current.fontScale > 1.15f || LocalDensity.current.density > 3f -> {
                Column(
                    modifier = modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The two Texts emitted here become separate children, so the 4dp spacing
                    // separates value from label.
                    ExerciseText(value, label, useBorder, backgroundColor)
                }
            }

            else -> {
                Row(
                    modifier = modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Row puts a 6dp gap between chip and label and centres them vertically.
                    ExerciseText(value, label, useBorder, backgroundColor)
                }
            }
        }
    }
}

/**
 * Takes non-null strings because ExerciseCell has already filtered out null and "null".
 */
@Composable
private fun ExerciseText(
    value: String,
    label: String,
    useBorder: Boolean,
    backgroundColor: Color
) {
    // Border and background share the 4dp rounded shape, so the outline traces the filled chip.
    // Padding comes last, which insets the text inside the fill.
    Text(
        modifier = Modifier
            .then(if (useBorder) Modifier.border(
                1.dp,
                brandMediumGrey,
                RoundedCornerShape(4.dp)
            ) else Modifier)
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        text = value,
        style = MaterialTheme.typography.defaultRegularFootnote.copy(fontWeight = FontWeight.Bold),
        textAlign = TextAlign.Center,
    )
    // The label gets no background.
    Text(
        text = label,
        style = MaterialTheme.typography.caption1,
        color = customDarkerGrey,
        textAlign = TextAlign.Center,
    )
}

/*
 * Draws a full-width rounded button whose colors and leading checkmark switch between an
 * uncompleted and a completed look. The completed look is used only when both completed and
 * useCompletedCheckmark are true, so completed alone leaves the button in its uncompleted colors.
 * Each color comes from the optional CompleteButtonStyle and, where that gives null, from the SDK
 * theme by a fixed key.
 */
package com.norvorio.programenginesdk.uicomponents.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getIcon
import com.norvorio.programenginesdk.theme.getSdkColors

/**
 * The caller owns the completed state, since this composable keeps none, so the look changes only
 * when it is recomposed with new values. A null onButtonClick still leaves the button clickable
 * when enabled, but the click then does nothing.
 */
@Composable
fun CompleteButton(
    modifier: Modifier = Modifier,
    text: String,
    completed: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
    completeButtonStyle: CompleteButtonStyle? = null,
    enabled: Boolean = true,
    useCompletedCheckmark: Boolean = false
) {
    Surface(
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth stretches the button across the column, and the 8.dp top padding spaces
            // it from whatever sits above.
            Button(
                onClick = { onButtonClick?.invoke() },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (completed && useCompletedCheckmark) {
                        // For example, completed = true with useCompletedCheckmark = false falls
                        // into the else branch, so the background uses the unselected color.
                        completeButtonStyle?.buttonBackgroundCompleted
                            ?: getColor(getSdkColors(), "primary_button_background_selected")
                    } else {
                        completeButtonStyle?.buttonBackgroundUnCompleted
                            ?: getColor(getSdkColors(), "primary_button_background_unselected")
                    }
                )
            ) {
                // The check icon is tinted with the same completed text color as the label, so the
                // icon and the text match.
                if (completed && useCompletedCheckmark) {
                    Image(
                        painter = painterResource(id = getIcon(SdkIcons.Check)),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            completeButtonStyle?.buttonTextCompleted
                                ?: getColor(getSdkColors(), "primary_button_text_selected")
                        )
                    )
                }
                // The label follows the icon in the button's row and uses the same completed test,
                // so its color switches together with the background.
                Text(
                    text = text,
                    modifier = Modifier.padding(8.dp),
                    style = TextStyle(
                        color = if (completed && useCompletedCheckmark) {
                            completeButtonStyle?.buttonTextCompleted
                                ?: getColor(getSdkColors(), "primary_button_text_selected")
                        } else {
                            completeButtonStyle?.buttonTextUnCompleted
                                ?: getColor(getSdkColors(), "primary_button_text_unselected")
                        },
                        fontSize = 14.sp
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

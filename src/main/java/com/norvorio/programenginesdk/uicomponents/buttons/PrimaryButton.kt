/*
 * Draws a rounded Material button with white content: an optional label and an optional icon, with
 * the icon placed before or after the label. The background defaults to brandViolet unless the
 * caller passes a color, while the shape, padding and size limits are fixed inside the function.
 * The preview functions show it with a label only, with an icon on either side, with an icon only,
 * and under the night-mode preview annotation declared at the end.
 */
package com.norvorio.programenginesdk.uicomponents.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.theme.brandViolet
import com.norvorio.programenginesdk.theme.callout2

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    label: String? = null,
    @DrawableRes icon: Int? = null,
    iconInStartPosition: Boolean = true,
    backgroundColor: Color? = null,
    onClick: () -> Unit
) {
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor ?: brandViolet
    )

    // The minimum height of 1.dp is nonzero, so the button's own default minimum height no longer
    // applies. Height then follows the content plus the 4.dp vertical padding, while the width
    // keeps the Material minimum.
    val buttonModifier = modifier.defaultMinSize(
        minWidth = ButtonDefaults.MinWidth,
        minHeight = 1.dp
    )

    val buttonContentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
    val buttonShape = RoundedCornerShape(15.dp)

    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        shape = buttonShape,
        colors = buttonColors,
        contentPadding = buttonContentPadding,
    ) {
        // takeIf yields null unless the flag matches, so a given icon is drawn either here or
        // after the label, never in both places.
        icon?.takeIf { iconInStartPosition }?.let {
            Image(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(19.dp),
                painter = painterResource(id = it),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }

        // A null label leaves no text, so with icon also null the button has no content inside its
        // padding.
        label?.let {
            Text(
                text = it,
                color = Color.White,
                style = MaterialTheme.typography.callout2
            )
        }

        icon?.takeIf { !iconInStartPosition }?.let {
            Image(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(19.dp),
                painter = painterResource(id = it),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

@Preview
@Composable
fun PrimaryButtonPreview() {
    PrimaryButton(
        label = "LABEL"
    ) {

    }
}

@Preview
@Composable
fun PrimaryButtonWithIconPreview() {
    PrimaryButton(
        label = "LABEL",
        icon = R.drawable.icon_calendar,
    ) {

    }
}

@Preview
@Composable
fun PrimaryButtonWithIconEndPreview() {
    PrimaryButton(
        label = "LABEL",
        icon = R.drawable.icon_calendar,
        iconInStartPosition = false
    ) {

    }
}

@DarkModePreview
@Composable
fun PrimaryButtonWithIconDarkPreview() {
    PrimaryButton(
        label = "LABEL",
        icon = R.drawable.icon_calendar,
    ) {

    }
}

/**
 * Stacking both annotations renders this icon-only case once in night mode and once in the default
 * mode.
 */
@DarkModePreview
@Preview
@Composable
fun PrimaryButtonIconOnlyPreview() {
    PrimaryButton(
        icon = R.drawable.icon_calendar
    ) {

    }
}

/** Preview in night mode. */
@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class DarkModePreview

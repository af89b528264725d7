/*
 * Defines a shared Material button that draws an optional leading icon, an optional
 * caller-supplied slot and a text label in that order inside a rounded 10dp shape. The enabled
 * flag picks between the caller's colors and the disabled pair for the background, the icon tint
 * and the label. A private preview shows three variants inside the app theme.
 */
package com.dordarix.ui.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.util.withCapScaledSp
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.callout
import com.dordarix.ui.util.weight

/**
 * The height is a minimum set through defaultMinSize, so larger content or a caller modifier can
 * still make the button taller. The default disabled background lays onSurface at 12% alpha over
 * surface, which gives an opaque color rather than a see-through one.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    height: Dp = 46.dp,
    disabledBackgroundColor: Color = MaterialTheme.colors.onSurface
        .copy(alpha = 0.12f)
        .compositeOver(MaterialTheme.colors.surface),
    disabledContentColor: Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
    iconTintColor: Color? = null,
    text: String,
    @DrawableRes iconResId: Int? = null,
    iconSize: Dp = 15.dp,
    style: TextStyle = MaterialTheme.typography.callout
        .weight(FontWeight.W700)
        .withCapScaledSp(1.2f),
    content: (@Composable () -> Unit)? = null,
) = Button(
    onClick = onClick,
    modifier = modifier.defaultMinSize(minHeight = height),
    enabled = enabled,
    shape = RoundedCornerShape(10.dp),
    colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
    ),
) {
    // The icon is drawn only when a resource id is given. The 10dp end padding keeps it apart from
    // whatever follows, and its null contentDescription leaves it out of accessibility
    // announcements.
    if (iconResId != null) {
        // An explicit iconTintColor wins even when the button is disabled. Without one, the tint
        // follows the same enabled or disabled choice as the label.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(iconSize),
            tint = iconTintColor ?: if (enabled) contentColor else disabledContentColor,
        )
    }
    // Button places its content in a row, so this slot sits between the icon and the label. It is
    // skipped when null.
    content?.invoke()
    // The label color is chosen from the enabled flag here rather than left to the button's
    // content color.
    Text(
        text = text,
        color = if (enabled) contentColor else disabledContentColor,
        overflow = TextOverflow.Ellipsis,
        style = style,
    )
}

@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        Column {
            AppButton(
                onClick = {},
                text = "Primary background",
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            AppButton(
                onClick = {},
                text = "Secondary background",
                backgroundColor = MaterialTheme.colors.secondary,
                contentColor = MaterialTheme.colors.onSecondary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // With enabled set to false, the primary and onPrimary colors are not drawn. The
            // default disabled background and content colors show instead.
            AppButton(
                onClick = {},
                text = "Button Disabled",
                enabled = false,
                backgroundColor = MaterialTheme.colors.primary,
                contentColor = MaterialTheme.colors.onPrimary,
            )
        }
    }
}

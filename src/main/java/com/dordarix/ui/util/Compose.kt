package com.dordarix.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The style with the given font weight. */
fun TextStyle.weight(fontWeight: FontWeight): TextStyle = copy(fontWeight = fontWeight)

@JvmName("weightOf")
fun weight(style: TextStyle, fontWeight: FontWeight): TextStyle = style.weight(fontWeight)

private const val ENLARGED_FONT_SCALE = 1.3f
private const val NARROW_SCREEN_DP = 360

/**
 * True when the user enlarged the text or display size so far that the usual layout no longer
 * fits (font scale from 1.3, or a screen narrower than 360 dp).
 */
@Composable
fun isScreenEnlarged(): Boolean =
    LocalDensity.current.fontScale >= ENLARGED_FONT_SCALE ||
        LocalConfiguration.current.screenWidthDp < NARROW_SCREEN_DP

/**
 * The latest lifecycle event of the owner (ON_ANY until the first one arrives), so a screen can
 * reload on ON_RESUME.
 */
@Composable
fun rememberLifecycleEvent(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
): Lifecycle.Event {
    var event by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, newEvent -> event = newEvent }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return event
}

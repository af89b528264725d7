package com.norvorio.programenginesdk.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle

/*
* This function reduces the text size when the font scale exceeds maxScale (1.5 by default), allowing the UI to fill space and offer better scalability.
*/
@Composable
fun TextStyle.withCapScaledSp(maxScale: Float = 1.5f): TextStyle {
    val density = LocalDensity.current

    // Cap the scale without mutating Density
    val cappedScale = if (density.fontScale > maxScale) {
        // For example, fontScale 2.0 with maxScale 1.5 gives divisor about 1.33, so 16sp becomes
        // 12sp and renders at 24 instead of 32.
        density.fontScale / maxScale
    } else {
        1f
    }

    return copy(
        fontSize = this.fontSize / cappedScale,
        lineHeight = this.lineHeight / cappedScale
    )
}

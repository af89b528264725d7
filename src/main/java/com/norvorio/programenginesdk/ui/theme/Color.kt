package com.norvorio.programenginesdk.ui.theme

import androidx.compose.ui.graphics.Color

// Colours of the repeat-workout dialog: white buttons with dark grey labels, white text on the
// dark dialog surface.
val White = Color(0xFFFFFFFF)

val PureWhite = Color(0xFFFFFFFF)

val GrayBackground = Color(0xFF3A3A3C)

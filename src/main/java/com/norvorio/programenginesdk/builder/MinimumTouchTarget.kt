package com.norvorio.programenginesdk.builder

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Minimum size of a tappable element, 48dp by 48dp, as the accessibility guidelines ask. */
fun Modifier.minimumTouchTargetSize(): Modifier = defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)

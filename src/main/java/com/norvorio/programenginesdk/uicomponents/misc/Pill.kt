/*
 * Draws a short text label as a rounded, padded tag whose text and fill colors the caller may set.
 */
package com.norvorio.programenginesdk.uicomponents.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.theme.cardTag
import com.norvorio.programenginesdk.utils.withCapScaledSp

/**
 * Each color may be null on its own; a null text color gives black and a null background gives
 * white, so a caller can override one and keep the other default.
 */
@Composable
fun Pill(
    name: String,
    textColor: Color? = null,
    backgroundColor: Color? = null
) {
    // Modifier order matters here. Clip comes before background, so the fill is cut to the 16 dp
    // rounded shape. Padding follows background, so the 8 dp horizontal inset stays inside the
    // colored area.
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp)) // rounded, not fully circular
            .background(backgroundColor ?: Color.White)
            .padding(horizontal = 8.dp)
            .defaultMinSize(minHeight = 16.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        text = name,
        style = MaterialTheme.typography.cardTag.withCapScaledSp(1.5f),
        color = textColor ?: Color.Black,
    )
}

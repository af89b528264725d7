/*
 * Draws a completed marker as two 54 dp images stacked in the top-end corner of the space it
 * fills: a background shape, then a checkmark. Each image is tinted with its own SDK colour key.
 * It fills its parent, so it marks the corner of whatever container holds it.
 */
package com.norvorio.programenginesdk.uicomponents.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getSdkColors

@Composable
fun CompleteDogEar() {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Both images use the same size, alignment and crop so they line up exactly. The checkmark
        // is declared second, so it paints over this background.
        Image(
            painter = painterResource(R.drawable.icon_ear_complete_background),
            contentDescription = "",
            modifier = Modifier
                .size(54.dp)
                .align(Alignment.TopEnd),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(getColor(getSdkColors(), "complete_dogear_background_color"))
        )
        Image(
            painter = painterResource(R.drawable.icon_ear_complete_checkmark),
            contentDescription = "",
            modifier = Modifier
                .size(54.dp)
                .align(Alignment.TopEnd),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(getColor(getSdkColors(), "complete_dogear_check_color"))
        )
    }
}

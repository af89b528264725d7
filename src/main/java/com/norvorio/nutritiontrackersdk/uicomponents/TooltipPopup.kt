/*
 * Shows a tappable info icon that toggles a focusable popup card on the side of the icon with more
 * room. On every placement, the icon's layout callback writes its bounds into remembered position
 * state. The popup reads that state when it is shown, so the side comes from the icon's last known
 * place. The card closes on a second tap on the icon or on the popup's dismiss request.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * An info icon that opens a small card with [popupHeader] and [popupContent] when tapped. The card
 * opens below the icon when the icon sits in the upper half of the screen, above it otherwise; a
 * tap outside closes it.
 */
@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    iconColor: Color,
    popupHeader: @Composable () -> Unit,
    popupContent: @Composable () -> Unit
) {
    var isVisible by remember { mutableStateOf(false) }
    var position by remember { mutableStateOf(TooltipPopupPosition()) }
    val density = LocalDensity.current
    // This is the screen height in pixels, and the icon's centre is compared with half of it. With
    // a screenHeightDp of 800 at density 2 this is 1600px, so an icon centred above 800px opens
    // its card below.
    val screenHeightPx = with(density) { LocalConfiguration.current.screenHeightDp.dp.toPx() }
    // The gap is rounded to whole pixels because it is added to the integer popup offset.
    val gapPx = with(density) { 4.dp.roundToPx() }

    Box(modifier = modifier) {
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = null,
            tint = iconColor,
            modifier = Modifier
                .size(20.dp)
                .onGloballyPositioned { coordinates ->
                    val bounds = coordinates.boundsInRoot()
                    val below = bounds.center.y < screenHeightPx / 2
                    position = TooltipPopupPosition(
                        offset = if (below) {
                            // This pushes the card down by the icon's height plus the gap. A 20dp
                            // icon at density 2 is 40px high, which with the 8px gap gives an
                            // offset of 48px.
                            IntOffset(0, bounds.height.toInt() + gapPx)
                        } else {
                            IntOffset(0, -(bounds.height.toInt() + gapPx))
                        },
                        alignment = if (below) TooltipAlignment.BottomCenter else TooltipAlignment.TopCenter,
                        centerPositionX = bounds.center.x
                    )
                }
                .clickable { isVisible = !isVisible }
        )
        if (isVisible) {
            // The alignment is flipped on purpose. A card meant to sit below the icon is aligned
            // to the top centre of the Box and shifted down by the offset. One meant to sit above
            // is aligned to the bottom centre and shifted up. Being focusable lets the popup
            // receive the outside taps and back presses that call onDismissRequest.
            Popup(
                alignment = if (position.alignment == TooltipAlignment.BottomCenter) Alignment.TopCenter else Alignment.BottomCenter,
                offset = position.offset,
                onDismissRequest = { isVisible = false },
                properties = PopupProperties(focusable = true)
            ) {
                Card(
                    modifier = Modifier.widthIn(max = 280.dp),
                    shape = RoundedCornerShape(8.dp),
                    elevation = 4.dp
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        popupHeader()
                        popupContent()
                    }
                }
            }
        }
    }
}

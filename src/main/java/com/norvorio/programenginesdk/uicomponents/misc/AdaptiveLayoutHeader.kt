/*
 * Lays out a header and a sub header side by side or stacked, choosing by the current font scale
 * and display density. In the row form the header takes the width the sub header leaves, in the
 * stacked form each slot has its own alignment, and both forms mark the header as an accessibility
 * heading.
 */
package com.norvorio.programenginesdk.uicomponents.misc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Both slots must apply the modifier they are handed, since alignment, weight and heading
 * semantics reach them only through it.
 */
@Composable
fun AdaptiveLayoutHeader(
    modifier: Modifier = Modifier,
    maxFontScale: Float = 1.15f,
    maxDensity: Float = 3.0f,
    headerModifier: Modifier = Modifier,
    headerAlign: Alignment.Horizontal = Alignment.Start,
    header: @Composable (Modifier) -> Unit,
    subHeaderModifier: Modifier = Modifier,
    subHeaderAlign: Alignment.Horizontal = Alignment.Start,
    subHeader: @Composable (Modifier) -> Unit
) {

    // Stack header and sub header vertically when font scale or density exceed the limits
    val isLargeScreenOrLargeFont = LocalDensity.current.fontScale > maxFontScale
            || LocalDensity.current.density > maxDensity

    // Both comparisons are strict: with the defaults, fontScale 1.15 at density 2.0 stays in a
    // row, while fontScale 1.3 or density 3.5 stacks.
    if (isLargeScreenOrLargeFont) {
        Column(modifier = modifier.fillMaxWidth()) {
            header(
                headerModifier
                    .align(headerAlign)
                    .wrapContentWidth(headerAlign)
                    .semantics {
                        heading()
                    })
            subHeader(
                subHeaderModifier
                    .align(subHeaderAlign)
                    .wrapContentWidth(subHeaderAlign)
            )
        }
    } else {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            header(
                headerModifier
                    .weight(1f)
                    .semantics {
                        heading()
                    }
                    .padding(end = 4.dp)
            )
            subHeader(subHeaderModifier)
        }
    }
}

/**
 * Renders once at 300 dp wide and once at the default size.
 */
@Preview(widthDp = 300)
@Preview
@Composable
private fun Preview() {
    Surface {
        AdaptiveLayoutHeader(
            header = {
                Text(text = "some header", modifier = it)
            },
            subHeader = {
                Text("some subheader", modifier = it)
            })
    }
}

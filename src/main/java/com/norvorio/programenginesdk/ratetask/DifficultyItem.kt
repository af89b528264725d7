/*
 * Draws one selectable difficulty chip as styled Text. Colours are picked from the enabled and
 * selected flags, and the click is routed through a remembered wrapper that drops clicks while the
 * chip is disabled. Selection state lives with the caller, which must flip selected itself inside
 * onClick.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandDarkGrey
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.brandWhite
import com.norvorio.programenginesdk.theme.cardTag

@Composable
fun DifficultyItem(
    modifier: Modifier = Modifier,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Enabled and selected gives white text, enabled and unselected gives blurple text, and
    // disabled gives dark grey whatever selected is.
    val textColor = if (enabled) {
        if (selected) brandWhite else brandBlurple
    } else {
        brandDarkGrey
    }
    // The background is blurple only when the chip is enabled and selected. Every other case uses
    // light grey.
    val backgroundColor = if (enabled) {
        if (selected) brandBlurple else brandLightGrey
    } else {
        brandLightGrey
    }

    // Clicks are ignored while the item is disabled
    val onClickWhenEnabled: () -> Unit = remember(enabled, onClick) {
        {
            // remember is keyed on both enabled and onClick, so the wrapper is rebuilt whenever
            // either changes. It never checks a stale flag or calls an old callback.
            if (enabled) {
                onClick()
            }
        }
    }

    // The caller's modifier comes first. clip runs before background so the fill is rounded, and
    // wrapContentHeight centres the text within the minimum 28dp height.
    Text(
        text = label,
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 28.dp)
            .wrapContentHeight(Alignment.CenterVertically)
            .clickable(onClick = onClickWhenEnabled),
        color = textColor,
        style = MaterialTheme.typography.cardTag
    )
}

/*
 * Draws one media entry of a lazy grid as a clipped, clickable image. Tapping it writes that media
 * into the shared showMedia state, so composables reading that state recompose with the tapped
 * media.
 */
package com.dordarix.ui.coach

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dordarix.R
import com.dordarix.data.model.local.Media
import com.dordarix.ui.uicomponents.AsyncImageView

private class MediaItemContent(
    private val items: List<Any?>,
    private val showMedia: MutableState<Media?>,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items[index]
        // This is an unchecked cast. An entry that is not Media, including null, throws
        // ClassCastException, so every index rendered here must hold Media.
        val media = item as Media
        // Each image is 265dp tall with 8dp rounded corners. The thumb value serves as the content
        // description and falls back to the media string resource when it is null.
        AsyncImageView(
            modifier =
                Modifier
                    .height(265.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { showMedia.value = media },
            imageUrl = media.url,
            contentDescription = media.thumb ?: stringResource(id = R.string.media),
        )
    }
}

/*
 * Renders one media item to fill its space, picking the composable by the item's type: pictures go
 * to an async image view scaled to fit inside, and videos go to a video player.
 */
package com.dordarix.ui.coach

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.dordarix.R
import com.dordarix.data.model.local.Media
import com.dordarix.ui.uicomponents.AsyncImageView
import com.dordarix.ui.uicomponents.VideoPlayer

class CoachMediaContent(val media: Media) {

    @Composable
    fun Content() {
        // Any type other than picture or video renders nothing.
        when(media.type) {
            Media.MediaType.Picture -> {
                // When the item has no thumb, the localized media string is passed in its place.
                AsyncImageView(
                    Modifier.fillMaxSize(),
                    media.url,
                    media.thumb ?: stringResource(R.string.media),
                    ContentScale.Inside
                )
            }
            Media.MediaType.Video -> {
                VideoPlayer(
                    Modifier.fillMaxSize(),
                    media.url,
                    true
                )
            }
            else -> {}
        }
    }
}

/*
 * Composable that loads an image with Coil from a URL, showing the given drawable resources while
 * loading, when loading fails, or when the URL is null.
 */
package com.norvorio.programenginesdk.uicomponents.misc

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun AsyncImageView(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    @DrawableRes fallback: Int = 0,
    contentDescription: String? = "",
    contentScale: ContentScale = ContentScale.Crop,
    crossFade: Boolean = true,
    alpha: Float = 1f,
    graphicScale: Float = 1f
) {
    val context = LocalContext.current

    // The request is rebuilt from the current arguments on every recomposition, and the scale
    // modifier is added only when graphicScale is not 1f, so the default leaves the caller's
    // modifier unchanged.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .placeholder(placeholder)
            .error(error)
            .fallback(fallback)
            .crossfade(crossFade)
            .build(),
        contentDescription = contentDescription,
        modifier = if (graphicScale == 1f) modifier else modifier.scale(graphicScale),
        contentScale = contentScale,
        alpha = alpha
    )
}

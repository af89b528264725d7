/*
 * Shows an image from a URL that may be null: Coil loads it through SubcomposeAsyncImage with the
 * caller's size, scaling and description. When showPlaceholder is true, the SDK's food placeholder
 * drawable is drawn during loading.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.norvorio.nutritiontrackersdk.R

@Composable
fun AsyncImageView(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    crossFade: Boolean = true,
    showPlaceholder: Boolean = true
) {
    val context = LocalContext.current

    // crossFade is passed to Coil's crossfade flag on the request. It controls whether the loaded
    // image fades in over the loading content.
    val request = ImageRequest.Builder(context).data(imageUrl).crossfade(crossFade).build()

    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        loading = {
            if (showPlaceholder) {
                // The box takes a plain Modifier, not the caller's modifier. So the placeholder
                // keeps the drawable's own size and sits at the top-left of the image area.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Placeholder image
                    Image(
                        painter = painterResource(R.drawable.ic_food_placeholder),
                        contentDescription = null,
                    )
                }
            }
        }
    )
}

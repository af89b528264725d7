/*
 * Shows an exercise poster thumbnail with a round play badge centred on top of it, using colours
 * looked up by name from the SDK theme.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView

@Composable
fun ExerciseVideoPreview (
    modifier: Modifier = Modifier,
    exercisePosterURL: String? = null
) {

    // Box draws its children in declaration order, so the badge declared after the image is drawn
    // over it.
    Box(modifier = modifier) {

        // requiredHeight fixes the height at 84dp even against the parent's constraints, and
        // aspectRatio 1.5 then sets the width to 84 × 1.5 = 126dp. ContentScale.Inside only
        // shrinks a larger poster to fit and never enlarges a smaller one.
        AsyncImageView(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .align(Alignment.Center)
                .requiredHeight(84.dp)
                .aspectRatio(1.5f),
            imageUrl = exercisePosterURL ?: "",
            contentScale = ContentScale.Inside
        )

        // Clipping to CircleShape before the background call limits the colour fill to a 32dp
        // circle instead of a square.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(32.dp)
                .clip(CircleShape)
                .background(sdkColors.getColor("blurple"))
        ) {

            Icon(
                imageVector = Icons.Default.PlayArrow,
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                tint = sdkColors.getColor("white")
            )
        }

    }

}

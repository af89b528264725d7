/*
 * Chooses the top visual of a workout detail screen by priority: first a video when a video URI
 * exists, then a poster image, then a tinted box holding a graphic. Each branch tests one field,
 * so a workout with both a video and a poster shows only the video. When there is no video, no
 * poster and neither graphic URL, nothing is drawn and the header takes no height.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getSdkColors
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import com.norvorio.programenginesdk.uicomponents.player.VideoPlayer

@Composable
fun WorkoutDetailHeader(workout: Workout) {
    // The video wins even when posterUrl is also set, and autoPlay = false leaves the start of
    // playback to the user.
    if (workout.videoUri != null) {
        VideoPlayer(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
            videoUri = workout.videoUri,
            autoPlay = false
        )
    } else if (workout.posterUrl != null) {
        AsyncImageView(
            modifier = Modifier
                .fillMaxWidth()
                .height(232.dp),
            imageUrl = workout.posterUrl,
            contentDescription = workout.posterDescription
        )
    } else {
        // Prefers the details graphic and falls back to the general one. For example, if
        // graphicUrlDetails is null and graphicUrl is set, graphicUrl is used.
        val graphicUrl = workout.graphicUrlDetails ?: workout.graphicUrl
        if (graphicUrl != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(150.dp)
                    .background(getColor(getSdkColors(), workout.badge.detailsHeaderBackgroundColor))
            ) {
                // Smart workouts get a drawable stretched over the whole tinted box. It is drawn
                // before the graphic, so the graphic sits on top of it.
                if (workout.isSmartWorkout) {
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(id = R.drawable.smartworkouts_details_bg),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds
                    )
                }

                // A fixed 110 dp graphic is pinned to the box's bottom-end corner and moved 80 dp
                // in from the end edge.
                AsyncImageView(
                    modifier = Modifier
                        .padding(end = 80.dp)
                        .size(110.dp)
                        .align(Alignment.BottomEnd),
                    imageUrl = graphicUrl
                )
            }
        }
    }
}

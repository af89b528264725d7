package com.norvorio.programenginesdk.uicomponents.player

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    videoUri: String,
    autoPlay: Boolean = false,
    muteVideo: Boolean = false,
    repeatVideo: Boolean = false,
    onVideoPlayed: (() -> Unit)? = null,
) {
    val context = LocalContext.current

    // The player is keyed on context, videoUri, autoPlay, muteVideo and repeatVideo, so a change to
    // any of them builds a new player.
    val player = remember(context, videoUri, autoPlay, muteVideo, repeatVideo) {
        // The seek back and forward buttons each jump 5000 ms, or 5 seconds.
        ExoPlayer.Builder(context)
            .setSeekBackIncrementMs(5000)
            .setSeekForwardIncrementMs(5000)
            .build().apply {
                setMediaItem(MediaItem.fromUri(videoUri))
                videoScalingMode =
                    C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING // can revert back to default if deemed necessary
                playWhenReady = autoPlay
                volume = if (muteVideo) 0f else 1f
                repeatMode = if (repeatVideo) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                // Called last so the media item and settings are in place before loading starts.
                prepare()
            }
    }

    val latestOnVideoPlayed = rememberUpdatedState(onVideoPlayed)
    DisposableEffect(player) {
        // Fires the callback only the first time playback starts
        val listener = object : Player.Listener {
            var alreadyCaptured = false

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The flag stops later pauses and resumes from firing the callback again.
                if (isPlaying && !alreadyCaptured) {
                    latestOnVideoPlayed.value?.let {
                        alreadyCaptured = true
                        it()
                    }
                }
                super.onIsPlayingChanged(isPlaying)
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
        }
    }

    // Use AndroidView to embed PlayerView
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                this.controllerAutoShow = true
                this.setShowNextButton(false)
                this.setShowPreviousButton(false)
                this.controllerShowTimeoutMs = 1000 // 1 second
                this.player = player
                resizeMode =
                    AspectRatioFrameLayout.RESIZE_MODE_FILL // or change per parts of view (ie. modal vs full-screen)
            }
        },
        update = { view -> view.player = player },
        modifier = modifier
    )

    // Clean up ExoPlayer when composable leaves composition
    DisposableEffect(player) {
        // Keyed on the player, so release runs when the player is replaced or the composable leaves composition.
        onDispose {
            player.release()
        }
    }
}

@Preview
@Composable
fun VideoPlayerPreview() {
    Surface {
        VideoPlayer(
            videoUri = "https://videos.example/assets/exercise/video/916.mp4"
        )
    }
}

/*
 * Shows a video from a URI inside Compose by wrapping a media3 player view. The player is built
 * and prepared inside remember. The view gets it in both its factory and update blocks, and a
 * disposable effect keyed on the same player releases it, so each rebuilt player replaces and
 * frees the one before. When a callback is passed, a listener on the current player reports the
 * first time playback starts.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

@Composable
fun VideoPlayer(
    modifier: Modifier = Modifier,
    videoUri: String,
    autoPlay: Boolean = false,
    muteVideo: Boolean = false,
    repeatVideo: Boolean = false,
    onVideoPlayed: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // Keyed on context, videoUri, autoPlay, muteVideo and repeatVideo, so a change to any of them
    // builds a new player.
    val exoPlayer = remember(context, videoUri, autoPlay, muteVideo, repeatVideo) {
        // The player's controls seek five seconds back or forward.
        ExoPlayer.Builder(context)
            .setSeekBackIncrementMs(5000)
            .setSeekForwardIncrementMs(5000)
            .build().apply {
                setMediaItem(MediaItem.fromUri(videoUri))
                playWhenReady = autoPlay
                volume = if (muteVideo) 0.0f else 1.0f
                repeatMode = if (repeatVideo) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                // Starts loading the media; playback begins once ready only when autoPlay set
                // playWhenReady.
                prepare()
            }
    }
    // Keeps the newest callback, so the listener made once per player calls the latest lambda
    // without being added again.
    val currentOnVideoPlayed = rememberUpdatedState(onVideoPlayed)
    // The effect exists only while a callback is passed; if it turns null later, the effect leaves
    // composition and its onDispose removes the listener.
    onVideoPlayed?.let{
        DisposableEffect(exoPlayer) {
            val listener = object : Player.Listener {
                // Per-listener flag, so the callback fires once per player even across pause and
                // resume; a rebuilt player gets a fresh listener and can fire again.
                private var alreadyCaptured = false

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying && !alreadyCaptured) {
                        alreadyCaptured = true
                        currentOnVideoPlayed.value?.invoke()
                    }
                    super.onIsPlayingChanged(isPlaying)
                }
            }
            exoPlayer.addListener(listener)
            onDispose { exoPlayer.removeListener(listener) }
        }
    }
    AndroidView(
        factory = {
            PlayerView(it).apply {
                this.setControllerAutoShow(true)
                this.setShowNextButton(false)
                this.setShowPreviousButton(false)
                // The controller hides one second after it appears.
                this.setControllerShowTimeoutMs(1000)
                this.player = exoPlayer
            }
        },
        update = { it.player = exoPlayer },
        modifier = modifier
    )

    // on dispose
    DisposableEffect(exoPlayer) {
        onDispose {
            // Frees the player when it is replaced or this leaves composition; it cannot be used
            // after this.
            exoPlayer.release()
        }
    }
}

@Composable
@Preview(
    showSystemUi = true
)
fun VideoPlayerPreview() {
    Surface {
        VideoPlayer(
            videoUri = "https://media.example/sample-video.mp4"
        ) {

        }
    }
}

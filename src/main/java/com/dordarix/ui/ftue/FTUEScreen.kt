/*
 * Shows a first-time-use screen with a looping video, a header, a description and an optional
 * action button. The view-model overload collects `FTUEUiState` and turns the close and button
 * taps into view-model calls. The stateless overload draws a spinner for `Loading` and the
 * `FTUEInfo` content for `Success`. `ExoPlayerView` owns one player for as long as it stays in
 * composition and releases it on exit.
 */
package com.dordarix.ui.ftue

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.norvorio.nutritiontrackersdk.util.withCapScaledSp
import com.dordarix.R
import com.dordarix.data.model.local.FTUEInfo
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title2
import com.dordarix.ui.uicomponents.AppButton
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.weight as styleWeight

/**
 * Close runs `markFTUEasWatched` before `onBackAction`, so the screen is recorded as watched
 * before any navigation. With a null `onBackAction`, close only marks it watched.
 */
@Composable
fun FTUEScreen(
    viewModel: FTUEViewModel,
    onBackAction: (() -> Unit)? = null
) {

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // stateless overload below.
    val uiState: FTUEUiState by viewModel.uiState.collectAsStateWithLifecycle()

    FTUEScreen(
        uiState = uiState, onDismiss = {
            viewModel.markFTUEasWatched()
            onBackAction?.invoke()
        }, onBtnClick = {
            viewModel.loadNext()
        }
    )
}


@Composable
fun FTUEScreen(
    uiState: FTUEUiState,
    onDismiss: () -> Unit,
    onBtnClick: (() -> Unit)? = null
) {
    // With `enabled = false` this handler never intercepts back presses. System back goes to other
    // dispatchers, so it does not run `onDismiss` or mark the screen watched.
    BackHandler(enabled = false) { onDismiss() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.primary),
        contentAlignment = Alignment.TopStart,
    ) {

        // Only `Loading` and `Success` draw content; any other state shows just the
        // primary-colored background.
        if (uiState is FTUEUiState.Loading) LoadingIndicator()

        if (uiState is FTUEUiState.Success) {
            val data: FTUEInfo = uiState.data

            // `SpaceBetween` pins the close icon to the top and pushes the last child to the
            // bottom. The video's `weight(1f, fill = false)` lets it take the leftover height
            // without being stretched.
            FlowColumn(
                modifier = Modifier
                    .systemBarsPadding()
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalArrangement = Arrangement.Center,
            ) {

                // The close icon gets its content description from a string resource, so screen
                // readers announce it.
                IconButton(modifier = Modifier.align(Alignment.End), onClick = onDismiss) {
                    Icon(painterResource(R.drawable.ic_close), stringResource(R.string.close), tint = MaterialTheme.colors.onPrimary)
                }

                // ExoPlayer Video Player
                ExoPlayerView(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .weight(1f, fill = false)
                        .clip(RoundedCornerShape(15.dp)),
                    videoUri = data.videoUrl,
                    bgColor = MaterialTheme.colors.primary
                )

                // The header style is bold and passed through `withCapScaledSp(1.2f)` before use.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(data.headerResId),
                    color = MaterialTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.title2.styleWeight(FontWeight.W700).withCapScaledSp(1.2f),
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                        .padding(bottom = 16.dp),
                    text = stringResource(data.descriptionResId),
                    color = SuApplicationTheme.colors.primaryVariantLightTheme,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.footnote,
                )


                // The button is drawn only when `btnCopyResId` is non-null, and the smart cast
                // lets `stringResource` take it as an `Int`. A null `onBtnClick` makes taps do
                // nothing.
                if (data.btnCopyResId != null)
                    AppButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .defaultMinSize(minWidth = 200.dp)
                            .padding(bottom = 16.dp).weight(0.2f, fill = false),
                        onClick = { onBtnClick?.invoke() },
                        backgroundColor = SuApplicationTheme.elementColors.checkInMessageBackground,
                        contentColor = SuApplicationTheme.elementColors.checkInMessageText,
                        text = stringResource(id = data.btnCopyResId),
                        iconResId = data.btnIconResId,
                        iconSize = 24.dp
                    )
            }

        }
    }
}

/**
 * Plays `videoUri` in a looping, control-free player inside an Android `PlayerView`, sized by the
 * caller's modifier.
 */
@Composable
fun ExoPlayerView(modifier: Modifier, videoUri: String, bgColor: Color) {
    val context = LocalContext.current

    // ExoPlayer initialization
    val exoPlayer = remember {
        // `remember` has no keys, so the same player lives for the whole stay in composition even
        // if `context` changes. Decoder fallback tries other decoders when the first one fails to
        // initialize.
        ExoPlayer.Builder(context)
            .setRenderersFactory(
                DefaultRenderersFactory(context).setEnableDecoderFallback(true)
            )
            .build()
            .apply {
                // Playback starts as soon as `prepare` finishes loading.
                playWhenReady = true
                // `REPEAT_MODE_ALL` restarts the single item when it ends, so the video loops.
                repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL
            }
    }

    // Keyed on `videoUri`, so a new URI swaps the media item and prepares the same player again
    // instead of building another.
    LaunchedEffect(videoUri) {
        val mediaItem = MediaItem.fromUri(videoUri)
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
    }

    DisposableEffect(Unit) {
        onDispose {
            // Releases the player when this composable leaves composition. The player must not be
            // touched after that.
            exoPlayer.release()
        }
    }

    // The factory runs only once and there is no update block, so a later change to `bgColor` does
    // not reach the view.
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                // The shutter shows this color until the first video frame is drawn, so it blends
                // with the screen background.
                setShutterBackgroundColor(bgColor.toArgb())
                useController = false
                player = exoPlayer
            }
        },
        modifier = modifier
    )
}

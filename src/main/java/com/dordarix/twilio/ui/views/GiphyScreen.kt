/*
 * Shows a GIF search screen: the user types a term, submits it from the keyboard, sees the chosen
 * GIF animate, and can shuffle it or share it. The first GiphyScreen overload reads GiphyUiState
 * from GiphyViewModel and passes search and shuffle calls back to it, so the second overload
 * relies only on state and callbacks. That second overload keeps the typed term locally and sends
 * it up only when the keyboard's search action fires through SearchBar. A loading spinner covers
 * two waits: the view model's Loading state, and the download of the selected GIF itself, which is
 * tracked by the image painter's callbacks.
 */
package com.dordarix.twilio.ui.views

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.dordarix.R
import com.dordarix.twilio.viewModel.GiphyUiState
import com.dordarix.twilio.viewModel.GiphyViewModel
import com.dordarix.ui.theme.callout
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.weight

@Composable
fun GiphyScreen(
    giphyViewModel: GiphyViewModel,
    onShare: (String) -> Unit,
    onBackAction: (() -> Unit)? = null
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED by
    // default, so a backgrounded screen does not keep collecting updates.
    val uiState: State<GiphyUiState> = giphyViewModel.uiState.collectAsStateWithLifecycle()
    GiphyScreen(
        uiState = uiState.value,
        onBackAction = onBackAction,
        onSearch = {
            giphyViewModel.search(it)
        },
        onShareClick = {
            onShare.invoke(it)
        },
        onShuffleClick = {
            giphyViewModel.shuffle()
        }
    )
}

@Composable
fun GiphyScreen(
    uiState: GiphyUiState,
    onBackAction: (() -> Unit)? = null,
    onSearch: (String) -> Unit,
    onShareClick: (String) -> Unit,
    onShuffleClick: () -> Unit,
) {
    // rememberSaveable keeps the typed term across configuration changes such as rotation, while
    // isLoadingGif uses plain remember and starts again as false.
    var searchTerm: String by rememberSaveable { mutableStateOf("") }
    var isLoadingGif: Boolean by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val gifLoader = ImageLoader.Builder(context)
        .components {
            // API 28 and above decode animated GIFs with the platform ImageDecoder, and older
            // versions use Coil's GifDecoder, so the image animates on both instead of showing a
            // still frame.
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    Box(
        Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopAppBar(
                Modifier,
                Color.Transparent,
                contentColor = MaterialTheme.colors.onBackground,
                elevation = 0.dp,
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // When onBackAction is null the button still shows, but tapping it does
                    // nothing.
                    IconButton(
                        onClick = {
                            onBackAction?.invoke()
                        },
                        modifier = Modifier.align(Alignment.CenterStart),
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = stringResource(id = R.string.back)
                            )
                        }
                    )
                    // The title fills the whole bar width and is centred across it, so it stays
                    // centred on the screen and does not shift to make room for the close icon at
                    // the start.
                    Text(
                        text = stringResource(R.string.search_for_gif),
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.callout.weight(FontWeight.Medium),
                    )
                }
            }
            Column(
                Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Typing only updates the local searchTerm, and clearing only empties it. The view
                // model hears about the term only through onDoneClick.
                SearchBar(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    searchTerm,
                    onSearchTextChanged = { searchTerm = it },
                    onClearClick = { searchTerm = "" },
                    onDoneClick = {
                        if (searchTerm.isNotEmpty())
                            onSearch(searchTerm)
                    }
                )
                // The spinner shows if either wait is active. For example, in Success with the GIF
                // still downloading, uiState is not Loading, but isLoadingGif is true, so the
                // spinner stays until onSuccess or onError sets it back to false.
                if (isLoadingGif || uiState is GiphyUiState.Loading) {
                    LoadingIndicator()
                }
                if (uiState is GiphyUiState.Success) {
                    Image(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context).data(uiState.selectedGifUrl)
                                .apply(block = {
                                    size(Size.ORIGINAL)
                                }).build(),
                            imageLoader = gifLoader,
                            onLoading = {
                                isLoadingGif = true
                            },
                            onSuccess = {
                                isLoadingGif = false
                            },
                            onError = {
                                isLoadingGif = false
                            }
                        ),
                        contentDescription = stringResource(R.string.giphy_image),
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
        // The action row only shows when there is a result. It is anchored to the bottom of the
        // outer Box, so it stays near the bottom edge no matter how tall the GIF is.
        if (uiState is GiphyUiState.Success) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each button takes weight 0.5 of the row. The 4dp end and start paddings leave an
                // 8dp gap between the two equal-width buttons.
                AppButton(
                    Modifier
                        .weight(0.5f)
                        .padding(end = 4.dp),
                    onClick = { onShuffleClick() },
                    backgroundColor = MaterialTheme.colors.background,
                    contentColor = MaterialTheme.colors.onBackground,
                    text = stringResource(
                        R.string.shuffle
                    )
                )
                AppButton(
                    Modifier
                        .weight(0.5f)
                        .padding(start = 4.dp),
                    onClick = { onShareClick("/giphy ${uiState.selectedGifUrl ?: ""}") },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = MaterialTheme.colors.onPrimary,
                    text = stringResource(
                        R.string.share
                    )
                )
            }
        }
    }
}


@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchText: String,
    onSearchTextChanged: (updatedSearchTerm: String) -> Unit = {},
    onClearClick: () -> Unit = {},
    onDoneClick: () -> Unit = {}
) {
    // The clear button follows focus, not text. It shows whenever the field is focused, even if
    // the field is empty, and hides as soon as focus is lost.
    var showClearButton: Boolean by remember{ mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The Unit key makes the focus request run only once, when SearchBar first enters composition.
    // Effects run after composition, so the focusRequester modifier below is already attached when
    // requestFocus is called.
    LaunchedEffect(Unit, block = {
        focusRequester.requestFocus()
    })
    OutlinedTextField(
       value = searchText,
        onValueChange = onSearchTextChanged,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // This is the only place that writes showClearButton, so the trailing icon's fade
                // in and out is driven entirely by focus changes.
                showClearButton = it.isFocused
            },
        textStyle = MaterialTheme.typography.callout, placeholder = {
            androidx.compose.material.Text(
                text = stringResource(R.string.search_gif),
                style = MaterialTheme.typography.callout.weight(FontWeight.Medium),
            )
        },
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "Search"
            )
        },
        trailingIcon = {
            AnimatedVisibility(
                visible = showClearButton,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // onClearClick only asks the parent to empty the text. Focus stays on the field,
                // so the button stays visible.
                IconButton(
                    onClick = onClearClick,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "Close"
                        )
                    }
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                onDoneClick()
                focusManager.clearFocus()
            }
        ),
        singleLine = true,
        maxLines = 1,
    )
}

/*
 * Renders a coach's full profile screen from the coach view model's UI state. The first overload
 * collects that state, records a screen-tracking event, and passes the state to a stateless
 * overload. The stateless overload shows an error dialog, a loading indicator, or the profile
 * content. The profile content has a header with picture, name and role, then a two-column grid
 * with the bio and media thumbnails. Tapping a thumbnail stores it in saveable state, which opens
 * a fading media dialog until it is dismissed. ExpandableText measures its own layout to decide
 * whether to cut the bio and add a "show more" label.
 */
package com.dordarix.ui.coach

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dordarix.R
import com.dordarix.data.model.local.Media
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.TrackingScreen
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title3
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.AsyncImageView
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.uicomponents.MediaDisplayDialog
import com.dordarix.ui.util.weight

/**
 * Default number of lines shown while collapsed; ExpandableText reads the end of line
 * collapsedMaxLine - 1, so any value used here must be at least 1.
 */
const val DEFAULT_MINIMUM_TEXT_LINE = 10
/**
 * Media thumbnails take one cell each, while every other grid item spans maxLineSpan so it fills
 * both columns.
 */
private const val NUMBER_OF_COLUMNS = 2

/**
 * Stateful entry point that binds the view model to the stateless overload below.
 */
@Composable
fun CoachFullBioScreen(
    viewModel: CoachViewModel,
    upPress: (() -> Unit)? = null
) {
    // Lifecycle-aware collection stops gathering updates while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so tracking fires once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackScreen(TrackingScreen.CoachBio)
    }

    CoachFullBioScreen(
        state = state,
        onErrorShown = viewModel::errorShown,
        upPress = upPress
    )
}

/**
 * Stateless overload that depends only on its parameters, which lets the preview drive it with
 * sample state.
 */
@Composable
fun CoachFullBioScreen(
    modifier: Modifier = Modifier,
    state: CoachUiState,
    onErrorShown: () -> Unit = {},
    upPress: (() -> Unit)? = null
) {
    when (state) {
        is CoachUiState.Error -> {
            // An Error state without a throwable draws nothing at all.
            state.throwable?.let { throwable ->
                ErrorDialog(throwable, onErrorShown)
            }
        }

        is CoachUiState.Loading -> LoadingIndicator()

        is CoachUiState.Success -> {
            // The default saver of rememberSaveable can only store Bundle-compatible values, so
            // Media must be such a type for the open dialog to survive configuration changes.
            var showMedia: Media? by rememberSaveable { mutableStateOf(null) }
            val coachInfo = state.data.coachInfo
            // A Success state whose coachInfo is null renders an empty screen.
            coachInfo?.let { coach ->
                Column(modifier = modifier.systemBarsPadding()) {
                    Box(
                        modifier = Modifier
                            .height(140.dp)
                            .fillMaxWidth()
                            .background(SuApplicationTheme.colors.gray1)
                    ) {
                        AppTopBar(onBackAction = upPress)

                        // The 120dp circle sits at the bottom-left of the 140dp header and is
                        // pushed 15dp lower, so it overhangs the header's lower edge.
                        AsyncImageView(
                            modifier = Modifier
                                .padding(start = 62.dp)
                                .offset(y = 15.dp)
                                .size(120.dp)
                                .clip(CircleShape)
                                .align(Alignment.BottomStart),
                            imageUrl = coach.profilePicUrl,
                            contentDescription = stringResource(R.string.coach_picture),
                            placeholder = painterResource(R.drawable.default_profile)
                        )

                        // A 200dp start padding places the name just past the picture, which ends
                        // at 62 + 120 = 182dp, leaving an 18dp gap.
                        Column(
                            modifier = Modifier
                                .padding(start = 200.dp, bottom = 30.dp)
                                .align(Alignment.BottomStart)
                                .semantics(mergeDescendants = true) {}
                        ) {
                            Text(
                                text = coach.fullName,
                                color = MaterialTheme.colors.onBackground,
                                style = MaterialTheme.typography.title3.weight(FontWeight.W600)
                            )

                            Text(
                                text = coach.roleInfo,
                                color = SuApplicationTheme.elementColors.coachTitleText,
                                style = MaterialTheme.typography.footnote.weight(FontWeight.W400)
                            )
                        }
                    }

                    LazyVerticalGrid(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp),
                        columns = GridCells.Fixed(NUMBER_OF_COLUMNS),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Spacers are added as full-width grid items, because the lazy grid only
                        // lays out items and has no separate padding slots between them.
                        item(span = { GridItemSpan(maxLineSpan) }) { Spacer(padding12Height) }
                        item(span = { GridItemSpan(maxLineSpan) }) { coach.coachInfoBlock() }
                        item(span = { GridItemSpan(maxLineSpan) }) { Spacer(padding12Height) }
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(20.dp)
                            )
                        }

                        // When picMedia is null no thumbnails are added; with an odd count the
                        // last row holds one image.
                        coach.picMedia?.let { mediaList ->
                            items(mediaList) { media ->
                                mediaPicItem(media) { showMedia = it }
                            }
                        }

                        item(span = { GridItemSpan(maxLineSpan) }) { Spacer(padding12Height) }
                    }
                }

                // Visibility follows showMedia, and dismissing the dialog clears it, which runs
                // the fade-out.
                AnimatedVisibility(
                    visible = showMedia != null,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    showMedia?.let { media ->
                        MediaDisplayDialog(
                            onDismiss = { showMedia = null }
                        ) { mediaDisplayContent(media) }
                    }
                }
            }
        }
    }
}

/**
 * Shows text cut to collapsedMaxLine lines with a styled label once the layout reports overflow. A
 * tap then expands it to full length; nothing collapses it again.
 */
@Composable
public fun ExpandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    text: String,
    textColor: Color,
    collapsedMaxLine: Int = DEFAULT_MINIMUM_TEXT_LINE,
    showMoreText: String = stringResource(R.string.show_more_label),
    showMoreStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.W700),
    textAlign: TextAlign? = null
) {
    // All three flags are saved, so the expanded or truncated form persists across configuration
    // changes.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    var isClickable by rememberSaveable { mutableStateOf(false) }
    // Character offset in text where the last collapsed line ends, as set by the layout callback.
    var lastCharIndex by rememberSaveable { mutableIntStateOf(0) }
    // The click is only enabled after overflow is found, so short texts never react to taps.
    Box(
        modifier = Modifier
            .clickable(enabled = isClickable) { isExpanded = true }
            .then(modifier)
    ) {
        val annotatedString = buildAnnotatedString {
            // Until the first layout has reported overflow, the full text is shown, and its
            // measurement decides whether truncation is needed.
            if (isClickable) {
                if (!isExpanded) {
                    // Shorten the visible text so the "show more" label fits on the last collapsed line
                    append(
                        text
                            .substring(0, lastCharIndex)
                            .dropLast(showMoreText.length)
                            .trimEnd { it.isWhitespace() || it == '.' }
                    )
                    withStyle(showMoreStyle) { append(showMoreText) }
                } else {
                    append(text)
                }
            } else {
                append(text)
            }
        }
        // Runs after each layout, but only acts while collapsed and overflowing, so the expanded
        // layout never changes the cut point.
        val textLayoutResultState = { textLayoutResult: TextLayoutResult ->
            if (!isExpanded && textLayoutResult.hasVisualOverflow) {
                isClickable = true
                // getLineEnd takes a zero-based line index, so collapsedMaxLine - 1 is the last
                // visible line.
                lastCharIndex = textLayoutResult.getLineEnd(collapsedMaxLine - 1)
            }
        }
        Text(
            modifier = textModifier
                .fillMaxWidth()
                .animateContentSize(),
            text = annotatedString,
            color = textColor,
            textAlign = textAlign,
            maxLines = if (isExpanded) Int.MAX_VALUE else collapsedMaxLine,
            onTextLayout = textLayoutResultState,
            style = style
        )
    }
}

/**
 * Design-time preview with one sample coach and an empty second list.
 */
@Suppress("unused")
@Preview
@Composable
private fun DefaultPreview() = SuApplicationTheme {
    CoachFullBioScreen(
        state = CoachUiState.Success(
            ProfileInfo(
                coachInfo = ProfileInfo.CoachInfo(
                    fullName = "John Doe",
                    fullBio = "Test",
                    roleInfo = "A role",
                    profilePicUrl = null
                )
            ),
            emptyList(),
        )
    )
}

/**
 * Shared 12dp height modifier for the spacer rows.
 */
private val padding12Height = Modifier.height(12.dp)

/**
 * Renders the coach's fullBio as expandable footnote text.
 */
@Composable
private fun ProfileInfo.CoachInfo.coachInfoBlock() = ExpandableText(
    modifier = Modifier.padding(top = 6.dp),
    text = fullBio,
    style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
    textColor = MaterialTheme.colors.onBackground,
)

/**
 * Fixed 265dp image cell whose click passes its media up to set the dialog state; the content
 * description falls back to a string resource when thumb is null.
 */
@Composable
private fun mediaPicItem(media: Media, onClick: (Media) -> Unit) = AsyncImageView(
    modifier = Modifier
        .height(265.dp)
        .clip(RoundedCornerShape(8.dp))
        .clickable { onClick(media) },
    imageUrl = media.url,
    contentDescription = media.thumb ?: stringResource(id = R.string.media),
)

/**
 * Renders the selected media inside the dialog through CoachMediaContent's Content.
 */
@Composable
private fun mediaDisplayContent(media: Media) = CoachMediaContent(media).Content()

/*
 * Renders the detail view of one weekly check-in from a WeeklyCheckInUiState, showing an error
 * dialog, a loading indicator or the loaded check-in. The view-model overload collects the state
 * flow and hands it to the stateless overload, which does the branching. For loaded data it shows
 * a top bar with the date range, a status pill with the submission time, an optional notes section
 * and the read-only check-in content. The notes section is built from CheckInNote cards holding
 * coach notes, article and video links, and a five-column macro goal table.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norvorio.nutritiontrackersdk.uicomponents.LinkifyText
import com.dordarix.R
import com.dordarix.data.model.local.ArticleLink
import com.dordarix.data.model.local.MacroGoalUpdates
import com.dordarix.data.model.local.WeeklyCheckInInfo
import com.dordarix.ui.chat.CheckInMessageButton
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.body
import com.dordarix.ui.theme.caption1
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title2
import com.dordarix.ui.uicomponents.AppTopBar
import com.dordarix.ui.uicomponents.ErrorDialog
import com.dordarix.ui.uicomponents.LoadingIndicator
import com.dordarix.ui.util.fmtIntValue
import com.dordarix.ui.util.weight

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Collects the view model's uiState in a lifecycle-aware way and passes it to the stateless
 * overload, so recomposition follows each new state; viewModel::errorShown is passed as the
 * dismissal callback for the error dialog.
 */
@Composable
fun CheckInDetailScreen(
    modifier: Modifier = Modifier,
    viewModel: WeeklyCheckInViewModel,
    onMessageClick: (() -> Unit)? = null,
    onBackAction: (() -> Unit)? = null
) {
    CheckInDetailScreen(
        modifier = modifier,
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        onMessageClick = onMessageClick,
        onErrorShown = viewModel::errorShown,
        onBackAction = onBackAction
    )
}

/**
 * Takes the state directly, so it can render any WeeklyCheckInUiState without a view model; every
 * branch of the screen is chosen here from the state's subtype.
 */
@Composable
fun CheckInDetailScreen(
    modifier: Modifier = Modifier,
    state: WeeklyCheckInUiState,
    onMessageClick: (() -> Unit)? = null,
    onErrorShown: () -> Unit = {},
    onBackAction: (() -> Unit)? = null
) {
    when (state) {
        is WeeklyCheckInUiState.Error -> {
            // An Error state whose throwable is null renders nothing at all, not even an empty
            // dialog.
            state.throwable?.let {
                ErrorDialog(it, onErrorShown)
            }
        }
        is WeeklyCheckInUiState.Loading -> {
            LoadingIndicator()
        }
        is WeeklyCheckInUiState.Success -> {
            // checkInData is nullable; when it is null the Success branch draws only the empty
            // surface-coloured Column, without a top bar or content.
            val checkInData = state.data.checkInData
            Column(
                modifier = modifier
                    .systemBarsPadding()
                    .background(MaterialTheme.colors.surface),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // run makes the CheckInData the receiver, so dateFrom, dateTo, status and
                // dateSubmitted below resolve on it and this@run forwards it to the notes section.
                checkInData?.run {
                    // The top bar sits outside the scrolling Column, so it stays fixed while the
                    // check-in body scrolls beneath it.
                    AppTopBar(
                        title = stringResource(R.string.check_in),
                        onBackAction = onBackAction,
                        showDateRange = true,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        checkInDetailDatePattern = "MMM dd, yyyy"
                    )
                    // Only this inner Column scrolls; each call to rememberScrollState keeps its
                    // scroll position across recompositions.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.height(16.dp))
                        // A fixed 58dp status strip: the status pill and the submission timestamp
                        // each get weight 1f, so each takes half the width when both are present.
                        Row(
                            modifier = Modifier
                                .height(58.dp)
                                .fillMaxWidth()
                                .background(SuApplicationTheme.colors.onBackgroundTheme),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // wrapContentWidth(Start) keeps the pill at its natural width on the
                            // left of its half, and the rounded clip is applied before the
                            // background so the fill takes the 45dp pill shape; merging
                            // descendants makes the pill read as one accessibility node.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .wrapContentWidth(Alignment.Start)
                                    .padding(start = 16.dp)
                                    .align(Alignment.CenterVertically)
                                    .clip(RoundedCornerShape(45.dp))
                                    .background(SuApplicationTheme.elementColors.checkInStatusPillBackground)
                                    .semantics(mergeDescendants = true) {}) {
                                // The pill label comes from the status's own string resource, so
                                // every CheckInStatus must supply labelResId.
                                Text(
                                    stringResource(status.labelResId),
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp, vertical = 4.dp)
                                        .align(Alignment.Center),
                                    color = SuApplicationTheme.colors.onBackgroundTheme,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.caption2.weight(FontWeight.W400)
                                )
                            }
                            // When no submission time exists the timestamp is omitted and the
                            // pill, being the only weighted child, takes the whole row.
                            dateSubmitted?.let {
                                Text(
                                    SimpleDateFormat("MM/dd/yyyy @ h:mm aa", Locale.getDefault()).format(it),
                                    modifier = Modifier
                                        .weight(1f)
                                        .wrapContentWidth(Alignment.End)
                                        .align(Alignment.CenterVertically)
                                        .padding(end = 16.dp),
                                    color = MaterialTheme.colors.onPrimary,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.caption1.weight(FontWeight.W600)
                                )
                            }
                        }
                        // A check-in that is still PendingReview has no coach output yet, so its
                        // notes section is left out entirely.
                        if (status !is CheckInStatus.PendingReview) {
                            CheckInNotesSection(
                                checkInData = this@run,
                                onMessageClick = onMessageClick
                            )
                        }
                        // The whole Success state goes to CheckInContent with readOnly set and
                        // UploadImageState.None, so this screen shows the submitted answers
                        // without offering any upload.
                        CheckInContent(
                            info = state,
                            uploadState = UploadImageState.None,
                            readOnly = true
                        )
                    }
                }
            }
        }
        else -> {}
    }
}

/**
 * Stacks optional cards in a fixed order (coach notes, recommended articles, recommended videos,
 * new macro goals) and always ends with the message button; each card appears only when its data
 * is present.
 */
@Composable
fun CheckInNotesSection(
    modifier: Modifier = Modifier,
    checkInData: WeeklyCheckInInfo.CheckInData,
    onMessageClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SuApplicationTheme.elementColors.checkInNotesBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The isNullOrEmpty guard already rules out null, so the elvis fallback below only
        // satisfies the type of text.
        if (!checkInData.coachNotes.isNullOrEmpty()) {
            CheckInNote(title = stringResource(R.string.coach_notes)) {
                LinkifyText(
                    modifier = Modifier.padding(16.dp),
                    text = checkInData.coachNotes ?: "",
                    style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
                    textColor = SuApplicationTheme.elementColors.checkInNotesText
                )
            }
        }
        // Each link pads only its top, so the trailing 16dp spacer supplies the bottom gap inside
        // the card; an empty list hides the card.
        if (checkInData.recommendedArticles.isNotEmpty()) {
            CheckInNote(title = stringResource(R.string.recommended_articles)) {
                checkInData.recommendedArticles.forEach {
                    ArticleLinkText(it)
                }
                Spacer(Modifier.height(16.dp))
            }
        }
        if (checkInData.recommendedVideos.isNotEmpty()) {
            // Videos reuse ArticleLinkText, so each video entry is also shown as an underlined,
            // tappable description.
            CheckInNote(title = stringResource(R.string.recommended_videos)) {
                checkInData.recommendedVideos.forEach {
                    ArticleLinkText(it)
                }
                Spacer(Modifier.height(16.dp))
            }
        }
        // A null newMacroGoals omits the macro goals card.
        checkInData.newMacroGoals?.let {
            CheckInNote(title = stringResource(R.string.macro_goals)) {
                NewMacroGoals(it)
            }
        }
        // The message button is always shown, centred horizontally, even when onMessageClick is
        // null.
        CheckInMessageButton(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .align(Alignment.CenterHorizontally),
            onMessageClick = onMessageClick
        )
    }
}

/**
 * Lays out the macro goals as a table whose five equally weighted columns are always in the order
 * carbs, fat, protein, fiber, calories: values, then labels, a divider, then change amounts.
 * Keeping that order in every row is what lines each change up under its macro.
 */
@Composable
fun NewMacroGoals(goals: MacroGoalUpdates) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each cell gets weight 1f, so the five columns split the row width equally whatever
            // the text length.
            MacroGoalValue(
                modifier = Modifier.weight(1f),
                update = goals.carbs
            )
            MacroGoalValue(
                modifier = Modifier.weight(1f),
                update = goals.fat
            )
            MacroGoalValue(
                modifier = Modifier.weight(1f),
                update = goals.protein
            )
            MacroGoalValue(
                modifier = Modifier.weight(1f),
                update = goals.fiber
            )
            MacroGoalValue(
                modifier = Modifier.weight(1f),
                update = goals.calories
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Labels repeat the same column order as the values so each name sits under its
            // amount; a missing macro shows "-" in both rows.
            MacroGoalLabel(
                modifier = Modifier.weight(1f),
                update = goals.carbs
            )
            MacroGoalLabel(
                modifier = Modifier.weight(1f),
                update = goals.fat
            )
            MacroGoalLabel(
                modifier = Modifier.weight(1f),
                update = goals.protein
            )
            MacroGoalLabel(
                modifier = Modifier.weight(1f),
                update = goals.fiber
            )
            MacroGoalLabel(
                modifier = Modifier.weight(1f),
                update = goals.calories
            )
        }
        // The divider reuses the notes text colour at 30% alpha so it reads as a faint rule inside
        // the card.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = SuApplicationTheme.elementColors.checkInNotesText.copy(alpha = .3f)
        )
        // The change row is hidden only when every macro is present and unchanged
        if (goals.carbs?.change != 0f || goals.fat?.change != 0f || goals.protein?.change != 0f
                || goals.fiber?.change != 0f || goals.calories?.change != 0f) {
            // A macro that is null compares unequal to 0f through the safe call, so a single
            // missing macro is enough to show this row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                MacroGoalChange(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    update = goals.carbs
                )
                MacroGoalChange(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    update = goals.fat
                )
                MacroGoalChange(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    update = goals.protein
                )
                MacroGoalChange(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    update = goals.fiber
                )
                MacroGoalChange(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    update = goals.calories
                )
            }
        }
    }
}

/**
 * Shows the macro's goal value followed by its unit string when the macro type has a unitResId,
 * and no suffix when it has none; a null update shows "-".
 */
@Composable
fun MacroGoalValue(modifier: Modifier, update: MacroGoalUpdates.MacroUpdate?) {
    Text(
        text = update?.run { macro.value.fmtIntValue() + (macro.type.unitResId?.run { stringResource(this) } ?: "") }
            ?: "-",
        modifier = modifier,
        color = SuApplicationTheme.elementColors.checkInNotesText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body.weight(FontWeight.W600)
    )
}

/**
 * Shows the macro type's label, or "-" when the update is null, so the label row keeps five cells.
 */
@Composable
fun MacroGoalLabel(modifier: Modifier, update: MacroGoalUpdates.MacroUpdate?) {
    Text(
        text = update?.run { stringResource(macro.type.labelResId) } ?: "-",
        modifier = modifier,
        color = SuApplicationTheme.elementColors.checkInMacroGoalsText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.footnote.weight(FontWeight.W600)
    )
}

/**
 * Shows how a goal moved: a positive change gets a "+" prefix, zero shows the no_change string,
 * and any other value is formatted with the same unit suffix as MacroGoalValue.
 */
@Composable
fun MacroGoalChange(modifier: Modifier, update: MacroGoalUpdates.MacroUpdate?) {
    Text(
        text = if (update != null) {
            // For example, change 0f yields only the no_change text, while a positive change
            // yields "+", the formatted number and the unit; a negative change gets no prefix from
            // this code.
            val noUpDown = update.change == 0f
            (if (update.change > 0f) "+" else "") + (if (noUpDown) stringResource(R.string.no_change)
            else update.change.fmtIntValue() + (update.macro.type.unitResId?.run { stringResource(this) } ?: ""))
        } else {
            "-"
        },
        modifier = modifier,
        color = SuApplicationTheme.elementColors.checkInMacroGoalsText,
        textAlign = TextAlign.Center,
        style = if (update?.change == 0f)
            MaterialTheme.typography.caption2.weight(FontWeight.W600)
        else
            MaterialTheme.typography.body.weight(FontWeight.W600)
    )
}

/**
 * Renders a link description as underlined text that opens link.uri when tapped.
 */
@Composable
fun ArticleLinkText(link: ArticleLink) {
    // The handler is read from the composition here because the onClick lambda runs outside
    // composition and cannot read CompositionLocals itself.
    val uriHandler = LocalUriHandler.current
    // The whole description is one span, and onClick ignores the tapped offset, so a tap anywhere
    // on the text opens the same URI.
    ClickableText(
        text = AnnotatedString(link.description, SpanStyle(
            color = SuApplicationTheme.elementColors.checkInNotesText,
            textDecoration = TextDecoration.Underline
        )),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
        onClick = {
            uriHandler.openUri(link.uri)
        }
    )
}

/**
 * Wraps content in a titled card: a bold title above a rounded, bordered box on the notes
 * background. The content lambda runs in ColumnScope, so callers can use column-only modifiers
 * such as align.
 */
@Composable
fun CheckInNote(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(SuApplicationTheme.elementColors.checkInNotesBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The three padding calls add up to 16dp top, 16dp on each side and 12dp below the title.
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            color = SuApplicationTheme.elementColors.checkInNotesText,
            style = MaterialTheme.typography.title2.weight(FontWeight.W700)
        )
        // Horizontal padding comes before background and border, so the box is inset 16dp from
        // each side and its fill and 1dp border are both drawn in the same 10dp rounded shape.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(
                    SuApplicationTheme.elementColors.checkInNotesElementBackground,
                    RoundedCornerShape(10.dp)
                )
                .border(
                    BorderStroke(1.dp, SuApplicationTheme.colors.primaryLightTheme),
                    RoundedCornerShape(10.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

/**
 * The preview wraps an empty body in the app theme, so it draws nothing from this screen.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}

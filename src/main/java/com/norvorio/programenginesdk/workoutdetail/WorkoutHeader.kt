/*
 * Renders the top of a workout detail screen from one Workout value: an info header, a collapsible
 * description, an optional recommender line, and then either a completed summary or a card of
 * pending attributes. WorkoutHeader picks the branch from workout.isComplete and hands pieces of
 * the workout to private section composables, most of which draw nothing when their data is null
 * or empty. The startButtonEnabled state is passed both to InfoHeaderWorkout and to the customizer
 * icon in InProgressSection, which ignores taps while it is false. Several sections collapse their
 * children into one screen reader label with clearAndSetSemantics and attach click labels that
 * name the pending action.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.Workout
import com.norvorio.programenginesdk.theme.SdkIcons
import com.norvorio.programenginesdk.theme.brandBlurple
import com.norvorio.programenginesdk.theme.brandLightGrey
import com.norvorio.programenginesdk.theme.brandNeutralBlack
import com.norvorio.programenginesdk.theme.brandWhite
import com.norvorio.programenginesdk.theme.caption1
import com.norvorio.programenginesdk.theme.caption3
import com.norvorio.programenginesdk.theme.customDarkerGrey
import com.norvorio.programenginesdk.theme.customDarkestGrey
import com.norvorio.programenginesdk.theme.defaultRegularFootnote
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.getIcon
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.greyscalePureBlack
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.title3
import com.norvorio.programenginesdk.uicomponents.headers.InfoHeaderWorkout
import com.norvorio.programenginesdk.uicomponents.headers.SummaryAttributeRows
import com.norvorio.programenginesdk.uicomponents.headers.TaskAttributeCell
import com.norvorio.programenginesdk.uicomponents.misc.AdaptiveLayoutHeader
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Within this file the nullable callbacks are called with ?.invoke, so passing null leaves the
 * related tap target in place but makes it do nothing.
 */
@Composable
fun WorkoutHeader(
    modifier: Modifier = Modifier,
    workout: Workout,
    onCustomizerClick: (() -> Unit)? = null,
    onFavoriteClick: (() -> Unit)? = null,
    startButtonEnabled: MutableState<Boolean>,
    onComplete: (() -> Unit)? = null
) {

    Column(modifier = modifier) {
        // A null creatorAvatarUrl becomes an empty string before it reaches the header.
        InfoHeaderWorkout(
            title = workout.title,
            creator = workout.creator,
            creatorAvatarUrl = workout.creatorAvatarUrl ?: "",
            badge = workout.badge,
            isLiked = workout.isLiked,
            startButtonEnabled = startButtonEnabled,
            onComplete = onComplete,
            onFavoriteClick = onFavoriteClick,
            isCompleted = workout.isComplete,
            isSmartWorkout = workout.isSmartWorkout
        )

        // A null description skips the whole block; an empty one still renders an empty Text with
        // its 16dp bottom padding, because an empty string splits into one piece and is never
        // truncated.
        workout.description?.apply {
            // Word count comes from splitting on single spaces, so runs of spaces or newlines
            // count differently than visible words. Above 15 pieces the text starts
            // collapsed: a 20-word description shows its first 15 words, then "... " and the bold
            // show-more label.
            val shouldTruncate = this.split(" ").size > 15
            // remember has no key, so the flag survives recompositions; it starts true for short
            // texts, which are then always shown in full, and false for long ones.
            var expanded by remember {
                mutableStateOf(value = !shouldTruncate)
            }
            val showMoreText = sdkStrings.getString(LocalizationKey.ShowMoreText)

            // When expanded, the full text is shown with no collapse label; collapsing still works
            // because the clickable modifier stays attached whenever shouldTruncate is true.
            val annotatedText = buildAnnotatedString {
                if (expanded) {
                    append(text = this@apply)
                } else {
                    val truncatedText =
                        this@apply.split(" ").take(n = 15).joinToString(separator = " ")
                    append(text = "$truncatedText... ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(text = showMoreText)
                    }
                }
            }
            // The click label names what the next tap will do, collapse when expanded and expand
            // when collapsed, so screen readers announce the pending action.
            val descriptionDescription = if (expanded) {
                sdkStrings.getString(LocalizationKey.AdaCollapseDescription)
            } else {
                sdkStrings.getString(LocalizationKey.AdaExpandDescription)
            }
            // Short descriptions get no clickable modifier, so they expose no click action and
            // cannot toggle.
            val clickableModifier = if (shouldTruncate) {
                Modifier.clickable(
                    onClickLabel = descriptionDescription,
                    onClick = { expanded = !expanded }
                )
            } else {
                Modifier
            }
            Text(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .then(clickableModifier),
                text = annotatedText,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.defaultRegularFootnote
            )
        }

        // The recommender line appears only for workouts that are neither smart nor complete and
        // have a non-empty recommender name.
        if (!workout.isSmartWorkout && !workout.isComplete && workout.recommender.isNotEmpty()) {
            Divider()
            // The visible caption and the spoken label share this one string: the localized
            // RecommendedBy prefix, a space, then the recommender name.
            val recommenderDescription =
                sdkStrings.getString(LocalizationKey.RecommendedBy) + " ${workout.recommender}"
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clearAndSetSemantics {
                        contentDescription = recommenderDescription
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                AsyncImageView(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape),
                    imageUrl = workout.recommenderAvatarUrl,
                )
                Text(
                    text = recommenderDescription,
                    color = customDarkerGrey,
                    style = MaterialTheme.typography.caption3
                )
            }
        }
        // Completed workouts show the summary and equipment list without a card; here
        // EquipmentSection gets no horizontal padding, unlike the card branch below.
        if (workout.isComplete) {
            Column {
                Divider(modifier = Modifier.padding(bottom = 16.dp))
                SummarySection(workout = workout, onComplete = onComplete)
                EquipmentSection(equipment = workout.equipment)
                Spacer(modifier = Modifier.height(height = 16.dp))
            }
        } else {
            //Hide the card when there is no equipment and all other properties are empty
            //Prevents rendering an empty card
            val shouldHideCard =
                workout.equipment.isEmpty() &&
                        workout.bodyFocus.isNullOrEmpty() &&
                        workout.duration.isNullOrEmpty() &&
                        workout.intensity.isNullOrEmpty() &&
                        workout.location.isNullOrEmpty()
            if (!shouldHideCard) {
                Card(modifier = Modifier.fillMaxWidth(), elevation = 4.dp) {
                    Column {
                        //Only shows the top row when at least 1 property exists
                        val shouldHideTopRow =
                            workout.duration.isNullOrEmpty() &&
                                workout.intensity.isNullOrEmpty() &&
                                workout.location.isNullOrEmpty()

                        if (!shouldHideTopRow) {
                            // Large text means a font scale above 1.15 or a density above 3; for
                            // example fontScale 1.3 with density 2.75 counts as large. In that
                            // case isNoEditing is forced true, which hides the customizer icon
                            // even when the workout allows editing.
                            val isLargeFont =
                                LocalDensity.current.fontScale > 1.15f || LocalDensity.current.density > 3f
                            InProgressSection(
                                duration = workout.duration,
                                intensity = workout.intensity,
                                location = workout.location,
                                isNoEditing = workout.isNoEditing || isLargeFont,
                                onCustomizerClick = onCustomizerClick,
                                actionEnabled = startButtonEnabled
                            )
                        }
                        // EquipmentSection and BodyFocusSection render nothing for empty data, so
                        // the card may hold only the top row and the closing spacer.
                        EquipmentSection(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            equipment = workout.equipment
                        )
                        BodyFocusSection(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            bodyFocus = workout.bodyFocus
                        )
                        // The spacer adds bottom padding inside the card whichever sections
                        // rendered above it.
                        Spacer(modifier = Modifier.height(height = 16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws a heart that crossfades between filled and outlined icons when isLiked changes, inside a
 * Box that carries the tap and the accessibility labels. The content description states the
 * current state while onClickLabel states what a tap will do, so a liked workout is read as liked
 * with an unlike action. A null onClick keeps the Box clickable but a tap does nothing. The Image
 * has a null content description because the Box supplies the label.
 */
@Composable
internal fun AnimatedFavoriteButton(
    modifier: Modifier,
    isLiked: Boolean,
    onClick: (() -> Unit)?
) {
    val contentDescription = if (isLiked) {
        sdkStrings.getString(LocalizationKey.AdaWorkoutLiked)
    } else {
        sdkStrings.getString(LocalizationKey.AdaWorkoutNotLiked)
    }
    val a11yLabelAction = if (isLiked) {
        sdkStrings.getString(LocalizationKey.AdaActionUnlike)
    } else {
        sdkStrings.getString(LocalizationKey.AdaActionLike)
    }
    Box(
        modifier = modifier
            .clickable(
                onClickLabel = a11yLabelAction,
                onClick = { onClick?.invoke() }
            )
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
                // Role.Button makes accessibility services present the Box as a button.
                role = Role.Button
            }
    ) {
        // AnimatedContent keys on isLiked; each state composes its own Image, and fadeIn
        // togetherWith fadeOut blends the outgoing and incoming icons instead of swapping the
        // painter in place.
        AnimatedContent(
            targetState = isLiked,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = ""
        ) { liked ->
            Image(
                painter = painterResource((if (liked) SdkIcons.HeartFill else SdkIcons.Heart).getIcon()),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Shows the Summary title with a completion mark and date as its sub-header, then the summary
 * attribute rows when workout.summary is non-null. The subHeader lambda receives a Modifier from
 * AdaptiveLayoutHeader and applies it to its Row.
 */
@Composable
private fun SummarySection(workout: Workout, onComplete: (() -> Unit)? = null) {
    Column {
        AdaptiveLayoutHeader(
            header = {
                Text(
                    text = sdkStrings.getString(LocalizationKey.Summary),
                    style = MaterialTheme.typography.title3
                )
            },
            subHeader = {
                Row(
                    modifier = it,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Smart workouts get a plain check mark; for others the mark is a tap target
                    // labeled with the mark-as-not-done string that calls onComplete.
                    val contentModifier =
                        if (workout.isSmartWorkout) {
                            Modifier
                        } else {
                            Modifier.clickable(
                                onClickLabel = sdkStrings.getString(LocalizationKey.AdaMarkAsNotDone),
                                onClick = {
                                    onComplete?.invoke()
                                }
                            )
                        }

                    // clip comes before background so the aqua fill stays inside the circle, and
                    // the clickable is added last so its press indication is clipped too.
                    Image(
                        modifier = Modifier
                            .size(size = 16.dp)
                            .clip(shape = CircleShape)
                            .background(
                                color = sdkColors.getColor("aqua"),
                                shape = CircleShape
                            )
                            .then(contentModifier),
                        contentDescription = "Completed",
                        painter = painterResource(id = getIcon(SdkIcons.Check)),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                    // completedInt is read as epoch milliseconds; null falls back to millisecond
                    // zero, and the instant is converted in the device's default zone, so the
                    // printed day depends on that zone.
                    val currentDate = workout.completedInt
                    // The pattern prints month and day without leading zeros and a four-digit
                    // year, always in month/day/year order whatever the locale.
                    val formatter = DateTimeFormatter.ofPattern("M/d/yyyy")
                    // The text is the localized CompletedOn label, a colon, a line break, a space,
                    // then the formatted date.
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = "${
                            sdkStrings.getString(LocalizationKey.CompletedOn)
                        }:\n ${formatter.format(OffsetDateTime.ofInstant(
                            Instant.ofEpochMilli(currentDate ?: 0L),
                            ZoneId.systemDefault()
                        ))}",
                        style = MaterialTheme.typography.caption3
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(height = 16.dp))
        workout.summary?.apply {
            SummaryAttributeRows(data = this)
        }
    }
}

/**
 * Renders a grey bar with up to three attribute cells for duration, intensity and location, plus
 * an optional settings icon that opens the customizer. A null value skips both its cell and its
 * line in the spoken description, while a non-null empty string still gets both. isLargeFont is
 * recomputed here with the same thresholds as in WorkoutHeader and switches each TaskAttributeCell
 * to its column layout.
 */
@Composable
private fun InProgressSection(
    duration: String? = null,
    intensity: String? = null,
    location: String? = null,
    isNoEditing: Boolean = true,
    onCustomizerClick: (() -> Unit)?,
    actionEnabled: MutableState<Boolean>,
) {
    val isLargeFont =
        LocalDensity.current.fontScale > 1.15f || LocalDensity.current.density > 3f
    val durationText =
        if (duration != null) "${sdkStrings.getString(LocalizationKey.WorkoutDuration)} $duration" else ""
    val intensityText =
        if (intensity != null) "${sdkStrings.getString(LocalizationKey.WorkoutIntensity)} $intensity" else ""
    val locationText =
        if (location != null) "${sdkStrings.getString(LocalizationKey.WorkoutLocation)} $location" else ""
    // The three parts are joined with " \n " even when some are empty; with only duration set, the
    // label is the details title, the duration line, then two blank lines.
    val combinedDescription =
        if (durationText.isNotEmpty() || intensityText.isNotEmpty() || locationText.isNotEmpty()) {
            "${sdkStrings.getString(LocalizationKey.AdaWorkoutDetails)} \n $durationText \n $intensityText \n $locationText"
        } else {
            ""
        }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = brandLightGrey)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the cells all width left over after the settings icon, and
        // clearAndSetSemantics replaces the cells' own semantics with the combined description
        // marked as a heading.
        Row(
            modifier = Modifier
                .weight(1f)
                .clearAndSetSemantics {
                    contentDescription = combinedDescription
                    heading()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val taskAttributeStyle =
                MaterialTheme.typography.caption3.copy(fontWeight = FontWeight.Bold, lineHeight = 18.sp)
            if (duration != null) {
                TaskAttributeCell(
                    label = duration,
                    icon = R.drawable.icon_stopwatch,
                    textColor = brandNeutralBlack,
                    iconColor = customDarkestGrey,
                    textStyle = taskAttributeStyle,
                    useColumn = isLargeFont
                )
            }
            if (intensity != null) {
                // Matching upper-cases the value in the default locale, so "Easy" and "very easy"
                // both get the low meter, "Very Hard" the high one, and any other value, such as
                // "Moderate", falls back to the medium icon.
                val intense = when (intensity.uppercase(Locale.getDefault())) {
                    "EASY" -> R.drawable.icon_meter_low
                    "HARD" -> R.drawable.icon_meter_high
                    "VERY EASY" -> R.drawable.icon_meter_low
                    "VERY HARD" -> R.drawable.icon_meter_high
                    else -> R.drawable.icon_meter_medium
                }
                TaskAttributeCell(
                    label = intensity,
                    icon = intense,
                    textColor = brandNeutralBlack,
                    iconColor = customDarkestGrey,
                    textStyle = taskAttributeStyle,
                    useColumn = isLargeFont
                )
            }
            if (location != null) {
                TaskAttributeCell(
                    label = location,
                    icon = R.drawable.icon_gym,
                    textColor = brandNeutralBlack,
                    iconColor = customDarkestGrey,
                    textStyle = taskAttributeStyle,
                    useColumn = isLargeFont
                )
            }
        }
        // The icon is left out entirely when isNoEditing is true, which WorkoutHeader sets for
        // non-editable workouts or large text.
        if (!isNoEditing) {
            val modifiers = Modifier
                .padding(start = 16.dp)
                .clickable(
                    onClickLabel = sdkStrings.getString(LocalizationKey.AdaOpenWorkoutCustomizer),
                    onClick = {
                        if (actionEnabled.value) {
                            // Taps while actionEnabled is false are dropped, though the icon stays
                            // clickable and keeps its click label.
                            onCustomizerClick?.invoke()
                        }
                    }
                )

            Image(
                modifier = modifiers,
                imageVector = Icons.Default.Settings,
                contentDescription = sdkStrings.getString(LocalizationKey.AdaCustomizeWorkout),
                colorFilter = ColorFilter.tint(if (actionEnabled.value) brandBlurple else brandWhite)
            )
        }
    }
}


/**
 * Shows a titled body focus text only for a non-null, non-empty value. Title and text are read as
 * one label, the title, a newline, then the text, because clearAndSetSemantics hides the two Text
 * nodes.
 */
@Composable
private fun BodyFocusSection(modifier: Modifier = Modifier, bodyFocus: String?) {
    bodyFocus?.apply {
        val bodyFocusTitle = sdkStrings.getString(LocalizationKey.BodyFocus)
        val combinedDescription = bodyFocusTitle + "\n" + this
        if (this.isNotEmpty()) {
            Column(
                modifier = modifier
                    .clearAndSetSemantics {
                        contentDescription = combinedDescription
                    }
            ) {
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = bodyFocusTitle,
                    style = MaterialTheme.typography.title3
                )
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .wrapContentSize(),
                    text = this@apply,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.caption1
                )
            }
        }
    }
}

/**
 * Lists equipment names in a horizontally scrolling row under a title, or draws nothing for an
 * empty list. isTraversalGroup makes screen readers visit the title and every item before moving
 * past the section.
 */
@Composable
private fun EquipmentSection(
    modifier: Modifier = Modifier,
    equipment: List<String>
) {
    if (equipment.isNotEmpty()) {
        Column(
            modifier = modifier.semantics {
                isTraversalGroup = true
            }
        ) {
            // The localized title is lower-cased and then its first character upper-cased, so
            // "EQUIPMENT" and "equipment" both become "Equipment".
            val title = sdkStrings.getString(LocalizationKey.Equipment).lowercase().replaceFirstChar { it.uppercase() }

            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = title,
                color = greyscalePureBlack,
                style = MaterialTheme.typography.title3
            )
            LazyRow(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // No key is given, so items are tracked by position; duplicate names are allowed
                // and each gets its own Text.
                items(equipment) { item ->
                    Text(
                        text = item,
                        style = MaterialTheme.typography.caption1
                    )
                }
            }
        }
    }
}

/*
 * Renders a transparent, zero-elevation top bar pushed below the status bar, with an optional
 * faint divider under it. Inside one full-width Box, an optional back button sits at the start. A
 * centred column holds an optional single-line title and an optional pill showing a date range.
 * The settings and check-in buttons are both aligned to the centre-end. A button whose callback is
 * null still shows but does nothing when tapped. The three previews wrap the bar in the app theme
 * to show the default, settings and check-in layouts.
 */
package com.dordarix.ui.uicomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.History
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.utils.withCapScaledSp
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.callout
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.isScreenEnlarged
import com.dordarix.ui.util.weight
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    showBackButton: Boolean = true,
    backButtonIcon: ImageVector = Icons.Rounded.ArrowBack,
    onBackAction: (() -> Unit)? = null,
    showSettingsButton: Boolean = false,
    settingsButtonIcon: ImageVector = Icons.Default.Close,
    onSettingsClick: (() -> Unit)? = null,
    showCheckInButton: Boolean = false,
    checkInButtonIcon: ImageVector = Icons.Rounded.History,
    onCheckInHistoryClick: (() -> Unit)? = null,
    showDateRange: Boolean = false,
    dateFrom: Long? = null,
    dateTo: Long? = null,
    checkInDetailDatePattern: String? = null,
    showDivider: Boolean = true,
) {
    // Spacing in dp, used as the pill's top gap and as the vertical padding of its text on screens
    // that are not enlarged.
    val topAppBarInset = 4f

    Column {
        TopAppBar(
            modifier = modifier.statusBarsPadding(),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
            contentColor = MaterialTheme.colors.onBackground
        ) {
            Box(
                Modifier.fillMaxWidth()
            ) {
                // showBackButton defaults to true, so callers must pass false to hide the button.
                if (showBackButton) {
                    IconButton(
                        onClick = { onBackAction?.let { it() } },
                        Modifier
                            .align(Alignment.CenterStart)
                            .size(48.dp)
                    ) {
                        Icon(
                            backButtonIcon,
                            stringResource(R.string.back)
                        )
                    }
                }
                // Because it fills the Box and centres vertically, the title and pill sit in the
                // middle of the bar height, layered under the side buttons rather than laid out
                // beside them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Center
                ) {
                    if (title != null) {
                        val localTitle = weight(MaterialTheme.typography.callout, FontWeight.Medium)
                        // The title is limited to 75% of the width and centred, leaving 12.5% on
                        // each side for the buttons; longer text is cut to one ellipsized line. It
                        // takes the withCapScaledSp style whenever showDateRange is true, even if
                        // the pill ends up hidden.
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth(0.75f)
                                .align(Alignment.CenterHorizontally),
                            style = if (showDateRange)
                                localTitle.withCapScaledSp()
                            else localTitle,
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colors.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    // The pill appears only when all four conditions hold. For example,
                    // showDateRange = true with dateTo = null shows no pill, yet the title still
                    // switches style.
                    if (showDateRange && dateFrom != null && dateTo != null && checkInDetailDatePattern?.isNotEmpty() == true) {
                        // mergeDescendants makes the pill and its text one accessibility node. The
                        // 45dp corner radius rounds the ends of the short pill.
                        Box(
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = topAppBarInset.dp)
                                .clip(RoundedCornerShape(45.dp))
                                .background(SuApplicationTheme.elementColors.checkInDateBoxBackground)
                                .semantics(mergeDescendants = true) {}
                        ) {
                            // Both values are formatted as epoch milliseconds with the same
                            // pattern in the device's default locale. For example, the pattern "d
                            // MMM" yields something like "3 Mar - 9 Mar". SimpleDateFormat throws
                            // IllegalArgumentException for a malformed pattern. Two formatters are
                            // built on each recomposition.
                            val textDateRange =
                                SimpleDateFormat(
                                    checkInDetailDatePattern,
                                    Locale.getDefault()
                                ).format(dateFrom) +
                                        " - " +
                                        SimpleDateFormat(
                                            checkInDetailDatePattern,
                                            Locale.getDefault()
                                        ).format(dateTo)
                            // When isScreenEnlarged() is true, the vertical padding drops from 4dp
                            // to 1dp, which keeps the pill shorter.
                            Text(
                                text = textDateRange,
                                modifier = Modifier
                                    .padding(
                                        horizontal = 12.dp,
                                        vertical = if (isScreenEnlarged()) 1.dp else topAppBarInset.dp
                                    )
                                    .align(Alignment.Center),
                                style = weight(MaterialTheme.typography.caption2, FontWeight.W400).withCapScaledSp(),
                                textAlign = TextAlign.Center,
                                color = SuApplicationTheme.colors.onBackgroundTheme
                            )
                        }
                    }
                }
                // The default icon is Close, while the content description always comes from
                // R.string.settings.
                if (showSettingsButton) {
                    IconButton(
                        onClick = { onSettingsClick?.let { it() } },
                        Modifier
                            .align(Alignment.CenterEnd)
                            .size(48.dp)
                    ) {
                        Icon(
                            settingsButtonIcon,
                            stringResource(R.string.settings)
                        )
                    }
                }
                // RoundedCornerShape(50) is 50 percent, which makes the 40dp button a circle. Zero
                // content padding centres the icon. This button shares the centre-end alignment of
                // the settings button, with an extra 8dp end padding.
                if (showCheckInButton) {
                    OutlinedButton(
                        onClick = { onCheckInHistoryClick?.let { it() } },
                        Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp)
                            .size(40.dp),
                        shape = RoundedCornerShape(50),
                        border = BorderStroke(1.dp, SuApplicationTheme.colors.gray3),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onBackground),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Icon(
                            checkInButtonIcon,
                            stringResource(R.string.check_in_history)
                        )
                    }
                }
            }
        }
        // The divider sits outside TopAppBar, so the status-bar padding does not apply to it. It
        // is 1dp thick at 12% of the onBackground colour.
        if (showDivider)
            Divider(
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.12f),
                thickness = 1.dp
            )
    }
}

/**
 * Shows the defaults: a back button with no action, no title, and the divider.
 */
@Preview
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
        AppTopBar()
    }
}

/**
 * Shows the Close-icon settings button at the end alongside the default back button.
 */
@Preview
@Composable
private fun WithSettingsAndDividerPreview() {
    SuApplicationTheme {
        AppTopBar(
            showSettingsButton = true,
            showDivider = true
        )
    }
}

/**
 * Shows the circular outlined check-in history button at the end alongside the default back
 * button.
 */
@Preview
@Composable
private fun WithCheckinButtonPreview() {
    SuApplicationTheme {
        AppTopBar(
            showCheckInButton = true,
            showDivider = true
        )
    }
}

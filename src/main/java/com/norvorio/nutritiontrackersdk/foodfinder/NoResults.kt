/*
 * Composables for a "no results" panel, with NoResults laying out a title, an optional close icon,
 * an optional description and up to two buttons, each shown only when its callback or text is
 * non-null. NotFoundDialog turns isRetry into a NoResultsDialogType, picks the description and
 * primary button text for that type from string resources, and hosts NoResults inside a Dialog on
 * a rounded surface background. Both previews render inside SdkTheme so the SdkTheme typography
 * and colors resolve.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

/**
 * The title is always drawn, while every other element depends on a nullable argument. Default
 * texts come from stringResource during composition. With all defaults, no button and no close
 * icon appear, because every callback defaults to null.
 */
@Composable
fun NoResults(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.sorry),
    description: String? = stringResource(R.string.not_found_description),
    primaryBtnCopy: String = stringResource(R.string.create_a_custom_food),
    secondaryBtnCopy: String = "",
    onPrimaryBtnClick: (() -> Unit)? = null,
    onSecondaryBtnClick: (() -> Unit)?  =null,
    onDismiss: (() -> Unit)?  =null,
) {

    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The title has weight 0.9 with fill, and the close button has weight 0.1 without fill.
        // With onDismiss null, the title is the only weighted child and takes the full row width,
        // so centred text stays centred.
        Row {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp)
                    .weight(0.9f),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = SdkTheme.typography.calloutSemibold.copy(fontWeight = FontWeight.W700)
            )
            // The icon button is added only when a dismiss callback exists, and clicking it
            // invokes that callback.
            onDismiss?.let {
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(0.1f, false),
                    onClick = { onDismiss() }
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.content_description))
                }
            }
        }

        // Passing null for description removes the line entirely, while the default supplies the
        // not-found text.
        description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = 4.dp),
                color = SdkTheme.colors.greyText,
                textAlign = TextAlign.Center,
                style = SdkTheme.typography.footnoteRegular
            )
        }

        // The 16dp top padding separates the primary button from the text above it, and the button
        // fills the column width.
        onPrimaryBtnClick?.let {
            Button(
                onClick = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
            ) {
                Text(
                    text = primaryBtnCopy,
                    color = MaterialTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = SdkTheme.typography.footnoteRegular.copy(fontWeight = FontWeight.W700)
                )
            }
        }

        // The secondary button has no top padding, so it sits directly under the primary one. It
        // uses the onPrimary color as its background to contrast with the primary button.
        onSecondaryBtnClick?.let {
            Button(
                onClick = it,
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.onPrimary)
            ) {
                Text(
                    text = secondaryBtnCopy,
                    color = MaterialTheme.colors.onSecondary,
                    style = SdkTheme.typography.footnoteRegular.copy(fontWeight = FontWeight.W700)
                )
            }
        }
    }
}

/**
 * isRetry false gives the initial description with a "try scanning again" button, and true gives
 * the retry description with a "create a custom food" button. Because onDismiss defaults to an
 * empty lambda rather than null, the close icon always shows here. Back presses, outside taps and
 * the icon all route to the same onDismiss.
 */
@Composable
fun NotFoundDialog(
    isRetry: Boolean,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    val type = if (isRetry) NoResultsDialogType.RETRY else NoResultsDialogType.INITIAL

    val description = when (type) {
        NoResultsDialogType.INITIAL -> stringResource(R.string.scanner_not_found_description)
        NoResultsDialogType.RETRY -> stringResource(R.string.scanner_not_found_description_retry)
    }

    val primaryBtnCopy = when (type) {
        NoResultsDialogType.INITIAL -> stringResource(R.string.try_scanning_again)
        NoResultsDialogType.RETRY -> stringResource(R.string.create_a_custom_food)
    }

    // Dialog adds no background of its own here, so the Column paints the surface color with 10dp
    // corners and 16dp padding. No secondary callback is passed, so only the primary button
    // appears.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.colors.surface,
                    RoundedCornerShape(10.dp)
                )
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            NoResults(
                modifier = Modifier.wrapContentWidth(),
                title = stringResource(R.string.scanner_not_found_title),
                description = description,
                primaryBtnCopy = primaryBtnCopy,
                onPrimaryBtnClick = onPrimaryClick,
                onDismiss = onDismiss
            )
        }
    }
}

/**
 * Both callbacks are given so the preview shows both buttons with the default texts.
 */
@Preview
@Composable
fun NoResultsPreview() {
    SdkTheme {
        NoResults(
            onPrimaryBtnClick = {},
            onSecondaryBtnClick = {}
        )
    }
}

/**
 * The preview shows the initial, non-retry variant of the dialog.
 */
@Preview
@Composable
fun NoResultsDialogPreview() {
    SdkTheme {
        NotFoundDialog(
            isRetry = false,
            onPrimaryClick = {},
            onDismiss = {},
        )
    }
}

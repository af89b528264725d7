/*
 * Shows a rounded "coming soon" card inside the SDK theme. It stacks a three-part localized title,
 * a localized subtitle and a primary button in one centered column. The title's middle part is
 * drawn in the theme colour looked up by the key "blurple". The button only forwards clicks to an
 * optional back callback.
 */
package com.norvorio.programenginesdk.comingsoon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.theme.SdkTheme
import com.norvorio.programenginesdk.theme.caption2
import com.norvorio.programenginesdk.theme.getColor
import com.norvorio.programenginesdk.theme.sdkColors
import com.norvorio.programenginesdk.theme.sdkStrings
import com.norvorio.programenginesdk.theme.getString
import com.norvorio.programenginesdk.theme.title2
import com.norvorio.programenginesdk.uicomponents.buttons.PrimaryButton

/**
 * The caller's modifier goes to the inner Column, not the Surface, so any size or background it
 * sets sits inside the rounded shape.
 */
@Composable
fun ComingSoon(modifier: Modifier = Modifier, onBackPressed: (() -> Unit)? = null) {
    // Wrapping in SdkTheme means the typography and colour lookups below come from that theme,
    // whatever theme the caller uses.
    SdkTheme {
        Surface(shape = RoundedCornerShape(16.dp)) {
            // The fixed padding is chained after the caller's modifier, so it is added inside
            // whatever the caller already set.
            Column(
                modifier = modifier.padding(
                    start = 35.dp,
                    end = 35.dp,
                    top = 28.dp,
                    bottom = 33.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The newline puts parts two and three together on the second line, where
                        // the trailing space below keeps them apart.
                        append(getString(sdkStrings, LocalizationKey.ComingSoonTitle1) + "\n")

                        // withStyle colours only the text appended inside this block; part three
                        // goes back to Color.Black.
                        withStyle(style = SpanStyle(color = getColor(sdkColors, "blurple"))) {
                            append(
                                getString(
                                    sdkStrings,
                                    LocalizationKey.ComingSoonTitle2
                                ) + " "
                            )
                        }

                        append(getString(sdkStrings, LocalizationKey.ComingSoonTitle3))
                    },
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    style = MaterialTheme.typography.title2,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = getString(sdkStrings, LocalizationKey.ComingSoonSubtitle),
                    fontWeight = FontWeight.Normal,
                    color = Color.Black,
                    style = MaterialTheme.typography.caption2,
                    textAlign = TextAlign.Center,
                )
                PrimaryButton(
                    label = getString(sdkStrings, LocalizationKey.GoBackForNow),
                    onClick = {
                        if (onBackPressed != null) {
                            // With a null callback the button still shows and takes clicks but
                            // does nothing, as in the preview.
                            onBackPressed()
                        }
                    }
                )
            }
        }
    }
}

/**
 * The fixed 353 by 369 dp size gives the card a frame close to a dialog.
 */
@Preview(showBackground = true, widthDp = 353, heightDp = 369)
@Composable
fun ComingSoonPreview() {
    ComingSoon()
}

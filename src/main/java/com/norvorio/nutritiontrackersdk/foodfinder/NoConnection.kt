/*
 * Shows a scrollable, full-width column telling the user there is no internet connection, with a
 * centred icon, a title, a justified body text and a full-width button labelled with the try-again
 * string. Text colours, text styles and the corner radius are read from SdkTheme, so a caller
 * needs an SdkTheme around it, as the preview does. The button background comes from MaterialTheme
 * instead, so it follows whichever Material theme is in scope.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

@Composable
fun NoConnection() {
    // The 16.dp padding comes before verticalScroll, so it sits outside the scrolling area; the
    // scroll keeps the button reachable when the screen is shorter than the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // The content description reuses the title string shown just below rather than a separate
        // one.
        Image(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.ic_wifi_exclamationmark),
            contentDescription = stringResource(id = R.string.no_internet_connection)
        )

        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = R.string.no_internet_connection),
            color = SdkTheme.colors.contentText,
            style = SdkTheme.typography.title
        )

        // TextAlign.Justify stretches every line except the last to the full width, while align
        // only centres the Text box itself.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 4.dp),
            textAlign = TextAlign.Justify,
            text = stringResource(id = R.string.no_internet_connection_body),
            color = SdkTheme.colors.greyCustomDarker,
            style = SdkTheme.typography.waterBtnUnit
        )

        // The height is fixed at 46.dp, and the inner Text adds 8.dp padding inside that height.
        Button(
            onClick = {},
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .height(46.dp),
            shape = RoundedCornerShape(SdkTheme.dimens.cornerSize),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary)
        ) {
            Text(
                modifier = Modifier.padding(8.dp),
                text = stringResource(id = R.string.try_again),
                textAlign = TextAlign.Center,
                style = SdkTheme.typography.buttonText
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun NoConnectionPreview() {
    // SdkTheme must wrap the call because NoConnection reads SdkTheme.colors, typography and
    // dimens.
    SdkTheme {
        NoConnection()
    }
}

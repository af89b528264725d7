/*
 * Holds shared composable lambdas for the login screen: button-row content that shows the
 * localized log-in label in the callout style at W700 weight, an empty row body, and a preview
 * rendering LoginCredentialsScreen in a Failure state with a fixed message.
 */
package com.dordarix.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.R
import com.dordarix.ui.theme.callout
import com.dordarix.ui.util.weight

/**
 * Content of the log-in button
 */
internal val lambda_1: @Composable
/**
 * The label text is read from the R.string.log_in resource, so it follows the device locale.
 */
RowScope.() -> Unit = {
    Text(
        text = stringResource(
            id = R.string.log_in,
        ),
        style = weight(
            MaterialTheme.typography.callout,
            FontWeight.W700,
        ),
    )
}

/**
 * Content of the outlined button
 */
internal val lambda_2: @Composable
RowScope.() -> Unit = {}

/**
 * Preview
 */
internal val lambda_3: @Composable
() -> Unit = {
    LoginCredentialsScreen(
        state = LoginUiState.Failure("Something went bad"),
    )
}

/*
 * Holds four composable slot lambdas for a search bar: a back icon, a dimmed search placeholder, a
 * search icon and a close icon. Each is built once inside a nested object, so callers share the
 * same lambda instance. The properties are var, so code in the module can replace any of them at
 * runtime.
 */
package com.dordarix.twilio.ui.views

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dordarix.R
import com.dordarix.ui.theme.callout

@Suppress("ktlint")
internal object ComposableSingletons {
  // Shared composable lambdas used by the Giphy screen
  internal object GiphyScreenLambdas {
    /**
     * Icon descriptions come from string resources, so accessibility services read localized text.
     */
    internal var lambda_1: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Rounded.ArrowBack,
        contentDescription = stringResource(R.string.back)
      )
    }

    /**
     * The placeholder uses onSurface at 54% alpha, so it reads as a hint and not as typed text.
     */
    internal var lambda_2: @Composable () -> Unit = {
      Text(
        text = stringResource(R.string.search),
        color = MaterialTheme.colors.onSurface.copy(0.54f),
        style = MaterialTheme.typography.callout
      )
    }

    internal var lambda_3: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = stringResource(R.string.search)
      )
    }

    internal var lambda_4: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.close)
      )
    }
  }
}

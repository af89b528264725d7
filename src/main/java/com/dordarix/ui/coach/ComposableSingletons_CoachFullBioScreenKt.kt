/*
 * Holds composable lambdas as fields of one singleton object, so each is a single shared instance
 * with no state of its own. The first four take a LazyGridItemScope receiver, so they can only run
 * as lazy grid item content: two section headings and two fixed spacers. The last renders the full
 * bio screen in its success state.
 */
package com.dordarix.ui.coach

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordarix.R
import com.dordarix.data.mock.checkInHistoryListMock
import com.dordarix.data.mock.profileInfo1
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.title2
import com.dordarix.ui.util.weight

object ComposableSingletons_CoachFullBioScreenKt {
    /**
     * The heading semantics lets accessibility services treat this text as a section heading and
     * jump between headings, which the plain Text style alone does not do.
     */
    internal val lambda_1: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.about_me),
            color = SuApplicationTheme.elementColors.coachTitleText,
            style = MaterialTheme.typography.title2.weight(FontWeight.W700),
            modifier = Modifier.semantics { heading() }
        )
    }

    /**
     * Same heading style as the about-me title, but with 16dp of top padding so it stands apart
     * from the content above it.
     */
    internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.media),
            color = SuApplicationTheme.elementColors.coachTitleText,
            style = MaterialTheme.typography.title2.weight(FontWeight.W700),
            modifier = Modifier
                .padding(top = 16.dp)
                .semantics { heading() }
        )
    }

    /**
     * Fills a grid slot with 6dp of vertical space and draws nothing.
     */
    internal val lambda_3: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(6.dp))
    }

    /**
     * Same as the 6dp spacer but 16dp tall.
     */
    internal val lambda_4: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Preview content built from mock data
    internal val lambda_5: @Composable () -> Unit = {
        CoachFullBioScreen(
            state = CoachUiState.Success(
                data = profileInfo1,
                checkInList = checkInHistoryListMock
            )
        )
    }
}

/*
 * Renders a coach's full biography as one lazy-grid item. The object is a composable function
 * value, and each call draws coachInfo.fullBio through ExpandableText.
 */
package com.dordarix.ui.coach

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

private class CoachFullBioInfoItem(
    private val coachInfo: ProfileInfo.CoachInfo,
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyGridItemScope) {
        // The item scope is not read. The text sits 6dp below the item above, in footnote style at
        // weight W400 with the onBackground color.
        ExpandableText(
            modifier = Modifier.padding(top = 6.dp),
            text = coachInfo.fullBio,
            style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
            textColor = MaterialTheme.colors.onBackground,
        )
    }
}

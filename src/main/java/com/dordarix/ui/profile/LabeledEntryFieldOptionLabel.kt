/*
 * Draws one option's label as footnote-style text at weight W400. It is meant to be the content of
 * that option's row, so it must be invoked with a RowScope receiver.
 */
package com.dordarix.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.data.model.local.ProfileOption
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

private class LabeledEntryFieldOptionLabel(
    private val option: ProfileOption,
) {
   @Composable
   operator fun RowScope.invoke() {
      Text(
          text = option.label,
          style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
      )
   }
}

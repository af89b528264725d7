/*
 * Draws a dial code's label as footnote-style text at weight W400 inside a row. The weight of 1f
 * makes the label take the row's leftover width after any unweighted siblings.
 */
package com.dordarix.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.data.model.local.ProfileOption
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.util.weight

private class PhoneEntryFieldDialCodeLabel(
    private val dialCode: ProfileOption.DialCode,
) {
   @Composable
   operator fun RowScope.invoke() {
      Text(
          text = dialCode.label,
          modifier = Modifier.weight(1f),
          style = MaterialTheme.typography.footnote.weight(FontWeight.W400),
      )
   }
}

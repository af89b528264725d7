/*
 * Builds a row-scoped composable that shows a category's label, read from its string resource id,
 * in the theme's body style at weight 400 on the onBackground color.
 */
package com.dordarix.ui.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dordarix.data.model.local.SupportCategory
import com.dordarix.ui.theme.body
import com.dordarix.ui.util.weight

internal fun categoryLabel(
    category: SupportCategory
): @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = category.labelResId),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body.weight(FontWeight.W400)
        )
    }

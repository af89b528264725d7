/*
 * Defines a composable that shows only the Material MoreVert icon, sized to 24 by 24 dp.
 */
package com.norvorio.nutritiontrackersdk.uicomponents

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R

/**
 * The content description is read from the open_menu string resource, so screen readers announce a
 * localized label rather than nothing.
 */
internal val macroViewLambda1: @Composable () -> Unit = {
  Icon(
    imageVector = Icons.Default.MoreVert,
    contentDescription = stringResource(id = R.string.open_menu),
    modifier = Modifier.size(24.dp)
  )
}

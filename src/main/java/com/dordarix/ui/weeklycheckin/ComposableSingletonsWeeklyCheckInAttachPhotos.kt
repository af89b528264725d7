package com.dordarix.ui.weeklycheckin

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dordarix.R
import com.dordarix.ui.theme.SuApplicationTheme

/** Gray "more info" icon. */
internal val infoIcon: @Composable () -> Unit = {
  Icon(
      painter = painterResource(R.drawable.ic_info),
      contentDescription = stringResource(R.string.more_info),
      tint = SuApplicationTheme.colors.gray5,
  )
}

package com.dordarix.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dordarix.R
import com.dordarix.data.healthconnect.HealthConnectState
import com.dordarix.data.mock.settingsInfo1
import com.dordarix.ui.profile.SaveState
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.util.weight

/**
 * Static composable lambdas used by the settings screen, in the order they appear in SettingsScreen.kt.
 */
internal object ComposableSingletonsSettingsScreen {
   /**
    * Lambda 1 (SettingsScreen.kt:314)
    */
  internal val lambda_1: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_info),
          contentDescription = stringResource(R.string.more_info),
          tint = SuApplicationTheme.colors.gray5
      )
  }

   /**
    * Lambda 2 (SettingsScreen.kt:374)
    */
  internal val lambda_2: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_info),
          contentDescription = stringResource(R.string.more_info),
          tint = SuApplicationTheme.colors.gray5
      )
  }

   /**
    * Lambda 3 (SettingsScreen.kt:454)
    */
  internal val lambda_3: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_info),
          contentDescription = stringResource(R.string.more_info),
          tint = SuApplicationTheme.colors.gray5
      )
  }

   /**
    * Lambda 4 (SettingsScreen.kt:478)
    */
  internal val lambda_4: @Composable RowScope.() -> Unit = {
      Text(
          text = stringResource(R.string.manage_health_connect_preferences),
          color = MaterialTheme.colors.onBackground,
          overflow = TextOverflow.Ellipsis,
          style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
      )
  }

   /**
    * Lambda 5 (SettingsScreen.kt:497)
    */
  internal val lambda_5: @Composable () -> Unit = {
      Image(
          painter = painterResource(R.drawable.myfitnesspal),
          contentDescription = null,
          modifier = Modifier.size(30.dp)
      )
  }

   /**
    * Lambda 6 (SettingsScreen.kt:519)
    */
  internal val lambda_6: @Composable () -> Unit = {
      Text(
          text = "https://www.myfitnesspal.com",
          color = SuApplicationTheme.colors.gray6,
          style = MaterialTheme.typography.caption2.weight(FontWeight.W400)
      )
  }

   /**
    * Lambda 7 (SettingsScreen.kt:529)
    */
  internal val lambda_7: @Composable () -> Unit = {
      Text(
          text = stringResource(R.string.enter_user_name),
          color = SuApplicationTheme.colors.gray6,
          style = MaterialTheme.typography.footnote.weight(FontWeight.W500)
      )
  }

   /**
    * Lambda 8 (SettingsScreen.kt:722)
    */
  internal val lambda_8: @Composable () -> Unit = {
      SettingsScreen(
          state = SettingsUiState.Success(settingsInfo1, UserTutorialInfo(false, false)),
          saveState = SaveState.None,
          mfpState = MfpUiState.None,
          healthConnectState = HealthConnectState.Ready
      )
  }
}

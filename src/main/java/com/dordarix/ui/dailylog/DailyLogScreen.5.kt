package com.dordarix.ui.dailylog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dordarix.ui.theme.SuApplicationTheme

/**
 * Private and used only by IDE preview; showSystemUi draws device system bars.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun DefaultPreview() {
    SuApplicationTheme {
    }
}

package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import com.dordarix.data.mock.totalThisCheckInItemMock1
import com.dordarix.data.mock.totalThisCheckInItemMock5

/** Total item built from the first mock item. */
internal val `totalItemPreviewMock1` = @Composable {
  // Takes only the item, so no daily log preferences affect these previews.
  WeeklyCheckInTotalItem(item = totalThisCheckInItemMock1)
}

/** Total item built from the fifth mock item. */
internal val `totalItemPreviewMock5` = @Composable {
  // Mock5 also appears in the two-item totals preview.
  WeeklyCheckInTotalItem(item = totalThisCheckInItemMock5)
}

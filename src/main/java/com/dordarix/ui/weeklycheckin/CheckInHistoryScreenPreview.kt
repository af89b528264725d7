/*
 * Shows the check-in history screen in the Compose preview with a Success state over a mock list.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dordarix.data.mock.checkInHistoryListMock

@Preview(showBackground = true)
@Composable
private fun CheckInHistoryScreenPreview() {
    // A click handler that does nothing is enough for a static preview.
    CheckInHistoryScreen(
        state = CheckInHistoryUiState.Success(data = checkInHistoryListMock),
        onCheckInClick = {},
    )
}

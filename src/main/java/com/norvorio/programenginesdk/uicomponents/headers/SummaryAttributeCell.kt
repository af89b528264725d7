/*
 * Renders a list of task summaries as a wrapping grid of elevated cards, each showing an optional
 * remote icon beside a bold value, with a label underneath. SummaryAttributeRows passes each
 * TaskSummary to SummaryAttributeCell, mapping value to title and label to subtitle. It also
 * builds a combined spoken description so screen readers announce each card once. Cells share no
 * state, and null fields fall back to empty text.
 */
package com.norvorio.programenginesdk.uicomponents.headers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvorio.programenginesdk.data.model.remote.TaskSummary
import com.norvorio.programenginesdk.theme.CustomDarkestGrey
import com.norvorio.programenginesdk.theme.caption2
import com.norvorio.programenginesdk.theme.caption3
import com.norvorio.programenginesdk.uicomponents.misc.AsyncImageView

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SummaryAttributeCell(
    modifier: Modifier = Modifier,
    title: String? = null,
    subTitle: String? = null,
    icon: String? = null,
    textColor: Color = CustomDarkestGrey,
    iconSize: Dp = 24.dp,
    titleStyle: TextStyle =
        MaterialTheme.typography.caption2.copy(
            fontWeight = FontWeight.Bold
        ),
    subTitleStyle: TextStyle = MaterialTheme.typography.caption3,
    contentDescription: String = ""
) {
    // The empty onClick selects Material's clickable Card overload, which is the reason for the
    // ExperimentalMaterialApi opt-in; tapping the card does nothing.
    Card(
        onClick = { },
        modifier = modifier.clearAndSetSemantics {
            // clearAndSetSemantics discards the semantics of the icon and both Texts, so
            // accessibility services read only this one description for the whole card.
            this.contentDescription = contentDescription
        },
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // With a null icon no image is drawn, and the title starts directly inside the
                // card padding.
                icon?.run {
                    AsyncImageView(
                        modifier = Modifier
                            .size(iconSize),
                        imageUrl = this,
                        contentDescription = null
                    )
                }
                Text(
                    text = title ?: "",
                    modifier = Modifier.padding(start = 4.dp),
                    color = textColor,
                    style = titleStyle
                )
            }
            // Uses the same 4dp start inset as the title, so both lines line up when there is no
            // icon.
            Text(
                text = subTitle ?: "",
                modifier = Modifier.padding(start = 4.dp),
                color = textColor,
                style = subTitleStyle
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SummaryAttributeRows(
    data: List<TaskSummary>
) {
    // At most three cards share a row, so seven summaries wrap into rows of 3, 3 and 1, and
    // SpaceEvenly spreads the spare width between them.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = 3
    ) {
        // The description joins label and value, so label "Steps" with value "12" reads "Steps:
        // 12", and a null label gives ": 12".
        data.forEach { taskSummary ->
            SummaryAttributeCell(
                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
                title = taskSummary.value,
                subTitle = taskSummary.label,
                icon = taskSummary.icon,
                contentDescription = "${taskSummary.label ?: ""}: ${taskSummary.value ?: ""}"
            )
        }
    }
}

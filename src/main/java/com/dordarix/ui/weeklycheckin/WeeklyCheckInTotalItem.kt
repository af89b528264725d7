/*
 * Renders one summary card for a weekly check-in total: the measure's value in large bold text, a
 * row with the metric's label and optional unit, and an optional "average per week" row. Data
 * flows one way from the TotalThisCheckInItem into Text nodes, with no state kept between
 * recompositions. A null item produces an empty Box that still applies the caller's modifier. Two
 * previews render the same weight measure, one with and one without an average.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dordarix.R
import com.dordarix.data.model.local.CheckInMetricsType
import com.dordarix.data.model.local.DeltaType
import com.dordarix.data.model.local.TotalThisCheckInItem
import com.dordarix.data.model.local.WeeklyMeasure
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.theme.caption2
import com.dordarix.ui.theme.footnote
import com.dordarix.ui.theme.title1
import com.dordarix.ui.util.fmtValue
import com.dordarix.ui.util.weight

@Composable
fun WeeklyCheckInTotalItem(
    modifier: Modifier = Modifier,
    item: TotalThisCheckInItem? = null
) {
    if (item != null) {
        // Modifier order matters: the 9dp bottom padding sits outside the background, so it acts
        // as a gap below the card. The rounded 10dp background comes next, then the 12dp inner
        // padding. Merging descendants makes accessibility services read all the texts as one
        // node.
        Column(
            modifier = modifier
                .padding(bottom = 9.dp)
                .background(
                    color = SuApplicationTheme.colors.gray1,
                    shape = RoundedCornerShape(size = 10.dp)
                )
                .padding(all = 12.dp)
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The headline is the raw measure value, formatted by fmtValue and shown in bold
            // title1.
            Text(
                text = item.measure.value.fmtValue(),
                style = MaterialTheme.typography.title1.weight(
                    FontWeight.W600
                )
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label resource always comes from the metric type, while the unit resource
                // may be null.
                Text(
                    text = stringResource(item.measure.type.labelResId),
                    style = MaterialTheme.typography.footnote.weight(
                        FontWeight.W700
                    )
                )

                // The unit appears only when the type defines one. It is wrapped in parentheses,
                // offset 3dp from the label and greyed, so a unit shows as "(unit)" after the
                // label.
                item.measure.type.unitResId?.let { unitResId ->
                    Text(
                        text = "(" + stringResource(unitResId) + ")",
                        modifier = Modifier.padding(start = 3.dp),
                        color = SuApplicationTheme.colors.gray6,
                        style = MaterialTheme.typography.caption2.weight(
                            FontWeight.W400
                        )
                    )
                }
            }

            // Average is nullable, and when it is null the whole row is skipped, as in the "No
            // Avg" preview.
            item.average?.let {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The trailing space separates the label from the number. The explicit
                    // fontWeight argument takes precedence over the weight set on the style, so
                    // this label renders at W400.
                    Text(
                        text = stringResource(id = R.string.avg_per_week) + " ",
                        fontWeight = FontWeight.W400,
                        style = MaterialTheme.typography.caption2.weight(
                            FontWeight.W600
                        )
                    )
                    // The Float average is formatted with fmtValue. For the same reason as the
                    // label, it renders at W700 rather than the style's W600.
                    Text(
                        text = it.fmtValue(),
                        fontWeight = FontWeight.W700,
                        style = MaterialTheme.typography.caption2.weight(
                            FontWeight.W600
                        )
                    )
                }
            }
        }
    } else {
        // Empty placeholder when there is no total to show
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {}
    }
}

/**
 * Passes a null average, so only the value and the label row render.
 */
@Preview(showBackground = true, name = "No Avg")
@Composable
private fun WeeklyCheckInTotalItemNoAvg() {
    SuApplicationTheme {
        WeeklyCheckInTotalItem(
            item = TotalThisCheckInItem(
                measure = WeeklyMeasure(
                    type = CheckInMetricsType.WEIGHT,
                    value = 3251.0,
                    deltaType = DeltaType.NONE,
                    delta = 0.0
                ),
                average = null
            )
        )
    }
}

/**
 * Uses the same measure as the other preview but with an average of 1999f, so the average row also
 * appears below the label.
 */
@Preview(showBackground = true, name = "Avg")
@Composable
private fun WeeklyCheckInTotalItemAvg() {
    SuApplicationTheme {
        WeeklyCheckInTotalItem(
            item = TotalThisCheckInItem(
                measure = WeeklyMeasure(
                    type = CheckInMetricsType.WEIGHT,
                    value = 3251.0,
                    deltaType = DeltaType.NONE,
                    delta = 0.0
                ),
                average = 1999f
            )
        )
    }
}

/*
 * Checks how ProgressMapper turns a remote progress response into ProgressInfo. On a "success"
 * status each Graph passes through GraphMapper; any other status becomes an error holding the raw
 * status text, with null graphs.
 */
package com.dordarix.data.mapper

import com.dordarix.data.model.local.ProgressInfo
import com.dordarix.data.model.local.RequestStatus
import com.dordarix.data.model.remote.ProgressInfoResponse
import com.dordarix.data.model.remote.ProgressInfoResponse.DataPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ProgressMapperTest {

    private val mapper = ProgressMapper(NullableInputListMapperImpl(GraphMapper()))

    @Test
    fun `graphs - bars by index, lines by time, missing values zero, pills for daily or weight`() {
        // The second point has no value, and both graphs expect y 0 for it. Its x is 1 (its index)
        // on the bar graph and 5000 (its time) on the line graph.
        val points = listOf(DataPoint(1000L, 2f), DataPoint(5000L, null))
        val info = mapper.map(
            ProgressInfoResponse(
                status = "success",
                data = listOf(
                    ProgressInfoResponse.Graph(points, title = "steps", type = "bar", unit = "Steps", valueType = "Total"),
                    ProgressInfoResponse.Graph(points, title = "weight", type = "line", unit = "lb", valueType = "Avg"),
                )
            )
        )
        assertEquals(RequestStatus.Success, info.status)
        // Destructuring keeps the response order: the bar graph first, the line graph second.
        val (bar, line) = info.graphs!!
        assertEquals("Steps", bar.title)
        assertEquals(listOf(0f, 1f), bar.entries.map { it.x })
        assertEquals(listOf(2f, 0f), bar.entries.map { it.y })
        assertEquals(listOf(1000f, 5000f), line.entries.map { it.x })
        assertEquals(ProgressInfo.UnitType.Pounds, line.unit)
        // Only the line graph, the one titled weight, expects change pills.
        assertEquals(listOf(false, true), listOf(bar.showChangePills, line.showChangePills))
    }

    @Test
    fun `a status other than success is an error carrying it, with no graphs`() {
        val info = mapper.map(ProgressInfoResponse(status = "error", data = emptyList()))
        assertTrue(info.status is RequestStatus.Error)
        assertEquals("error", (info.status as RequestStatus.Error).message)
        assertNull(info.graphs)
    }
}

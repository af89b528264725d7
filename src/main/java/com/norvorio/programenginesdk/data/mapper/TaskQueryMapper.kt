/*
 * Extracts the id of the first task query result, returning 0 when the results are empty.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.remote.TaskQueryResponse
import javax.inject.Inject

internal class TaskQueryMapper @Inject constructor() : Mapper<TaskQueryResponse, Int> {
    override fun map(input: TaskQueryResponse): Int = input.results.firstOrNull()?.id ?: 0
}

/*
 * Converts a remote program into a local Program. It copies id, description and name as they are
 * and maps the tasks through the injected list mapper. Null tasks become an empty list, and the
 * other fields get no defaults here.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.Program
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.ProgramRemote
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import javax.inject.Inject

internal class ProgramRemoteToProgramMapper @Inject constructor(
    private val taskListMapper: NullableInputListMapper<TaskBasicResponse, Task>
): Mapper<ProgramRemote, Program> {

    override fun map(input: ProgramRemote) : Program {
        return Program(
            id = input.id,
            description = input.description,
            name = input.name,
            tasks = taskListMapper.map(input.tasks)
        )
    }

}

/*
 * Extracts the plan's programs and converts each one through ProgramRemoteToProgramMapper, keeping
 * their order. A null program list yields an empty list rather than null.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.local.Program
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import javax.inject.Inject

internal class PlanProgramsMapper @Inject constructor(
    private val programRemoteToProgramMapper: ProgramRemoteToProgramMapper
): Mapper<PlanResponse, List<Program>> {

    override fun map(input: PlanResponse) : List<Program> {
        return input.programs?.map {
            programRemoteToProgramMapper.map(it)
        } ?: emptyList()
    }

}

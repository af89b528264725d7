/*
 * Identity mapper that returns the same PlanResponse instance it receives, unchanged.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import javax.inject.Inject

internal class PlanMapper @Inject constructor(): Mapper<PlanResponse, PlanResponse> {

    override fun map(input: PlanResponse) : PlanResponse = input

}

/*
 * Binds the edit-plan service interface and the edit-plan mapper to their implementations for
 * Dagger injection.
 */
package com.norvorio.programenginesdk.di

import com.norvorio.programenginesdk.data.mapper.EditPlanMapper
import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.local.EditPlan
import com.norvorio.programenginesdk.data.model.remote.EditPlanResponse
import com.norvorio.programenginesdk.data.repository.EditPlanService
import com.norvorio.programenginesdk.data.repository.EditPlanServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class EditPlanModule {
    @Binds
    internal abstract fun bindEditPlanService(service: EditPlanServiceImpl): EditPlanService

    /**
     * The output is a List<EditPlan>, so consumers must request exactly Mapper<EditPlanResponse,
     * List<EditPlan>>; asking for a single EditPlan output would be an unbound key.
     */
    @Binds
    internal abstract fun bindEditPlanMapper(mapper: EditPlanMapper): Mapper<EditPlanResponse, List<EditPlan>>
}

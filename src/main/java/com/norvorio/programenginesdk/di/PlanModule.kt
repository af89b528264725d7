/*
 * Wires the plan and summary services and the mapper bindings for a PlanResponse and its nested
 * days, pillars, metrics and tasks. Services are bound interface to implementation. Day,
 * PillarRemote and Metric each get both a single-item Mapper and a NullableInputListMapper for the
 * same type pair, and several mappers share PlanResponse as input and differ only by output type.
 * Dagger tells these apart by the full generic key, so each type pair may be bound only once per
 * component.
 */
package com.norvorio.programenginesdk.di

import com.norvorio.programenginesdk.data.mapper.CalendarDayMapper
import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.mapper.MetricMapper
import com.norvorio.programenginesdk.data.mapper.NullableInputListMapper
import com.norvorio.programenginesdk.data.mapper.NullableInputListMapperImpl
import com.norvorio.programenginesdk.data.mapper.PillarNameMapper
import com.norvorio.programenginesdk.data.mapper.PlanMapper
import com.norvorio.programenginesdk.data.mapper.PlanProgramsMapper
import com.norvorio.programenginesdk.data.mapper.ScheduleMapper
import com.norvorio.programenginesdk.data.mapper.SummaryMapper
import com.norvorio.programenginesdk.data.model.local.CalendarDay
import com.norvorio.programenginesdk.data.model.local.Program
import com.norvorio.programenginesdk.data.model.local.Schedule
import com.norvorio.programenginesdk.data.model.local.StatsMetric
import com.norvorio.programenginesdk.data.model.local.StatsModel
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.Day
import com.norvorio.programenginesdk.data.model.remote.Metric
import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import com.norvorio.programenginesdk.data.model.remote.PlanProgramRemote
import com.norvorio.programenginesdk.data.model.remote.PlanResponse
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse
import com.norvorio.programenginesdk.data.repository.PlanService
import com.norvorio.programenginesdk.data.repository.PlanServiceImpl
import com.norvorio.programenginesdk.data.repository.SummaryService
import com.norvorio.programenginesdk.data.repository.SummaryServiceImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class PlanModule {
    @Binds
    internal abstract fun bindPlanService(service: PlanServiceImpl): PlanService

    @Binds
    internal abstract fun bindSummaryService(service: SummaryServiceImpl): SummaryService


    /**
     * Four bindings in this module take PlanResponse as input, with List<Program>, Schedule,
     * StatsModel and PlanResponse outputs; requesting Mapper<PlanResponse, X> picks one purely by
     * X.
     */
    @Binds
    internal abstract fun bindPlanProgramsMapperMapper(mapper: PlanProgramsMapper): Mapper<PlanResponse, List<Program>>

    @Binds
    internal abstract fun bindDayMapper(mapper: CalendarDayMapper): Mapper<Day, CalendarDay>

    @Binds
    internal abstract fun bindPillarListMapper(mapper: NullableInputListMapperImpl<PillarRemote, String>): NullableInputListMapper<PillarRemote, String>

    @Binds
    internal abstract fun bindPillarNameMapper(mapper: PillarNameMapper): Mapper<PillarRemote, String>

    @Binds
    internal abstract fun bindDayListMapper(mapper: NullableInputListMapperImpl<Day, CalendarDay>): NullableInputListMapper<Day, CalendarDay>

    @Binds
    internal abstract fun bindScheduleMapper(mapper: ScheduleMapper): Mapper<PlanResponse, Schedule>

    @Binds
    internal abstract fun bindMetricMapper(mapper: MetricMapper): Mapper<Metric, StatsMetric>

    @Binds
    internal abstract fun bindStatsMetricListMapper(mapper: NullableInputListMapperImpl<Metric, StatsMetric>): NullableInputListMapper<Metric, StatsMetric>

    /**
     * Only the list form is bound here; the single-item Mapper<TaskBasicResponse, Task> is bound
     * in TaskModule.
     */
    @Binds
    internal abstract fun bindTaskListMapper(mapper: NullableInputListMapperImpl<TaskBasicResponse, Task>): NullableInputListMapper<TaskBasicResponse, Task>

    @Binds
    internal abstract fun bindSummaryMapper(mapper: SummaryMapper): Mapper<PlanResponse, StatsModel>

    /**
     * Input and output types are the same here, so this key differs from the other PlanResponse
     * mappers only by its PlanResponse output.
     */
    @Binds
    internal abstract fun bindPlanMapper(mapper: PlanMapper): Mapper<PlanResponse, PlanResponse>
}

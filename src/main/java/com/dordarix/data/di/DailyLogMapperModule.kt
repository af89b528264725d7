/*
 * Tells Hilt which concrete mappers to supply in the singleton component for the daily-log, Mfp,
 * macro goal set and custom macro goal types. Each @Binds method only links an interface type to
 * an implementation that Dagger must be able to build itself, so no mapping code runs here. The
 * Set to MacroGoalSet pair and the DailyLog to DailyLogData pair each get two bindings: one for a
 * single item and one for a list.
 */
package com.dordarix.data.di

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.dordarix.data.mapper.CustomMacroGoalMapper
import com.dordarix.data.mapper.DailyLogDataMapper
import com.dordarix.data.mapper.DailyLogMapper
import com.dordarix.data.mapper.MacroGoalSetMapper
import com.dordarix.data.mapper.Mapper
import com.dordarix.data.mapper.MfpMapper
import com.dordarix.data.mapper.NullableInputListMapper
import com.dordarix.data.mapper.NullableInputListMapperImpl
import com.dordarix.data.model.local.DailyLogData
import com.dordarix.data.model.local.DailyLogInfo
import com.dordarix.data.model.local.MfpInfo
import com.dordarix.data.model.remote.CustomMacroGoalResponse
import com.dordarix.data.model.remote.DailyLog
import com.dordarix.data.model.remote.DailyLogInfoResponse
import com.dordarix.data.model.remote.MfpDataResponse
import com.dordarix.data.model.remote.Set

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DailyLogMapperModule {

    @Binds
    internal abstract fun bindDailyLogMapper(
        dailyLogMapper: DailyLogMapper
    ): Mapper<DailyLogInfoResponse, DailyLogInfo>

    @Binds
    internal abstract fun bindMfpMapper(
        mfpMapper: MfpMapper
    ): Mapper<MfpDataResponse, MfpInfo>

    @Binds
    internal abstract fun bindMacroGoalSetMapper(
        macroGoalSetMapper: MacroGoalSetMapper
    ): Mapper<Set, MacroGoalSet>

    /**
     * Dagger keys this binding on the full parameterized type. A request for
     * NullableInputListMapper<Set, MacroGoalSet> is met only here and never by the DailyLog list
     * binding below.
     */
    @Binds
    internal abstract fun bindMacroGoalSetListMapper(
        macroGoalSetMapper: NullableInputListMapperImpl<Set, MacroGoalSet>
    ): NullableInputListMapper<Set, MacroGoalSet>

    /***** Daily Log Data Mapper *****/
    @Binds
    internal abstract fun bindDailyLogDataMapper(
        dailyLogDataMapper: DailyLogDataMapper
    ): Mapper<DailyLog, DailyLogData>

    /**
     * This follows the same pattern for DailyLog to DailyLogData. Without it, requests for this
     * list mapper type have no binding and the build fails at compile time.
     */
    @Binds
    internal abstract fun bindDailyLogDataListMapper(
        dailyLogDataMapper: NullableInputListMapperImpl<DailyLog, DailyLogData>
    ): NullableInputListMapper<DailyLog, DailyLogData>

    /**
     * The output is a plain String. Any other Mapper<CustomMacroGoalResponse, String> binding in
     * the singleton component would be reported as a duplicate binding.
     */
    @Binds
    internal abstract fun bindCustomMacroGoalMapper(
        customMacroGoalMapper: CustomMacroGoalMapper
    ) : Mapper<CustomMacroGoalResponse, String>
}

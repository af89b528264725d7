package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.SmartBuilderConfigRemote

/**
 * Options of the smart workout builder (workout types, durations, intensities, positions).
 */
internal interface SmartBuilderService {
    suspend fun getSmartBuilder(): Response<SmartBuilderConfigRemote>
}

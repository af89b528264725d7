/*
 * Maps a remote pillar to its name exactly as received, without the uppercasing that PillarMapper
 * applies.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.remote.PillarRemote
import javax.inject.Inject

internal class PillarNameMapper @Inject constructor(): Mapper<PillarRemote, String> {

    override fun map(input: PillarRemote) : String = input.name

}

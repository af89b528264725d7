/*
 * Maps a remote equipment entry to its name, or an empty string when the name is null.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.remote.Equipment
import javax.inject.Inject

internal class EquipmentMapper @Inject constructor(): Mapper<Equipment, String> {

    override fun map(input: Equipment) : String {
        return input.name ?: ""
    }

}

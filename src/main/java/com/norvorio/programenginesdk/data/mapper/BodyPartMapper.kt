/*
 * Maps a remote body part to its name, or an empty string when the name is null.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.data.model.remote.BodyPart
import javax.inject.Inject

internal class BodyPartMapper @Inject constructor(): Mapper<BodyPart, String> {

    override fun map(input: BodyPart) : String {
        return input.name ?: ""
    }

}

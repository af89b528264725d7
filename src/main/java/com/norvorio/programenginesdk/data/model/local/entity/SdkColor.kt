package com.norvorio.programenginesdk.data.model.local.entity

/**
 * A stored colour: key names the colour, value is its hex string ("#RRGGBB" or "#AARRGGBB").
 * Light and dark colours share this shape and are kept in their own tables.
 */
abstract class SdkColor {
    abstract val key: String
    abstract val value: String?
}

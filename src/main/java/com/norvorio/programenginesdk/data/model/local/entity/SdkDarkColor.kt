package com.norvorio.programenginesdk.data.model.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A dark-mode colour row; the key is the primary key, so a re-sync overwrites it.
 */
@Entity(tableName = "SdkDarkColor")
data class SdkDarkColor(
    @PrimaryKey override val key: String,
    override val value: String?
) : SdkColor()

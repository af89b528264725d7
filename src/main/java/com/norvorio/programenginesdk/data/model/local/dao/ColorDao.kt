package com.norvorio.programenginesdk.data.model.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvorio.programenginesdk.data.model.local.entity.SdkDarkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkLightColor

@Dao
internal interface ColorDao {

    /**
     * Rows with an existing key are overwritten, so reinserting refreshes colours.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLightColors(colors: List<SdkLightColor>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDarkColors(colors: List<SdkDarkColor>)

    @Query("SELECT * FROM SdkColor_light")
    suspend fun getLightColors(): List<SdkLightColor>

    @Query("SELECT * FROM SdkColor_dark")
    suspend fun getDarkColors(): List<SdkDarkColor>

    /**
     * `key` is backquoted because KEY is an SQL keyword. Not suspend: it blocks, so call it off
     * the main thread.
     */
    @Query("SELECT color FROM SdkColor_light WHERE `key` = :key")
    fun getLightColor(key: String): String

    @Query("SELECT color FROM SdkColor_dark WHERE `key` = :key")
    fun getDarkColor(key: String): String

}

/*
 * Room access to light and dark theme colors, kept in two parallel tables. A bulk insert replaces
 * any row it conflicts with. Each list read returns a whole table, and each single-key lookup
 * returns the stored value.
 */
package com.norvorio.programenginesdk.data.model.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvorio.programenginesdk.data.model.local.entity.SdkDarkColor
import com.norvorio.programenginesdk.data.model.local.entity.SdkLightColor

@Dao
interface ColorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLightColors(colors: List<SdkLightColor>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDarkColors(colors: List<SdkDarkColor>)

    @Query("SELECT * FROM SdkLightColor")
    suspend fun getLightColors(): List<SdkLightColor>

    @Query("SELECT * FROM SdkDarkColor")
    suspend fun getDarkColors(): List<SdkDarkColor>

    /**
     * Unlike the list reads, this lookup is not suspend, so it runs on the calling thread; it
     * returns null when no row has the key.
     */
    @Query("SELECT value FROM SdkLightColor WHERE `key` = :key")
    fun getLightColor(key: String): String?

    @Query("SELECT value FROM SdkDarkColor WHERE `key` = :key")
    fun getDarkColor(key: String): String?

}

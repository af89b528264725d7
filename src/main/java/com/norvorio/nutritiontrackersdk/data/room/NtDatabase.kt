/*
 * Declares the Room database that holds the single search table and hands out its DAO.
 */
package com.norvorio.nutritiontrackersdk.data.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        SearchEntity::class
    ],
    version = 1,
    exportSchema = false,
)
abstract class NtDatabase : RoomDatabase() {

    abstract fun searchDao(): SearchDao

}

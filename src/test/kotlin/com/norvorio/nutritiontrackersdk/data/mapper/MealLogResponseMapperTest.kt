/*
 * Checks how MealLogResponseMapper turns a meal-log response into screen data. The mapper gets an
 * SdkConfiguration over an in-memory Room database and list mappers whose item mappers throw, so
 * any mapping of foods or recipes fails the test. The response holds only calories, protein and
 * water. Each total must come out as string value and goal with a progress fraction, and anything
 * absent as zero or null.
 */
package com.norvorio.nutritiontrackersdk.data.mapper

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.MealLogResponse
import com.norvorio.nutritiontrackersdk.data.model.remote.MealRecipe
import com.norvorio.nutritiontrackersdk.data.room.NtDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MealLogResponseMapperTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Main-thread queries are allowed because the test body runs on the test thread; the database
     * is closed at the test's end.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, NtDatabase::class.java).allowMainThreadQueries().build()
    private val mapper = MealLogResponseMapper(
        SdkConfiguration(context, db.searchDao(), Dispatchers.Unconfined),
        NullableInputListMapperImpl(object : Mapper<MealFood, FinderResult.Meal.ConsumedFood> {
            // Throws if called: the response has no foods.
            override fun map(input: MealFood) = error("no foods expected")
        }),
        NullableInputListMapperImpl(object : Mapper<MealRecipe, FinderResult.Meal.ConsumedRecipe> {
            override fun map(input: MealRecipe) = error("no recipes expected")
        })
    )

    @Test
    fun `meal log - totals against goals, missing ones as zero, absent meals stay empty`() {
        // With explicitNulls off, nullable fields missing from the JSON decode as null instead of
        // failing.
        val response = Json { ignoreUnknownKeys = true; explicitNulls = false }.decodeFromString(
            MealLogResponse.serializer(),
            """{"calories":500,"calories_goal":2000,"protein":30,"water":3,"water_goal":8}"""
        )
        val data = mapper.map(response)
        with(data.macroGoals) {
            // 500 of a 2000 goal gives progress 500 / 2000 = 0.25.
            assertEquals(listOf("500", "2000", 0.25f), listOf(calories.value, calories.goal, calories.progress))
            // Protein has a value but no goal, so its goal shows as "0".
            assertEquals(listOf("30", "0"), listOf(protein.value, protein.goal))
            // Carbs are missing entirely: value and goal "0", and a zero goal gives progress 0.
            assertEquals(listOf("0", "0", 0f), listOf(carbs.value, carbs.goal, carbs.progress))
        }
        // 3 of an 8 goal gives progress 3 / 8 = 0.375.
        assertEquals(listOf("3", "8", 0.375f), listOf(data.water.value, data.water.goal, data.water.progress))
        assertEquals(0f, data.macroGoalValues.fatGoal)
        // Meals absent from the response stay null instead of becoming empty meals.
        assertNull(data.breakfast)
        assertNull(data.yesterdaySnacks)
        db.close()
    }
}

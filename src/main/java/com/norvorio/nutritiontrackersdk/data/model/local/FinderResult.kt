/*
 * Models the kinds of entries a finder can return as a closed set of immutable variants: a food
 * with its servings and defaults, a logged meal holding consumed foods and recipes, a meal
 * template, a recipe, and an empty result. Consumed gives ConsumedFood and ConsumedRecipe common
 * fields without making them results themselves. TemplateFood is the item type shared by templates
 * and recipes. Meal, MealTemplate and Recipe build display strings by joining their items, and
 * these strings are recomputed from the lists on every read.
 */
package com.norvorio.nutritiontrackersdk.data.model.local

import com.norvorio.nutritiontrackersdk.util.fmtValue

sealed class FinderResult {
    data class Food(
        val id: Long,
        val name: String,
        val imgUrl: String,
        val isAutoCalories: Boolean,
        val isUsingGrams: Boolean,
        val isCustom: Boolean,
        val isAlcoholic: Boolean,
        val alcoholCarbsPercentage: Float? = null,
        val servingQuantity: Float?,
        val nutrientGroup: NutrientGroup,
        val nutrientServingLabel: String,
        val memberId: Long?,
        val servings: List<Serving>,
        val defaults: Defaults?,
        val customImageUrl: String? = null,
        val customImageId: Long? = null,
    ): FinderResult() {
        /**
         * grams is nullable yet defaults to 0f, so a Serving built with only a unit carries zero
         * grams rather than null.
         */
        data class Serving(val unit: String, val grams: Float? = 0f)

        data class Defaults(
            val consumedAmount: Float?,
            val consumedGrams: Float?,
            val consumedUnit: String,
            val defaultAlcoholPercentage: Float? = null,
        )
    }

    /**
     * Declares the fields that ConsumedFood and ConsumedRecipe both provide, so code holding
     * either one as Consumed can read id, name, meal, image, nutrients and amount without checking
     * which it is; it does not extend FinderResult.
     */
    sealed class Consumed {
        abstract val id: Long
        abstract val name: String
        abstract val mealIdent: String
        abstract val imgUrl: String
        abstract val nutrientGroup: NutrientGroup
        abstract val amount: Float
    }

    data class Meal(
        val id: Long,
        val mealIdent: String,
        val icon: String,
        val nutrientGroup: NutrientGroup,
        val nutrientServingLabel: String,
        val foodList: List<ConsumedFood>,
        val recipeList: List<ConsumedRecipe>,
        val isApplied: Boolean = false
    ): FinderResult() {
        data class ConsumedFood(
            override val id: Long,
            val foodId: Long,
            override val name: String,
            override val mealIdent: String,
            override val imgUrl: String,
            override val nutrientGroup: NutrientGroup,
            val grams: Float,
            override val amount: Float,
            val unit: String,
            val isPending: Boolean,
            val alcoholCarbsPercentage: Float? = null,
        ): Consumed()

        data class ConsumedRecipe(
            override val id: Long,
            val mealId: Long,
            val recipeId: Long,
            override val name: String,
            override val mealIdent: String,
            override val imgUrl: String,
            override val amount: Float,
            override val nutrientGroup: NutrientGroup,
            val isPending: Boolean,
        ): Consumed()

        /**
         * The JVM getter is renamed because a plain consumedList getter would compile to
         * getConsumedList(), clashing with the function below of the same signature.
         */
        @get:JvmName("consumedListValue")
        val consumedList: String get() = getConsumedList()

        /**
         * Lists foods first as name, amount formatted by fmtValue and unit, then recipes as name
         * and formatted amount with no unit, all separated by commas; both lists empty gives an
         * empty string.
         */
        fun getConsumedList(): String {
            var consumedList = ""
            var fIndex = 0
            foodList.forEachIndexed { index, consumedFood ->
                fIndex = index + 1
                consumedList += consumedFood.name + " " + consumedFood.amount.fmtValue() + " " + consumedFood.unit
                // A food gets a trailing comma when more foods remain or any recipe follows; with
                // one food and one recipe, fIndex 1 is not below size 1, but the recipe list is
                // non-empty, so the comma is still added.
                if (fIndex < foodList.size || recipeList.isNotEmpty()) {
                    consumedList += ", "
                }
            }
            var rIndex = 0
            recipeList.forEachIndexed { index, consumedRecipe ->
                rIndex = index + 1
                consumedList += consumedRecipe.name + " " + consumedRecipe.amount.fmtValue()
                // Only the last recipe is left without a trailing comma, so the string never ends
                // in a separator.
                if (rIndex < recipeList.size) {
                    consumedList += ", "
                }
            }
            return consumedList
        }
    }

    data class MealTemplate(
        val id: Long,
        val name: String,
        val notes: String,
        val nutrientGroup: NutrientGroup,
        val nutrientServingLabel: String,
        val foodList: List<TemplateFood>
    ): FinderResult() {
        /**
         * Joins item names with ", "; in a three-item list index 2 is the last, so nothing follows
         * it, and an empty list yields an empty string.
         */
        fun getFoodListString(): String {
            var list = ""
            foodList.forEachIndexed { index, mealTemplateFood ->
                list += mealTemplateFood.name
                if (index < foodList.size - 1) {
                    list += ", "
                }
            }
            return list
        }
    }

    data class Recipe(
        val id: Long,
        val name: String,
        val notes: String,
        val servings: Int,
        val imgUrl: String,
        val nutrientGroup: NutrientGroup,
        val nutrientServingLabel: String,
        val foodList: List<TemplateFood>,
        val customImageUrl: String? = null,
        val customImageId: Long? = null,
    ): FinderResult() {
        /**
         * Renamed for the same reason as Meal.consumedList: the default getter name would clash
         * with getFoodListString().
         */
        @get:JvmName("foodListStringValue")
        val foodListString: String get() = getFoodListString()

        fun getFoodListString(): String {
            var list = ""
            foodList.forEachIndexed { index, mealTemplateFood ->
                list += mealTemplateFood.name
                if (index < foodList.size - 1) {
                    list += ", "
                }
            }
            return list
        }
    }

    /**
     * Item type of both MealTemplate and Recipe; it is not itself a FinderResult.
     */
    data class TemplateFood(
        val id: Long,
        val foodId: Long,
        val name: String,
        val mealIdent: String = "",
        val imgUrl: String,
        val nutrientGroup: NutrientGroup,
        val nutrientServingLabel: String,
        val grams: Float,
        val amount: Float,
        val unit: String,
        val alcoholCarbsPercentage: Float? = null,
    )

    /**
     * Stands for the absence of any result; as a data object it is a single shared instance.
     */
    data object Empty: FinderResult()
}

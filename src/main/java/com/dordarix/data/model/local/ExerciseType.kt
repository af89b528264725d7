/*
 * Defines a closed set of exercise kinds. Each kind is a singleton with a string resource for its
 * label, a string id and a drawable icon. Because the class is sealed and every subclass is an
 * object, each kind has exactly one instance, and Parcelize lets it travel in bundles. fromId
 * turns a stored id string back into that same instance.
 */
package com.dordarix.data.model.local

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dordarix.R
import kotlinx.parcelize.Parcelize

/**
 * Overrides labelResId and id from SelectOption and passes the same values to its constructor;
 * iconResId exists only here.
 */
sealed class ExerciseType(
    @get:StringRes override val labelResId: Int,
    override val id: String,
    @get:DrawableRes val iconResId: Int
) : SelectOption(labelResId, id), Parcelable {

    @Parcelize
    object Cardio : ExerciseType(
        labelResId = R.string.cardio_label,
        id = CARDIO_ID,
        iconResId = R.drawable.ic_cardio
    )

    @Parcelize
    object Strength : ExerciseType(
        labelResId = R.string.strength_label,
        id = STRENGTH_ID,
        iconResId = R.drawable.ic_strength
    )

    @Parcelize
    object CardioStrength : ExerciseType(
        labelResId = R.string.cardio_strength_label,
        id = CARDIO_STRENGTH_ID,
        iconResId = R.drawable.ic_cardio_strength
    )

    @Parcelize
    object LowImpact : ExerciseType(
        labelResId = R.string.low_impact_label,
        id = LOW_IMPACT_ID,
        iconResId = R.drawable.ic_low_impact
    )

    @Parcelize
    object Other : ExerciseType(
        labelResId = R.string.other_label,
        id = OTHER_ID,
        iconResId = R.drawable.ic_exercise_other
    )

    companion object {
        private const val CARDIO_ID = "1"
        private const val STRENGTH_ID = "2"
        private const val CARDIO_STRENGTH_ID = "3"
        private const val LOW_IMPACT_ID = "4"
        private const val OTHER_ID = "5"

        /**
         * Matches ids exactly, so null, unknown or differently formatted ids such as "6" or " 1"
         * return null rather than falling back to Other.
         */
        fun fromId(id: String?): ExerciseType? = when (id) {
            CARDIO_ID -> Cardio
            STRENGTH_ID -> Strength
            CARDIO_STRENGTH_ID -> CardioStrength
            LOW_IMPACT_ID -> LowImpact
            OTHER_ID -> Other
            else -> null
        }
    }
}

/**
 * The exercise kinds offered when logging a workout (same list as exerciseCompletedOptions).
 */
fun getExerciseCompletedOptions(): List<ExerciseType> = exerciseCompletedOptions

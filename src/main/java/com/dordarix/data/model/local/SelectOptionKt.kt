/*
 * Declares fixed, ordered option lists for yes/no, feeling, exercise and template choices, plus
 * string id constants grouped by choice. The JvmName annotation makes these top-level declarations
 * compile into a class named SelectOptionKt.
 */
@file:JvmName("SelectOptionKt")

package com.dordarix.data.model.local

val bowelMovementOptions: List<BinaryOptionNullable> =
    listOf(
        BinaryOptionNullable.Yes,
        BinaryOptionNullable.No
    )

val exerciseTodayOptions: List<BinaryOptionNullable> =
    listOf(
        BinaryOptionNullable.Yes,
        BinaryOptionNullable.No
    )

val feelingTodayOptions: List<FeelingToday> =
    listOf(
        FeelingToday.Good,
        FeelingToday.PrettyDarnGood,
        FeelingToday.NeedsImprovement
    )

val exerciseCompletedOptions: List<ExerciseType> =
    listOf(
        ExerciseType.Cardio,
        ExerciseType.Strength,
        ExerciseType.CardioStrength,
        ExerciseType.LowImpact,
        ExerciseType.Other
    )

val supervisedTemplateOptions: List<SupervisedTemplateOption> =
    listOf(
        SupervisedTemplateOption.WeightLoss,
        SupervisedTemplateOption.WeightGain,
        SupervisedTemplateOption.MuscleGain,
        SupervisedTemplateOption.Keto
    )

/**
 * Ids repeat across groups, since WEIGHT_LOSS_ID, NUTRITION_TRACKER_ID, YES_ID and GOOD_ID are all
 * "1", so an id only identifies an option together with its group.
 */
const val WEIGHT_LOSS_ID = "1"
/**
 * KETO_ID is "4" although Keto comes after MuscleGain ("3") in the list, so ids are not list
 * positions.
 */
const val KETO_ID = "4"
const val WEIGHT_GAIN_ID = "2"
const val MUSCLE_GAIN_ID = "3"
const val NUTRITION_TRACKER_ID = "1"
const val MANUAL_INPUT_ID = "2"
const val HEALTH_CONNECT_ID = "4"
const val YES_ID = "1"
const val NO_ID = "0"
private const val GOOD_ID = "1"
private const val PRETTY_DARN_GOOD_ID = "2"
private const val NEEDS_IMPROVEMENT_ID = "3"
private const val CARDIO_ID = "1"
private const val STRENGTH_ID = "2"
private const val CARDIO_STRENGTH_ID = "3"
private const val LOW_IMPACT = "4"
private const val OTHER = "5"
private const val METRIC_ID = "metric"
private const val IMPERIAL_ID = "imperial"

/*
 * Pairs a float reading with one of a fixed set of measurement kinds so both can pass through an
 * Android Parcel. MeasureValue writes its kind with writeParcelable, which records the kind's
 * class name and then calls that kind's own writeToParcel, and only then writes the float. Reading
 * walks the same order, resolving the kind through its class's CREATOR. Each kind is a singleton
 * object whose creator returns that same instance, so matching or comparing by kind after a round
 * trip behaves as it did before. A kind carries string resource ids for its label and, optionally,
 * a unit and a metric unit.
 */
package com.dordarix.data.model.local

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.dordarix.R

/**
 * equals and hashCode come from the data class and compare type and value. Unparcelled kinds are
 * the same singleton instances, so a round-tripped MeasureValue equals the one that was written.
 */
data class MeasureValue(val type: Measurement, val value: Float) : Parcelable {

  /**
   * The kind is written first and the float second, and createFromParcel reads in that order.
   * Changing the order on one side only would shift every later read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(type, flags)
    parcel.writeFloat(value)
  }

  /**
   * Zero tells the framework the parcel holds no file descriptors; neither field is one.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a plain static field, which is the form the Parcelable machinery
     * looks up by reflection.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MeasureValue> = object : Parcelable.Creator<MeasureValue> {
      // readParcelable uses MeasureValue's class loader to turn the recorded class name into that
      // kind's CREATOR. The !! throws if a null was read, which writeToParcel cannot produce
      // because type is non-nullable.
      override fun createFromParcel(parcel: Parcel): MeasureValue {
        return MeasureValue(
            parcel.readParcelable(MeasureValue::class.java.classLoader)!!,
            parcel.readFloat())
      }

      // Only allocates a null-filled array of the requested size for the framework to fill;
      // nothing is read.
      override fun newArray(size: Int): Array<MeasureValue?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The sealed class declares Parcelable without implementing it, so every kind below supplies its
   * own describeContents, writeToParcel and CREATOR. unitResId stays null for Calories, Steps,
   * MealsOut and Alcohol. metricUnitResId is set only on Weight, Waist, Water and WeightPounds.
   */
  sealed class Measurement(
      @StringRes val labelResId: Int,
      @StringRes val unitResId: Int? = null,
      @StringRes val metricUnitResId: Int? = null) : Parcelable

  /**
   * Calories has a label but no unit ids; both default to null.
   */
  object Calories : Measurement(R.string.calories_label) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The int carries no data, because the class name written by writeParcelable already
      // identifies the kind. It exists only to be consumed by createFromParcel, and every kind
      // repeats this write-one-int, read-one-int pattern.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Calories> = object : Parcelable.Creator<Calories> {
      override fun createFromParcel(parcel: Parcel): Calories {
        // The marker is read and discarded so the parcel position lands on the float that
        // MeasureValue wrote next. Without this read, that float read would pick up the marker
        // instead. Returning the object rather than a new instance keeps the kind a singleton.
        parcel.readInt()
        return Calories
      }
      override fun newArray(size: Int): Array<Calories?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Carbs, Protein, Fat and Fiber all use the gram unit and have no metric unit.
   */
  object Carbs : Measurement(R.string.carbs_label, R.string.unit_gram) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Carbs> = object : Parcelable.Creator<Carbs> {
      override fun createFromParcel(parcel: Parcel): Carbs {
        parcel.readInt()
        return Carbs
      }
      override fun newArray(size: Int): Array<Carbs?> {
        return arrayOfNulls(size)
      }
    }
  }

  object Protein : Measurement(R.string.protein_label, R.string.unit_gram) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Protein> = object : Parcelable.Creator<Protein> {
      override fun createFromParcel(parcel: Parcel): Protein {
        parcel.readInt()
        return Protein
      }
      override fun newArray(size: Int): Array<Protein?> {
        return arrayOfNulls(size)
      }
    }
  }

  object Fat : Measurement(R.string.fat_label, R.string.unit_gram) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Fat> = object : Parcelable.Creator<Fat> {
      override fun createFromParcel(parcel: Parcel): Fat {
        parcel.readInt()
        return Fat
      }
      override fun newArray(size: Int): Array<Fat?> {
        return arrayOfNulls(size)
      }
    }
  }

  object Fiber : Measurement(R.string.fiber_label, R.string.unit_gram) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Fiber> = object : Parcelable.Creator<Fiber> {
      override fun createFromParcel(parcel: Parcel): Fiber {
        parcel.readInt()
        return Fiber
      }
      override fun newArray(size: Int): Array<Fiber?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Weight pairs a pound unit with a kilogram metric unit. WeightPounds has the same label and
   * metric unit and differs only in its unit resource.
   */
  object Weight : Measurement(R.string.weight_label, R.string.pound, R.string.unit_kg) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Weight> = object : Parcelable.Creator<Weight> {
      override fun createFromParcel(parcel: Parcel): Weight {
        parcel.readInt()
        return Weight
      }
      override fun newArray(size: Int): Array<Weight?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Waist pairs inch with centimeter as its metric unit; no conversion of the float happens in
   * this file.
   */
  object Waist : Measurement(R.string.waist_label, R.string.inch, R.string.unit_cm) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Waist> = object : Parcelable.Creator<Waist> {
      override fun createFromParcel(parcel: Parcel): Waist {
        parcel.readInt()
        return Waist
      }
      override fun newArray(size: Int): Array<Waist?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Water pairs ounce with milliliter as its metric unit.
   */
  object Water : Measurement(R.string.water_label, R.string.unit_ounce, R.string.unit_milliliter) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Water> = object : Parcelable.Creator<Water> {
      override fun createFromParcel(parcel: Parcel): Water {
        parcel.readInt()
        return Water
      }
      override fun newArray(size: Int): Array<Water?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Sleep and SleepHours share a label and differ only in the unit resource, hour versus hours.
   * They are still distinct kinds, so a Sleep value of 7 does not equal a SleepHours value of 7.
   */
  object Sleep : Measurement(R.string.sleep_label, R.string.hour) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Sleep> = object : Parcelable.Creator<Sleep> {
      override fun createFromParcel(parcel: Parcel): Sleep {
        parcel.readInt()
        return Sleep
      }
      override fun newArray(size: Int): Array<Sleep?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Steps has only a label, while StepsWithUnits below reuses the same label resource as its unit.
   */
  object Steps : Measurement(R.string.steps_label) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Steps> = object : Parcelable.Creator<Steps> {
      override fun createFromParcel(parcel: Parcel): Steps {
        parcel.readInt()
        return Steps
      }
      override fun newArray(size: Int): Array<Steps?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * ExerciseTime and ExerciseTimeMinutes share a label with units hours and minutes. The float is
   * stored as given, so 1.5 under the first and 90 under the second are different values.
   */
  object ExerciseTime : Measurement(R.string.exercise_time, R.string.hours) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExerciseTime> = object : Parcelable.Creator<ExerciseTime> {
      override fun createFromParcel(parcel: Parcel): ExerciseTime {
        parcel.readInt()
        return ExerciseTime
      }
      override fun newArray(size: Int): Array<ExerciseTime?> {
        return arrayOfNulls(size)
      }
    }
  }

  object ExerciseTimeMinutes : Measurement(R.string.exercise_time, R.string.minutes) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExerciseTimeMinutes> = object : Parcelable.Creator<ExerciseTimeMinutes> {
      override fun createFromParcel(parcel: Parcel): ExerciseTimeMinutes {
        parcel.readInt()
        return ExerciseTimeMinutes
      }
      override fun newArray(size: Int): Array<ExerciseTimeMinutes?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The rating resource serves as the unit here, so this kind has a unit but no metric unit.
   */
  object ExerciseIntensity : Measurement(R.string.exercise_intensity, R.string.rating) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExerciseIntensity> = object : Parcelable.Creator<ExerciseIntensity> {
      override fun createFromParcel(parcel: Parcel): ExerciseIntensity {
        parcel.readInt()
        return ExerciseIntensity
      }
      override fun newArray(size: Int): Array<ExerciseIntensity?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Unlike Steps, this kind sets unitResId, passing the steps label resource as both label and
   * unit.
   */
  object StepsWithUnits : Measurement(R.string.steps_label, R.string.steps_label) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StepsWithUnits> = object : Parcelable.Creator<StepsWithUnits> {
      override fun createFromParcel(parcel: Parcel): StepsWithUnits {
        parcel.readInt()
        return StepsWithUnits
      }
      override fun newArray(size: Int): Array<StepsWithUnits?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * MealsOut carries a label only; both unit ids are null.
   */
  object MealsOut : Measurement(R.string.meals_out) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MealsOut> = object : Parcelable.Creator<MealsOut> {
      override fun createFromParcel(parcel: Parcel): MealsOut {
        parcel.readInt()
        return MealsOut
      }
      override fun newArray(size: Int): Array<MealsOut?> {
        return arrayOfNulls(size)
      }
    }
  }

  object SleepHours : Measurement(R.string.sleep_label, R.string.hours) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SleepHours> = object : Parcelable.Creator<SleepHours> {
      override fun createFromParcel(parcel: Parcel): SleepHours {
        parcel.readInt()
        return SleepHours
      }
      override fun newArray(size: Int): Array<SleepHours?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Alcohol carries a label only; both unit ids are null.
   */
  object Alcohol : Measurement(R.string.alcohol) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Alcohol> = object : Parcelable.Creator<Alcohol> {
      override fun createFromParcel(parcel: Parcel): Alcohol {
        parcel.readInt()
        return Alcohol
      }
      override fun newArray(size: Int): Array<Alcohol?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * WeightPounds has the same label and kilogram metric unit as Weight but a different unit
   * resource. As a separate object, it never equals Weight after unparcelling.
   */
  object WeightPounds : Measurement(R.string.weight_label, R.string.pounds, R.string.unit_kg) {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<WeightPounds> = object : Parcelable.Creator<WeightPounds> {
      // Like every kind here, it returns the shared object, so identity checks against
      // WeightPounds still hold on the receiving side.
      override fun createFromParcel(parcel: Parcel): WeightPounds {
        parcel.readInt()
        return WeightPounds
      }
      override fun newArray(size: Int): Array<WeightPounds?> {
        return arrayOfNulls(size)
      }
    }
  }

}

/*
 * Models the two measurement systems as a sealed set of singletons that can be offered as select
 * options and passed through Parcels. Each object writes a single marker int, and its creator
 * reads it back and returns that same singleton. fromId turns a stored id string back into one of
 * the objects.
 */
package com.dordarix.data.model.local

import android.os.Parcel
import android.os.Parcelable
import com.dordarix.R

public sealed class UnitOfMeasurement(
public override val labelResId: Int, public override val id: String) : SelectOption(labelResId, id), Parcelable {
  public object Imperial : UnitOfMeasurement(R.string.imperial, "imperial") {
    @JvmField
    public val CREATOR: Parcelable.Creator<Imperial> = Creator()

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      // The creator reads exactly this one int, so writing and reading must stay in step.
      dest.writeInt(1)
    }

    public class Creator : Parcelable.Creator<Imperial> {
      public override fun createFromParcel(source: Parcel): Imperial {
        // Consume the marker written by writeToParcel; the object itself carries no state.
        source.readInt()
        return Imperial
      }

      public override fun newArray(size: Int): Array<Imperial?> {
        return arrayOfNulls(size)
      }
    }
  }

  public object Metric : UnitOfMeasurement(R.string.metric, "metric") {
    @JvmField
    public val CREATOR: Parcelable.Creator<Metric> = Creator()

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    public class Creator : Parcelable.Creator<Metric> {
      public override fun createFromParcel(source: Parcel): Metric {
        // Consume the marker written by writeToParcel; the object itself carries no state.
        source.readInt()
        return Metric
      }

      public override fun newArray(size: Int): Array<Metric?> {
        return arrayOfNulls(size)
      }
    }
  }

  public companion object {

    /**
     * Matching is exact and case-sensitive, so null, "Metric", "IMPERIAL" or any other unknown
     * value falls back to Metric.
     */
    public fun fromId(id: String?): UnitOfMeasurement = when (id) {
      "imperial" -> Imperial
      "metric" -> Metric
      else -> Metric
    }
  }
}

/*
 * Data-binding adapters that set an ImageView's drawable from a resource id and its tint from one
 * color.
 */
package com.dordarix.twilio.ui

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun setImageViewResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("tint")
fun setImageViewTint(imageView: ImageView, color: Int) {
    // valueOf gives the same color for every view state.
    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
}

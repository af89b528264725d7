/*
 * Defines a closed set of four parcelable support categories, each pairing a display string
 * resource with a category string taken from the file-private constants, so callers pick one
 * singleton and read both values from it.
 */
package com.dordarix.data.model.local

import android.os.Parcelable

import com.dordarix.R

import kotlinx.parcelize.Parcelize

private const val BILLING_ISSUE: String = "BILLING_ISSUE"

private const val FEATURE_REQUEST: String = "FEATURE_REQUEST"

private const val GENERAL_INQUIRY: String = "GENERAL_INQUIRY"

private const val PRODUCT_ISSUE: String = "PRODUCT_ISSUE"

/**
 * The private constructor means only the nested objects can supply label and category pairs.
 */
sealed class SupportCategory private constructor(
    val labelResId: Int,
    val categoryString: String
) : Parcelable {

    @Parcelize
    data object RequestCoachingChange : SupportCategory(
        labelResId = R.string.support_request_coaching_change,
        categoryString = PRODUCT_ISSUE
    )

    @Parcelize
    data object TechSupport : SupportCategory(
        labelResId = R.string.support_tech_support,
        categoryString = FEATURE_REQUEST
    )

    @Parcelize
    data object BillingQuestions : SupportCategory(
        labelResId = R.string.support_billing_questions,
        categoryString = BILLING_ISSUE
    )

    @Parcelize
    data object GeneralInquiry : SupportCategory(
        labelResId = R.string.support_general_inquiry,
        categoryString = GENERAL_INQUIRY
    )
}

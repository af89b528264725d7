/*
 * Pairs a free-text response with fixed question and hint string resources, one subclass per kind
 * of update question.
 */
package com.dordarix.data.model.local

import androidx.annotation.StringRes
import com.dordarix.R

/**
 * Sealed so a when over its five subclasses can be exhaustive; each annotation target lets lint
 * check the passed IDs.
 */
sealed class ShareUpdateQuestion(
    @param:StringRes @field:StringRes val questionResId: Int,
    @param:StringRes @field:StringRes val hintResId: Int,
) {
    data class PositiveTakeaways(val response: String) : ShareUpdateQuestion(R.string.positive_takeaways_question, R.string.positive_takeaways_hint)
    data class Challenges(val response: String) : ShareUpdateQuestion(R.string.challenges_question, R.string.challenges_hint)
    data class Confidence(val response: String) : ShareUpdateQuestion(R.string.confidence_question, R.string.confidence_hint)
    data class TopPriority(val response: String) : ShareUpdateQuestion(R.string.top_priority_question, R.string.top_priority_hint)
    data class MemberFeedback(val response: String) : ShareUpdateQuestion(R.string.member_feedback_question, R.string.member_feedback_hint)
}

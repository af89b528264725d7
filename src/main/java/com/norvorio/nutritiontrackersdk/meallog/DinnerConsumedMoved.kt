/*
 * Forwards a consumed item to the optional move callback together with a key naming the dinner
 * meal; a null callback makes the call a no-op.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult

internal class DinnerConsumedMoved(
	private val onConsumedMoved : ((String, FinderResult.Consumed) -> Unit)?,
	private val dinner : FinderResult.Meal?,
	private val dinnerLabel : String,
) : (FinderResult.Consumed) -> Unit {
	/**
	 * With dinner null and a label of "Dinner", the key passed is "dinner".
	 */
	public override fun invoke(it: FinderResult.Consumed) {
		onConsumedMoved?.invoke(
			// Falls back to the lower-cased label when there is no meal ident
			dinner?.mealIdent ?: dinnerLabel.toLowerCase(Locale.current),
			it
		)
	}
}

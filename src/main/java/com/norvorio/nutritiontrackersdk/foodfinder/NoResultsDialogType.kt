/*
 * Enumerates exactly two no-results dialog variants, INITIAL and RETRY.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

enum class NoResultsDialogType {
	INITIAL,
	RETRY,
}

/*
 * Keeps two composable lambdas for lazy list items, each laying out a Spacer of zero height; as
 * object fields, each is created once and reused.
 */
package com.norvorio.programenginesdk.learnarticle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shared zero-height spacer items for the learn column list. */
object ComposableSingletonsLearnColumnList {
	internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.height(0.dp))
	}

	/**
	 * Same content as `lambda-1`, but a separate instance.
	 */
	internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.height(0.dp))
	}
}

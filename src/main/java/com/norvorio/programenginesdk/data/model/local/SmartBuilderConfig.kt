/*
 * Bundles builder items with a duration, an intensity and position names as one value; only the
 * item list can be reassigned after construction.
 */
package com.norvorio.programenginesdk.data.model.local

import com.norvorio.programenginesdk.data.model.remote.Duration
import com.norvorio.programenginesdk.data.model.remote.Intensity

data class SmartBuilderConfig(
    var builderItems: List<BuilderItem>,
    val duration: Duration,
    val intensity: Intensity,
    val positions: List<String>
)

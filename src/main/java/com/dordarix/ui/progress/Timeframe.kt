/*
 * Four time spans, from four weeks up to the whole lifetime.
 */
package com.dordarix.ui.progress

enum class Timeframe() {
    FourWeeks, TwelveWeeks, CurrentYear, Lifetime
}

package com.dordarix.twilio.common.enums

/**
 * Incoming or outgoing direction, mapped to an integer value.
 */
enum class Direction(val value: Int) {
    INCOMING(0),
    OUTGOING(1);

    companion object {
        /**
         * Values must stay unique, since associateBy keeps only the last constant per value.
         */
        private val valuesMap: Map<Int, Direction> = values().associateBy(Direction::value)

        /**
         * Unknown integers throw IllegalStateException instead of returning null.
         */
        fun fromInt(value: Int) = valuesMap[value] ?: error("Invalid value $value for ${Direction::class.simpleName}")
    }
}

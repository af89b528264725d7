/*
 * Lists the four states a goal can be in.
 */
package com.dordarix.data.model.local

enum class GoalStatus {
    PENDING,
    CONFIRMED,
    COMPLETED,
    INACTIVE
}

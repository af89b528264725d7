/*
 * Provides one sample GoalInfo for a pending goal.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.GoalInfo
import com.dordarix.data.model.local.GoalStatus

/**
 * Category, target date and closed date are empty strings, while the creation date is a
 * preformatted display string rather than an ISO date.
 */
val goalMock1 = GoalInfo(
    id = "1",
    title = "Run 5K in three months",
    description = "My goal is to consistently run 5 miles as part of my fitness routine." +
            " I plan to achieve this by gradually increasing my running distance each week, " +
            "starting with shorter runs and building up my stamina over time." +
            " By accomplishing this goal, I aim to improve my cardiovascular health and overall endurance.",
    status = GoalStatus.PENDING,
    category = "",
    creationDate = "Oct 23, 2023",
    targetDate = "",
    closedDate = ""
)

/*
 * Combines userProfileMock and coachInfo1 into one sample ProfileInfo.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.ProfileInfo

val profileInfo1 = ProfileInfo(
    userProfile = userProfileMock,
    coachInfo = coachInfo1
)

/*
 * Defines a fixed user profile and two lists of test account credentials. The profile is built
 * from positional arguments that are mostly strings, so reordering same-typed parameters of
 * ProfileInfo.UserProfile would shift values into the wrong fields without a compile error.
 */
package com.dordarix.data.mock

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

import com.dordarix.data.model.local.CheckInInfo
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.ui.weeklycheckin.CheckInStatus

/**
 * Its CheckInInfo has Pending status and is stamped with the current time when this value is
 * initialized, so that timestamp differs on each run; the painter wraps a new 10 by 10 bitmap.
 */
val userProfileMock = ProfileInfo.UserProfile(
    "1",
    "333",
    "https://devapp.example/resources/uploads/profile_images/105700f57516a61514bfeab3630b.jpg",
    BitmapPainter(ImageBitmap(10, 10)),
    "Jane Sample",
    "2023-04-22 00:00:01",
    CheckInInfo("", null, null, System.currentTimeMillis(), CheckInStatus.Pending),
    "1",
    "mail@mail.com",
    "Jane",
    "Sample",
    "+1 123-456678",
    "2000-01-23",
    "Female",
    "5",
    "11",
    "182",
    "US",
    "Address 1",
    "",
    "Tucson",
    "AZ",
    "America/Phoenix",
    false,
    false,
    true,
    "active",
    "1",
    "1",
    "1",
    "12",
    "2020-01-23",
    "185",
    false,
    "AF Local",
    false,
    "0",
    false,
    false,
    false
)

/**
 * Six email and password pairs; the STAGING list below holds three.
 */
val testUsersPROD =  arrayListOf(
    Pair("tester1@mail.example","<PASSWORD>"),
    Pair("tester2@mail.example","<PASSWORD>"),
    Pair("tester3@mail.example","<PASSWORD>"),
    Pair("tester4@mail.example","<PASSWORD>"),
    Pair("tester5@mail.example","<PASSWORD>"),
    Pair("tester6@mail.example", "<PASSWORD>")
)

val testUsersSTAGING = arrayListOf(
    Pair("tester7@mail.example","<PASSWORD>"),
    Pair("tester8@mail.example","<PASSWORD>"),
    Pair("tester9@mail.example", "<PASSWORD>")
)

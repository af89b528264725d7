/*
 * Fixed sample values: three CheckInInfo objects timed against the current clock, one fully filled
 * ProfileInfo.CoachInfo with pictures and a video, and two LastMessageInfo samples. Each value is
 * computed once, when the file's top-level properties are initialized, so the times are relative
 * to that moment and not to each read.
 */
package com.dordarix.data.mock

import com.dordarix.data.model.local.CheckInInfo
import com.dordarix.data.model.local.Media
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.twilio.data.models.LastMessageInfo
import com.dordarix.ui.weeklycheckin.CheckInStatus

/**
 * The third argument is three days before now and the fourth is now, using the same day length as
 * DAY_MS written out inline.
 */
val checkInInfoCompleted = CheckInInfo(
    "", null,
    System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L,
    System.currentTimeMillis(),
    CheckInStatus.Completed
)
/**
 * Same shape as the completed sample, with the third value at now, no fourth value and a Pending
 * status.
 */
val checkInInfoNow = CheckInInfo(
    "", null,
    System.currentTimeMillis(),
    null,
    CheckInStatus.Pending
)
/**
 * Pending, with its third value three days ahead of now.
 */
val checkInInfoIn3Days = CheckInInfo(
    "", null,
    System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000L,
    null,
    CheckInStatus.Pending
)

/**
 * Positional strings are followed by two Media lists: four items typed Picture that set only a
 * url, and one typed Video that also sets a thumb image. The long text is joined with + and
 * separates paragraphs with blank lines.
 */
val coachInfo1 = ProfileInfo.CoachInfo(
    "https://devapp.example/resources/uploads/profile_images/105700f57516a61514bfeab3630b.jpg",
    "Sam Carter",
    "Registered Dietitian",
    "I am really looking forward to getting to know you, and I am excited to work with you on your goals.\n" +
            "\n" +
            "I want to give you some info about me so you don't feel like you are entering this life-changing program with a total stranger!\n" +
            "\n" +
            "I used to be well over 400lbs, and I've lost over 200 lbs (and kept it off for over 12 years now) doing the very same things that I\u00e2\u20ac\u2122ll be asking you to do. I'm confident that we will be an awesome team to get you where you want to go! Plus, all of the challenges you may face, are likely things that I've faced too.\n" +
            "\n" +
            "I live in the suburbs of Pittsburgh, PA. I\u00e2\u20ac\u2122m a husband, a dad of two kids, Mia (11), and Leo (8), one giant dog who is a Great Pyrenees named Rufus, and two kittens, Pepper and Salt. When Rufus is stubborn, I sometimes refer to him as just an OK Pyrenees. My wife, Anna, is an English and Creative Writing teacher.\n" +
            "\n" +
            "When I'm not helping people with their nutrition and habits, I'm a competitive martial artist and sword fighter. I also teach martial arts (sword fighting) on Saturdays. I love watching movies. I'm also a collector of Kurt Vonnegut and Robert Heinlein books.\n" +
            "\n" +
            "Prior to being a nutrition coach, I spent 15 years as a computer programmer (so, a total data nerd).\u00c2 I also love to travel. I\u00e2\u20ac\u2122ve been to Germany, all over the Carribean, most of the Eastern US and some parts of Canada.\u00c2 When I\u00e2\u20ac\u2122m working, you\u00e2\u20ac\u2122ll find me listening to one of two things: 1.) Ludovico Einaudi, a composer and pianist whose music is beautiful, energizing and relaxing at the same time, and 2.) Zoe Keating, an avant-garde cellist and composer whose haunting music brings me focus. When I\u00e2\u20ac\u2122m not working, I love nu-metal (hey, I was a teenager in the 90s), and anything my family can sing to. :)",
    listOf(
        Media(url = "https://picsum.photos/id/13/2500", type = Media.MediaType.Picture),
        Media(url = "https://picsum.photos/id/22/4434/3729", type = Media.MediaType.Picture),
        Media(url = "https://picsum.photos/id/27/3264/1836", type = Media.MediaType.Picture),
        Media(url = "https://picsum.photos/id/58/800/1200", type = Media.MediaType.Picture),
    ),
    listOf(
        Media(url = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/WeAreGoingOnBullrun.mp4", thumb = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/images/WeAreGoingOnBullrun.jpg", type = Media.MediaType.Video)
    )
)

/**
 * Text plus the current time; the remaining constructor values are left to their defaults.
 */
val messageInfoMock1 = LastMessageInfo(
    "How is it going today?",
    System.currentTimeMillis()
)

/**
 * Six positional values: the first two, which hold the text and the time in messageInfoMock1, are
 * null here, followed by false, true and two strings.
 */
val messageInfoMock2 = LastMessageInfo(
    null,
    null,
    false,
    true,
    "License Plate",
    "PDF"
)

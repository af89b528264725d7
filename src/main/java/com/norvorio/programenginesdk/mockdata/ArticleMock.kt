/*
 * Sample content for article and video tasks, plus a markdown string. Two more pillars are built
 * from positional string keys, and each article Task attaches one of them. The two tasks are
 * exposed through a lookup map keyed by string id. All values are top-level vals, so they are
 * created once and shared by every caller.
 */
package com.norvorio.programenginesdk.mockdata

import com.norvorio.programenginesdk.data.model.local.Pillar
import com.norvorio.programenginesdk.data.model.local.Task
import com.norvorio.programenginesdk.data.model.remote.TaskBasicResponse

/**
 * The arguments are positional: a display name, then eleven string keys sharing the nutrition
 * prefix, then a Boolean.
 */
val nutritionPillar = Pillar(
    "Nutrition",
    "nutrition_label_background",
    "nutrition_label_background",
    "nutrition_label_background",
    "nutrition_card_background",
    "nutrition_card_primary_text",
    "nutrition_card_secondary_text",
    "nutrition_label_background",
    "nutrition_label_text",
    "nutrition_label_background",
    "nutrition_label_background",
    "nutrition_label_text",
    true,
)

val recoveryPillar = Pillar(
    "Recovery",
    "recovery_label_background",
    "recovery_label_background",
    "recovery_label_background",
    "recovery_card_background",
    "recovery_card_primary_text",
    "recovery_card_secondary_text",
    "recovery_label_background",
    "recovery_label_text",
    "recovery_label_background",
    "recovery_label_background",
    "recovery_label_text",
    true,
)

/**
 * The only article with a videoUri. Its description is one paragraph repeated three times with
 * String.repeat, so each copy ends in a blank line. buttonText and buttonTextAlt give two labels
 * for the same button.
 */
val articleMock1 = Task(
    999,
    pillar = nutritionPillar,
    videoUri = "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4",
    posterUrl = "https://media.example/phoneoff.png",
    title = "Intro to Macronutrients",
    creator = "John Doe",
    creatorAvatarUrl = "https://i.pravatar.cc/300",
    recommender = "Coach Jane",
    recommenderAvatarUrl = "https://i.pravatar.cc/300",
    description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Pharetra vel at ut morbi libero montes, integer integer quam. Tortor, amet aliquam massa cras nibh imperdiet cursus sagittis. Viverra augue feugiat tortor interdum nec aliquam bibendum sed urna.\n\n".repeat(
        3
    ),
    buttonText = "MARK AS WATCHED",
    buttonTextAlt = "WATCHED",
    action = TaskBasicResponse.NoneAction,
    isToday = false,
    taskDate = "",
)

/**
 * Omits videoUri, so only the poster image is set. The first sentence has no space between "new"
 * and "Another", and that text is then repeated three times.
 */
val articleMock2 = Task(
    111,
    pillar = recoveryPillar,
    posterUrl = "https://media.example/farmersmarket.jpg",
    title = "Recovery Tips",
    creator = "Summit Gym",
    creatorAvatarUrl = "https://i.pravatar.cc/300",
    recommender = "Coach Morgan",
    recommenderAvatarUrl = "https://i.pravatar.cc/300",
    description = "This should be a description of the article, it is brand newAnother line of the description, looking good so far. \n\n".repeat(
        3
    ),
    buttonText = "MARK ARTICLE AS READ",
    buttonTextAlt = "READ",
    action = TaskBasicResponse.NoneAction,
    isToday = false,
    taskDate = "",
)

/**
 * Keys are strings, so a lookup must pass "20" or "21"; any other key gets null from Map.get.
 */
val articleMockMap = mapOf("20" to articleMock1, "21" to articleMock2)

/**
 * Covers all six heading levels, a numbered list, a list restarted with repeated "1.", inline code
 * and a link. The lines are joined with "\n", and the last line has no trailing newline.
 */
val markdownMock =
    "# h1 Heading\n" +
            "## h2 Heading\n" +
            "### h3 Heading\n" +
            "#### h4 Heading\n" +
            "##### h5 Heading\n" +
            "###### h6 Heading\n" +
            "1. Lorem ipsum dolor sit amet\n" +
            "2. Consectetur adipiscing elit\n" +
            "3. Integer molestie lorem at massa\n" +
            "1. You can use sequential numbers...\n" +
            "1. ...or keep all the numbers as `1.`\n" +
            "[link text](http://www.google.com)"

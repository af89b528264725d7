package com.norvorio.nutritiontrackersdk.customfood

/** Test tags of a screen's components: an enum's entry name is its tag. */
internal interface ComponentTestTags {
    val name: String
    val tag: String get() = name
}

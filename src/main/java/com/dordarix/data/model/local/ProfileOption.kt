package com.dordarix.data.model.local

/**
 * One entry of an edit-profile picker: id is what gets stored or sent, label what is shown.
 */
sealed class ProfileOption(open val id: String, open val label: String) {
    data class Country(override val id: String, override val label: String) : ProfileOption(id, label)
    data class State(override val id: String, override val label: String) : ProfileOption(id, label)
    data class Timezone(override val id: String, override val label: String) : ProfileOption(id, label)
    data class DialCode(override val id: String, override val label: String) : ProfileOption(id, label)
    data class Gender(override val id: String, override val label: String) : ProfileOption(id, label)
    data class Goal(override val id: String, override val label: String) : ProfileOption(id, label)
}

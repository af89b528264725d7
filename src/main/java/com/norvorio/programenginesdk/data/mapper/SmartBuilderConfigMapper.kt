/*
 * Turns the remote smart builder config into a fixed option tree for a workout customizer and
 * copies the remaining settings across. One top-level section keyed "workout_type" holds three
 * type cards in the order cardio, strength, flexibility, and each card's children are built from
 * the matching list in the remote workoutType. Every node pairs a key, the value a choice records,
 * with an optionListKey naming the selection its children fill, so walking down the tree gives a
 * chain of keyed choices. Duration, intensity and positions are passed through unchanged.
 */
package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.BuilderItem
import com.norvorio.programenginesdk.data.model.local.SmartBuilderConfig
import com.norvorio.programenginesdk.data.model.remote.SmartBuilderConfigRemote
import javax.inject.Inject

/**
 * Has no dependencies and keeps no state, so one instance can map any number of configs. Section
 * keys, column counts, title keys and icons are fixed here; only names, keys, stream ids and the
 * lists beneath each card come from the input.
 */
internal class SmartBuilderConfigMapper @Inject constructor() :
    Mapper<SmartBuilderConfigRemote, SmartBuilderConfig> {

    /**
     * Only the card layer is fixed, and the depth beneath it depends on the type. Cardio goes
     * card, equipment, program, with programs as leaves holding an empty optionList. Strength and
     * flexibility go card, body focus, program, equipment. Because of the safe call, a program's
     * equipment list is null rather than empty when the remote equipmentOptions is null.
     */
    override fun map(input: SmartBuilderConfigRemote): SmartBuilderConfig {
        // Example: two cardio entries with three program options each, one strength entry with one
        // program carrying two equipment options, and no flexibility entries give a cardio card
        // with two children of three leaves each. The strength card gets one body-focus child
        // whose program has two equipment leaves, and the flexibility card gets an empty
        // optionList. Equipment leaves use value.toString() as key, so a numeric value 4 becomes
        // "4". Strength equipment leaves allow multiple selection, but flexibility ones do not.
        // The top section lays its cards out in three columns and each card's list in two.
        val workoutTypeSection = BuilderItem(
            name = null,
            key = null,
            optionListTitleKey = LocalizationKey.CustomizerSectionType,
            optionListKey = "workout_type",
            optionListColumns = 3,
            allowMultipleSelection = false,
            optionList = listOf(
                BuilderItem(
                    name = null,
                    nameKey = LocalizationKey.CustomizerTypeCardio,
                    key = "cardio",
                    icon = R.drawable.figure_cardio,
                    optionListTitleKey = LocalizationKey.CustomizerSectionEquipment,
                    optionListKey = "selected_equipment",
                    optionListColumns = 2,
                    optionList = input.workoutType.cardio.map { cardioItem ->
                        BuilderItem(
                            name = cardioItem.name,
                            key = cardioItem.selectedEquipment,
                            optionListTitleKey = LocalizationKey.CustomizerSectionProgram,
                            optionListKey = "program_options",
                            allowMultipleSelection = false,
                            optionList = cardioItem.programOptions.map { programOption ->
                                BuilderItem(
                                    name = programOption.name,
                                    key = programOption.programIdent,
                                    streamId = programOption.streamId,
                                    optionListTitleKey = null,
                                    optionListKey = null,
                                    allowMultipleSelection = false,
                                    optionList = emptyList(),
                                )
                            },
                        )
                    },
                ),
                BuilderItem(
                    name = null,
                    nameKey = LocalizationKey.CustomizerTypeStrength,
                    key = "strength",
                    icon = R.drawable.figure_strength,
                    optionListTitleKey = LocalizationKey.CustomizerSectionBodyFocus,
                    optionListKey = "bodypart_focus",
                    optionListColumns = 2,
                    optionList = input.workoutType.strength.map { strengthItem ->
                        BuilderItem(
                            name = strengthItem.name,
                            key = strengthItem.bodypartFocus,
                            optionListTitleKey = LocalizationKey.CustomizerSectionProgram,
                            optionListKey = "program_options",
                            optionListColumns = 2,
                            allowMultipleSelection = false,
                            optionList = strengthItem.programOptions.map { programOption ->
                                BuilderItem(
                                    name = programOption.name,
                                    key = programOption.programIdent,
                                    streamId = programOption.streamId,
                                    optionListTitleKey = LocalizationKey.CustomizerSectionEquipment,
                                    optionListKey = "equipment_options",
                                    allowMultipleSelection = false,
                                    optionList = programOption.equipmentOptions?.map { equipmentOption ->
                                        BuilderItem(
                                            name = equipmentOption.label,
                                            key = equipmentOption.value.toString(),
                                            optionListTitleKey = null,
                                            optionListKey = null,
                                            allowMultipleSelection = true,
                                            optionList = emptyList(),
                                        )
                                    },
                                )
                            },
                        )
                    },
                ),
                BuilderItem(
                    name = null,
                    nameKey = LocalizationKey.CustomizerTypeRecovery,
                    key = "flexibility",
                    icon = R.drawable.figure_recovery,
                    optionListTitleKey = LocalizationKey.CustomizerSectionBodyFocus,
                    optionListKey = "bodypart_focus",
                    optionListColumns = 2,
                    optionList = input.workoutType.flexibility.map { flexibilityItem ->
                        BuilderItem(
                            name = flexibilityItem.name,
                            key = flexibilityItem.bodypartFocus,
                            optionListTitleKey = LocalizationKey.CustomizerSectionProgram,
                            optionListKey = "program_options",
                            optionListColumns = 2,
                            allowMultipleSelection = false,
                            optionList = flexibilityItem.programOptions.map { programOption ->
                                BuilderItem(
                                    name = programOption.name,
                                    key = programOption.programIdent,
                                    streamId = programOption.streamId,
                                    optionListTitleKey = LocalizationKey.CustomizerSectionEquipment,
                                    optionListKey = "equipment_options",
                                    allowMultipleSelection = false,
                                    optionList = programOption.equipmentOptions?.map { equipmentOption ->
                                        BuilderItem(
                                            name = equipmentOption.label,
                                            key = equipmentOption.value.toString(),
                                            optionListTitleKey = null,
                                            optionListKey = null,
                                            allowMultipleSelection = false,
                                            optionList = emptyList(),
                                        )
                                    },
                                )
                            },
                        )
                    },
                ),
            ),
        )

        // builderItems always holds exactly this one section, so callers reach the type cards
        // through its optionList. The three scalar settings are copied as received, with no
        // defaulting or checks.
        return SmartBuilderConfig(
            builderItems = listOf(workoutTypeSection),
            duration = input.duration,
            intensity = input.intensity,
            positions = input.positions,
        )
    }
}

package com.norvorio.programenginesdk.data.mapper

import com.norvorio.programenginesdk.R
import com.norvorio.programenginesdk.config.LocalizationKey
import com.norvorio.programenginesdk.data.model.local.BuilderItem
import com.norvorio.programenginesdk.data.model.local.SmartBuilderConfig
import com.norvorio.programenginesdk.data.model.remote.SmartBuilderConfigRemote
import javax.inject.Inject

/**
 * Builds the customizer tree: one root section, three fixed workout-type categories, then the
 * items from the remote lists beneath each one.
 */
internal class SmartBuilderConfigMapper @Inject constructor() :
    Mapper<SmartBuilderConfigRemote, SmartBuilderConfig> {

    /**
     * At each level, childKey names the selection key that the children's apiValue fills. For
     * example, a strength node answers "bodypart_focus", and its program options answer
     * "program_options". Empty remote lists produce categories with no children.
     */
    override fun map(input: SmartBuilderConfigRemote): SmartBuilderConfig {
        // Cardio goes two levels deep: equipment, then program. Strength and recovery go three
        // levels deep: body focus, then program, then equipment options. displayMode is set
        // explicitly only on the root (3), the categories, and the strength and recovery
        // body-focus items (2). Every other item keeps the BuilderItem default. A program option
        // whose equipmentOptions is null gets null children rather than an empty list. Equipment
        // apiValue is the option's value converted with toString. The recovery category shows the
        // Recovery label but sends the API value "flexibility" and reads workoutType.flexibility,
        // so the label and the value must not be aligned by renaming one. Only equipment items
        // under strength set isEquipmentLocation to true.
        val workoutTypeSection = BuilderItem(
            label = null,
            apiValue = null,
            isRoot = true,
            sectionLabel = LocalizationKey.CustomizerSectionType,
            childKey = "workout_type",
            displayMode = 3,
            isEquipmentLocation = false,
            children = listOf(
                BuilderItem(
                    label = null,
                    categoryLabel = LocalizationKey.CustomizerTypeCardio,
                    apiValue = "cardio",
                    iconRes = R.drawable.figure_cardio,
                    sectionLabel = LocalizationKey.CustomizerSectionEquipment,
                    childKey = "selected_equipment",
                    displayMode = 2,
                    children = input.workoutType.cardio.map { cardioItem ->
                        BuilderItem(
                            label = cardioItem.name,
                            apiValue = cardioItem.selectedEquipment,
                            isRoot = false,
                            sectionLabel = LocalizationKey.CustomizerSectionProgram,
                            childKey = "program_options",
                            isEquipmentLocation = false,
                            children = cardioItem.programOptions.map { programOption ->
                                BuilderItem(
                                    label = programOption.name,
                                    apiValue = programOption.programIdent,
                                    courseId = programOption.streamId,
                                    isRoot = false,
                                    sectionLabel = null,
                                    childKey = null,
                                    isEquipmentLocation = false,
                                    children = emptyList(),
                                )
                            },
                        )
                    },
                ),
                BuilderItem(
                    label = null,
                    categoryLabel = LocalizationKey.CustomizerTypeStrength,
                    apiValue = "strength",
                    iconRes = R.drawable.figure_strength,
                    sectionLabel = LocalizationKey.CustomizerSectionBodyFocus,
                    childKey = "bodypart_focus",
                    displayMode = 2,
                    children = input.workoutType.strength.map { strengthItem ->
                        BuilderItem(
                            label = strengthItem.name,
                            apiValue = strengthItem.bodypartFocus,
                            isRoot = false,
                            sectionLabel = LocalizationKey.CustomizerSectionProgram,
                            childKey = "program_options",
                            displayMode = 2,
                            isEquipmentLocation = false,
                            children = strengthItem.programOptions.map { programOption ->
                                BuilderItem(
                                    label = programOption.name,
                                    apiValue = programOption.programIdent,
                                    courseId = programOption.streamId,
                                    isRoot = false,
                                    sectionLabel = LocalizationKey.CustomizerSectionEquipment,
                                    childKey = "equipment_options",
                                    isEquipmentLocation = false,
                                    children = programOption.equipmentOptions?.map { equipmentOption ->
                                        BuilderItem(
                                            label = equipmentOption.label,
                                            apiValue = equipmentOption.value.toString(),
                                            isRoot = false,
                                            sectionLabel = null,
                                            childKey = null,
                                            isEquipmentLocation = true,
                                            children = emptyList(),
                                        )
                                    },
                                )
                            },
                        )
                    },
                ),
                BuilderItem(
                    label = null,
                    categoryLabel = LocalizationKey.CustomizerTypeRecovery,
                    apiValue = "flexibility",
                    iconRes = R.drawable.figure_recovery,
                    sectionLabel = LocalizationKey.CustomizerSectionBodyFocus,
                    childKey = "bodypart_focus",
                    displayMode = 2,
                    children = input.workoutType.flexibility.map { flexibilityItem ->
                        BuilderItem(
                            label = flexibilityItem.name,
                            apiValue = flexibilityItem.bodypartFocus,
                            isRoot = false,
                            sectionLabel = LocalizationKey.CustomizerSectionProgram,
                            childKey = "program_options",
                            displayMode = 2,
                            isEquipmentLocation = false,
                            children = flexibilityItem.programOptions.map { programOption ->
                                BuilderItem(
                                    label = programOption.name,
                                    apiValue = programOption.programIdent,
                                    courseId = programOption.streamId,
                                    isRoot = false,
                                    sectionLabel = LocalizationKey.CustomizerSectionEquipment,
                                    childKey = "equipment_options",
                                    isEquipmentLocation = false,
                                    children = programOption.equipmentOptions?.map { equipmentOption ->
                                        BuilderItem(
                                            label = equipmentOption.label,
                                            apiValue = equipmentOption.value.toString(),
                                            isRoot = false,
                                            sectionLabel = null,
                                            childKey = null,
                                            isEquipmentLocation = false,
                                            children = emptyList(),
                                        )
                                    },
                                )
                            },
                        )
                    },
                ),
            ),
        )

        // The tree is always the only section. Durations, intensity levels and positions pass
        // through unchanged from the remote config.
        return SmartBuilderConfig(
            sections = listOf(workoutTypeSection),
            durations = input.duration,
            intensityLevels = input.intensity,
            supportedPositions = input.positions,
        )
    }
}

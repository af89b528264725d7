package com.norvorio.nutritiontrackersdk.theme

import androidx.compose.ui.graphics.Color

/**
 * Semantic colour roles.
 * Named to reflect their purpose, not the brand colour.
 */
data class ElementColors(

    // ── Action row ────────────────────────────────────────────────────────────
    val actionRowTint: Color,
    val actionRowIconBackground: Color,

    // ── Button icon ───────────────────────────────────────────────────────────
    val btnIconTint: Color,

    // ── Meal log add button ───────────────────────────────────────────────────
    val mealLogAddBtnBackground: Color,
    val mealLogAddBtnText: Color,

    // ── Meal log header / action button ───────────────────────────────────────
    val mealLogHeader: Color,
    val mealLogActionBtnText: Color = NeutralGray5,

    // ── Nutrition summary / meal card ─────────────────────────────────────────
    val nutritionSummaryText: Color,
    val mealCardMacroLabel: Color,
    val servingText: Color,
    val servingBtn: Color,

    // ── Text entry field ──────────────────────────────────────────────────────
    val entryTextBackground: Color,

    // ── Finder tab selector ───────────────────────────────────────────────────
    val finderTabBackground: Color,
    val finderTabBackgroundSelected: Color,

    // ── Water card ────────────────────────────────────────────────────────────
    val waterInputBackground: Color,
    val waterInputText: Color,
    val waterCardUnit: Color = NeutralGray6,
    val waterBtnBkg: Color,

    // ── Macro label text ──────────────────────────────────────────────────────
    val macroLabelText: Color,

    // ── Misc colors ───────────────────────────────────────────────────────────
    val tableDivider: Color = BrandMediumGray,
    val finderTabBtn: Color = BrandLightGray,
    val loadingSkeletonShimmer: Color = GreyscaleLighten2,
    val dragBoxBkg: Color = BrandTransparencyBluish,
    val dropBoxBkg: Color = BrandTransparencySiena,

    // ── Macro progress bar ────────────────────────────────────────────────────
    val macroProgressInverted: Color,
    val macroProgressInvertedBkg: Color,

    // ── Macro cell fraction ───────────────────────────────────────────────────
    val macroCellLabel: Color,
    val macroCellValue: Color,
    val macroCellGoal: Color,

    // ── Basket badge ──────────────────────────────────────────────────────────
    val basketBadgeBackground: Color,
    val basketBadgeText: Color,

    // ── Recipe notes box ──────────────────────────────────────────────────────
    val recipeNotesBackground: Color = NeutralGray1,
    val recipeNotesText: Color = NeutralGray6,

    // ── Alcohol cell link ─────────────────────────────────────────────────────
    val alcoholLinkText: Color,

    // ── Sample macro colours (previews) ───────────────────────────────────────
    val macroColorFat: Color = BrandSolidBluish,
    val macroColorCarbs: Color = BrandSolidSiena,
    val macroColorProtein: Color = BrandFiestaLight,
    val mainColor: Color = BrandSolidSiena,
)

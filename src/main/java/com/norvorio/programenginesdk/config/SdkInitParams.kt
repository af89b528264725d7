package com.norvorio.programenginesdk.config

import com.norvorio.programenginesdk.data.model.local.SdkColors
import java.util.TimeZone

/**
 * Every field has a default, so an empty constructor is valid, and every field is var, so it can
 * change after creation. The timezone default is read once, when the instance is built, so later
 * device timezone changes are not reflected.
 */
data class SdkInitParams(
    // Supplies the JWT
    var getJwt: (() -> String)? = null,
    // Initial localization for the SDK
    var language: String = "en-US",
    // IANA timezone identifier; defaults to device timezone
    var timezone: String? = TimeZone.getDefault().id,
    // Branding selection
    var brand: Brands = Brands.AF,
    // Backend environment
    var environments: Environments = Environments.Production,
    // Optional color overrides
    var colors: SdkColors? = null,
    // Optional localization overrides
    var getString: (LocalizationKey.() -> String)? = null,
    // When true, SmartWorkouts remain hidden
    var disableSmartWorkouts: Boolean = true,
    // When true, appointment logic is enabled
    var enableAppointments: Boolean = false,
    // Max number of retry attempts for known network failures
    var maxNetworkRetry: Int = 2,
    // Delay between network retry attempts in milliseconds
    var networkRetryDelayMillis: Long = 0L,
    // Optional override for program units
    var units: Units? = null,
    // Optional flag to show activity history
    var enableActivityHistory: Boolean = false
)

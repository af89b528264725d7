package com.dordarix.config

import com.dordarix.data.api.PROD_HOST
import com.dordarix.data.api.STAGING_HOST

/**
 * The app backend's host, bare (no scheme or path). ConfigModule picks Staging or Production by
 * BuildConfig.IS_STAGING.
 */
sealed class Environment(val host: String) {
    data object Staging : Environment(STAGING_HOST)

    data object Production : Environment(PROD_HOST)
}

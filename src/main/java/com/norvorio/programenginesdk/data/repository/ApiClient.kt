package com.norvorio.programenginesdk.data.repository

/**
 * Timeout for default api calls.
 */
const val DEFAULT_TIMEOUT = 10_000L

/**
 * Timeout for plan api calls.
 * This is different to the default timeout as some requests due to the full program cycle can take some time.
 */
const val PLAN_REQUEST_TIMEOUT = 30_000L

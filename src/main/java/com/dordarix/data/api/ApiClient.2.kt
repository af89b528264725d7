package com.dordarix.data.api

const val AF_SUPPORT_URL = "https://share.hsforms.com/1TH9R-GzCQ9q9IJ_5m4coJw433th"
const val SU_STATUS_URL = "https://status.fitcoach.example/"
const val SU_UNIVERSITY_URL = "https://university.fitcoach.example/home"
const val SU_ACCOUNT_URL = "https://shop.fitcoach.example/my-account/"
/**
 * These values are file-private, so nothing outside this file can read them.
 */
private const val RETRY_DELAY = 3000L
private const val MAX_RETRY_COUNT = 2
private const val REQUEST_TIME_OUT = 10000L

/**
 * The file names contain spaces and parentheses, so they stay percent-encoded (%20, %28, %29).
 * Decoding them would make these strings invalid as URLs.
 */
const val FTUE_HOME_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/3263de98-f86d-4d56-ac4f-3c41567bfa23/1-Home%20%281%29.mp4"
const val FTUE_DAILY_LOG_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/842bab23-3672-480d-8c90-74d286ac35c9/2-logging%20tips%20and%20tricks.mp4"
const val FTUE_RECIPES_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/58aba559-17fb-4192-aa1c-544984e8c439/3%20-%20How%20to%20add%20a%20recipe%20-%20meal%20plan%20%281%29.mp4"
const val FTUE_COACH_URL =
    "https://pepwus2sa.blob.core.windows.net/assets/ffb1950e-7817-49a2-b43b-4a260f2f9660/4%20-%20mportance%20of%20submitting%20a%20Check-in%20%281%29.mp4"

/**
 * Some paths start with a slash and some do not. Under standard URL resolution, a leading slash
 * replaces any path on the base URL, so keep each form as written.
 */
const val LOGIN_PATH = "api/v1/attempt_login"
const val UTILS_COUNTRY_PATH = "/api/v1/utils/countryList"
const val PROFILE_PATH = "api/v1/member/profile"
const val PROFILE_UPDATE_PATH = "api/v1/member/update/profile"
const val PROFILE_UPLOAD_IMAGE_PATH = "api/v1/media/profile"
const val CHECK_IN_UPDATE_PATH = "api/v1/member/update/checkin"
const val CHECK_IN_HISTORY_PATH = "api/v1/member/fetchCheckinHistory"
const val CHECK_IN_INFO_PATH = "api/v1/member/checkin-flex-compact"
const val CHECK_IN_UPLOAD_IMAGE_PATH = "api/v1/media/checkin"
const val DAILY_LOG_PATH = "api/v1/member/fetchDailyLog"
const val ENTER_LOG_PATH = "api/v1/member/saveDailyLog"
const val TWILIO_PATH = "api/v1/twilio/conversation/createMemberCoachConversation"
const val TWILIO_LAST_MESSAGE_PATH = "api/v1/twilio/conversation/saveLastMemberMessage"
const val MACROS_MANUAL_INPUT_PATH = "api/v1/member/update/dailyLogMacro"
const val WORKOUT_CREATE_PATH = "/api/v1/member/workout/create"
const val WORKOUT_DELETE_PATH = "/api/v1/member/workout/delete"
const val WORKOUT_UPDATE_PATH = "/api/v1/member/workout/update"
const val PROGRESS_PATH = "/api/v2/member/progress/trends/graphs"
const val CREATE_TICKET_PATH = "/api/v1/crm/createTicket"
const val CREATE_CUSTOM_MACRO_GOAL_PATH = "api/v1/member/save-macro-goals"
const val UPDATE_CUSTOM_MACRO_GOAL_PATH = "api/v1/member/update-macro-goals"
const val COACH_PATH = "/api/v1/coach/profile"
const val GYMPASS_PATH = "/api/v1/partner/gympass/payableEvent/create"
const val STATUS_UPDATE_PATH = "/api/v1/member/update/status"
const val FLAGS_UPDATE_PATH = "/api/v1/member/update/flags"
const val GOALS_FETCH_PATH = "/api/v1/member/goals/fetch"
const val GOALS_UPDATE_PATH = "/api/v1/member/goals/update"
const val SETTINGS_UPDATE_PATH = "/api/v1/member/update/settings"
const val APP_VERSION_UPDATE_PATH = "/api/v1/member/update/app_version"
const val MFP_DATA_PATH = "/api/v1/macro/request"
/**
 * These are internal, so only code in this module can see them.
 */
internal const val STAGING_HOST = "devapp.fitcoach.example"
internal const val PROD_HOST = "dna.fitcoach.example"

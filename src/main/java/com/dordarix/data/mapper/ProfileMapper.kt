package com.dordarix.data.mapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.toArgb
import com.dordarix.R
import com.dordarix.config.Environment
import com.dordarix.data.datastore.ThemeManager
import com.dordarix.data.model.local.CheckInInfo
import com.dordarix.data.model.local.ProfileInfo
import com.dordarix.data.model.local.ProfileInfo.CoachInfo
import com.dordarix.data.model.local.ProfileInfo.UserProfile
import com.dordarix.data.model.remote.ProfileInfoResponse
import com.dordarix.ui.theme.AppTheme
import com.dordarix.ui.theme.getProfileBackground
import com.dordarix.ui.util.getCheckInDateFormatter
import com.dordarix.ui.util.toTimestamp
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.http.URLProtocol
import java.net.URL
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

/**
 * A mapper-class to map the [ProfileInfoResponse] to the [ProfileInfo].
 *
 * @property appContext the application context, used to resolve string resources.
 */
class ProfileMapper @Inject constructor(
    private val environment: Environment,
    @ApplicationContext val appContext: Context,
    private val themeManager: ThemeManager
) : Mapper<ProfileInfoResponse, ProfileInfo> {

    /**
     * A function to map the [ProfileInfoResponse] to the [ProfileInfo] and return it.
     *
     * @param input
     * @return a [ProfileInfo]
     */
    override fun map(input: ProfileInfoResponse): ProfileInfo {
        // A null user still yields a profile: strings fall back to empty, freeTrial falls back to
        // "0", and the flags compare false.
        val user = input.user
        val checkIn = user?.checkIn
        // the member is still waiting for a coach to be assigned, swapped or approved
        val awaitingCoach = user?.awaitingAssignment == "1" ||
            user?.awaitingSwap == "1" ||
            user?.awaitingApproval == "1"

        // check-in dates are only parsed when a check-in is present
        var windowStartDateTime: LocalDateTime? = null
        var windowEndDateTime: LocalDateTime? = null
        var submittedAt: LocalDateTime? = null
        if (checkIn != null) {
            // LocalDateTime.parse throws DateTimeParseException when the text does not match the
            // check-in formatter, and that aborts the whole mapping.
            windowStartDateTime = LocalDateTime.parse(checkIn.end, getCheckInDateFormatter())
            windowEndDateTime = LocalDateTime.parse(checkIn.start, getCheckInDateFormatter())
            // the coach's submission date takes precedence over the member's
            submittedAt = when {
                checkIn.coachSubmittedDate != null -> {
                    LocalDateTime.parse(checkIn.coachSubmittedDate, getCheckInDateFormatter())
                }

                checkIn.memberSubmittedDate != null -> {
                    LocalDateTime.parse(
                        checkIn.memberSubmittedDate,
                        getCheckInDateFormatter(),
                    )
                }
                else -> null
            }
        }

        // Only email, profileImage, startDate and the check-in timestamps are left nullable. Every
        // other text field is replaced by an empty string when absent.
        val mappedInfo =
            UserProfile(
                id = user?.id ?: "",
                profilePicId = user?.profileImageId ?: "",
                profilePicUrl = user?.profileImagePath?.run {
                    // The image path is used as the file part of an HTTPS URL on the environment
                    // host, so it is expected to begin with a slash.
                    URL(URLProtocol.HTTPS.name, environment.host, this).toString()
                },
                profilePicPlaceholder = generatePlaceholderImage(
                    text = getInitials(user?.fullName, user?.firstName, user?.lastName)
                ),

                fullName = user?.fullName?.split(" ")?.map {
                    // Only the first character of each space-separated word is title-cased, and
                    // the rest is kept as sent. For example, "jane mcDonald" becomes "Jane
                    // McDonald".
                    it.replaceFirstChar { char -> char.titlecase() }
                }?.joinToString(" ") ?: "",
                startDate = user?.startDate,

                nextCheckIn =
                    CheckInInfo(
                        id = checkIn?.id ?: "",
                        dateFrom = windowEndDateTime?.toTimestamp(),
                        dateTo = windowStartDateTime?.toTimestamp(),
                        dateSubmitted = submittedAt?.toTimestamp(),
                        status =
                            parseStatus(
                                memberSubmitted = checkIn?.memberSubmitted,
                                coachSubmitted = checkIn?.coachSubmitted,
                                completed = checkIn?.completed,
                            ),
                    ),
                coachId = user?.coachId ?: "",
                email = user?.email,
                firstName = user?.firstName ?: "",
                lastName = user?.lastName ?: "",
                phone = user?.phone ?: "",
                dateOfBirth = user?.dateOfBirth ?: "",
                gender = user?.gender ?: "",
                heightFirst = user?.heightFirst ?: "",
                heightSecond = user?.heightSecond ?: "",
                weight = user?.startingWeight ?: "",
                country = user?.country ?: "",
                addressLine1 = user?.address?.addressLine1 ?: "",
                addressLine2 = user?.address?.addressLine2 ?: "",
                city = user?.address?.city ?: "",
                state = user?.address?.state ?: "",
                timeZone = user?.timeZone ?: "",
                ghosted = (user?.status == "ghosted"),
                inactive = (user?.status == "inactive"),
                hasCoach = user?.coach != null && !awaitingCoach,
                status = user?.status ?: "",
                anytimeFitness = user?.anytimeFitness ?: "",
                orangeTheoryFitness = user?.orangeTheoryFitness ?: "",
                gymPass = user?.gympass ?: "",
                membershipProduct = user?.serviceLevel ?: "",
                dateCreated = user?.dateCreated ?: "",
                currentWeight = user?.currentWeight ?: "",
                isAfUser = user?.origin == "AF Local",
                origin = user?.origin ?: "",
                showWelcomeVideo = user?.showVideo == "1",
                freeTrial = user?.freeTrial ?: "0",
                showHomeFTUEVideo = user?.showHome == "1",
                showDailyLogFTUEVideo = user?.showDailyLog == "1",
                showCoachFTUEVideo = user?.showCoach == "1",
            )

        // This is null when the user has no coach. A coach can still be present while hasCoach is
        // false, because a pending assignment, swap or approval overrides it.
        val coachInfo =
            user?.coach?.run {
                CoachInfo(
                    profilePicUrl = this.profileImagePath?.run {
                        URL(URLProtocol.HTTPS.name, environment.host, this).toString()
                    },
                    fullName =
                        "${
                            this.firstName?.replaceFirstChar { it.titlecase() } ?: ""
                        } ${this.lastName?.replaceFirstChar { it.titlecase() } ?: ""}",
                    roleInfo = this.coachTitle ?: appContext.getString(R.string.coach_label),
                    fullBio = this.bio ?: "",
                    welcomeVideoUrl = this.welcomeVideo,
                )
            }
        return ProfileInfo(userProfile = mappedInfo, coachInfo = coachInfo)
    }

    /**
     * A function to compute the UserName initials.
     *
     * @param fullName the full name; when present, the initials are taken from it.
     * @param firstName used together with [lastName] when [fullName] is missing.
     * @param lastName used together with [firstName] when [fullName] is missing.
     * @return the upper-cased initials.
     */
    private fun getInitials(fullName: String?, firstName: String?, lastName: String?): String {
        fullName?.let {
            // The first letter of the first word is joined with the first letter of the last word.
            // For example, "jane van doe" gives "JD". If the pattern does not match, as with a
            // single word, only the first character of the trimmed name is returned upper-cased.
            val match = Regex("^\\s*([a-zA-Z]).*\\s+([a-zA-Z])\\S*$").find(it)
            return (match?.let { m -> m.groupValues[1] + m.groupValues[2] } ?: it.trim().take(1)).uppercase()
        } ?: run {
            // This fallback is used only when fullName is null. A missing part contributes
            // nothing, so an empty result is possible.
            val firstInitial = firstName?.firstOrNull()?.toString()?.uppercase() ?: ""
            val lastInitial = lastName?.firstOrNull()?.toString()?.uppercase() ?: ""
            return "${firstInitial}${lastInitial}"
        }
    }

    /**
     * A function to generate a placeholder image.
     *
     * @param width the width of the image. By default 200.
     * @param height the height of the image. By default 200.
     * @param text the text to overlay the image.
     * @return The final generated placeholder image.
     */
    private fun generatePlaceholderImage(
        width: Int = 200,
        height: Int = 200,
        text: String,
    ): BitmapPainter {

        // the background color depends on the currently selected app theme
        val theme = runBlocking { themeManager.appThemeFlow.first() }
        // runBlocking above blocks the caller until the theme flow emits once. AppTheme.valueOf
        // throws IllegalArgumentException if the stored name is not an AppTheme constant.
        val backgroundColor = Color.valueOf(getProfileBackground(AppTheme.valueOf(theme)).toArgb())
        val textColor = Color.valueOf(Color.valueOf(Color.WHITE).toArgb())

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val backgroundPaint = Paint().apply { this.color = backgroundColor.toArgb() }
        canvas.drawRect(
            -width.toFloat(),
            height.toFloat(),
            width.toFloat(),
            -height.toFloat(),
            backgroundPaint,
        )

        val textPaint = Paint().apply {
            isAntiAlias = true
            this.color = textColor.toArgb()
            // This is 108 px, sized for the default 200 px bitmap.
            textSize = 36f * 3
            this.typeface = Typeface.DEFAULT_BOLD
        }

        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        // The text box is centred horizontally. With width 200 and 60 px wide text, x = 100 - 30 =
        // 70.
        val xPos = (width / 2f - textBounds.width() / 2f)
        // The baseline is pushed down by half the text height so the glyphs sit vertically
        // centred. With height 200 and 40 px tall text, y = 120.
        val yPos = (height / 2f + textBounds.height() / 2f)
        canvas.drawText(text, xPos, yPos, textPaint)

        return BitmapPainter(bitmap.asImageBitmap())
    }
}

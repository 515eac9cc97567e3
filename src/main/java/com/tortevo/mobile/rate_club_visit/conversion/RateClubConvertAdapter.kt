/*
 * Builds the RateClubVM for the rate-club-visit screen from a RateClubModel. It picks the main
 * title, positive and negative titles and hints, and the list of reasons. Each text comes from the
 * optional RateClubVisitFeature first and falls back to a string resource when the feature or its
 * value is null. The model selects one of three modes, workout, class or general, which steers
 * both the main title and the reasons. For a class, the title shows a relative day, or an absolute
 * date in the home club's time zone.
 */
package com.tortevo.mobile.rate_club_visit.conversion

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import com.tortevo.mobile.core.model.features.RateClubVisitFeature
import com.tortevo.mobile.core.presentation.adapter.Adapter
import com.tortevo.mobile.core.util.DateTimeUtils
import com.tortevo.mobile.core.util.IBrandConfig
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.constraint.RegexConstraint
import com.tortevo.mobile.lsesu.R
import com.tortevo.mobile.rate_club_visit.model.ClassForFeedback
import com.tortevo.mobile.rate_club_visit.model.RateClubModel
import com.tortevo.mobile.rate_club_visit.v2.view.RateClubVisitViewV2
import com.tortevo.mobile.rate_club_visit.v2.viewmodel.RateClubVM
import com.tortevo.mobile.register.usecases.IHomeClubTimeZoneUseCase
import java.util.Calendar
import javax.inject.Inject

class RateClubConvertAdapter @Inject constructor(view: RateClubVisitViewV2,
												 private val feature: RateClubVisitFeature?,
												 private val systemUtils: ISystemUtils,
												 private val homeClubTimeZoneUseCase: IHomeClubTimeZoneUseCase,
												 private val brandConfig: IBrandConfig,
												 private val context: Context): Adapter<RateClubModel, RateClubVM>(view) {

	override fun getViewModel(rateClubModel: RateClubModel): RateClubVM {
		// The last argument tints the change-club control gray6 when changing club is allowed and
		// gray3 when it is not.
		return RateClubVM(
			mainTitle(rateClubModel), positiveTitle(feature), positiveHint(feature),
			negativeTitle(feature), negativeHint(feature),
			reasons(rateClubModel.classForFeedback, rateClubModel.isWorkoutFeedback), className(rateClubModel.classForFeedback),
			brandConfig.isAdvancedPrivacyEnabled, rateClubModel.company.name, rateClubModel.changeClubAllowed,
			ContextCompat.getColor(context, if (rateClubModel.changeClubAllowed) R.color.gray6 else R.color.gray3)
		)
	}

	private fun mainTitle(rateClubModel: RateClubModel?): String {
		// Workout is checked before class here, while reasons() checks class first. When both
		// apply, the title is the workout one and the reasons are the class ones.
		return if (rateClubModel != null && rateClubModel.isWorkoutFeedback) {
			context.getString(com.tortevo.mobile.R.string.how_was_your_latest_experience)
		} else rateClubModel?.classForFeedback?.let {
			classMainTitle(it)
		} ?: generalMainTitle(feature)
	}

	private fun classMainTitle(classForFeedback: ClassForFeedback): String {
		// With DAY_IN_MILLIS as the minimum resolution, the text is at day granularity, such as
		// "Yesterday" or "3 days ago", measured against systemUtils' current time.
		val relativeDate = DateUtils.getRelativeTimeSpanString(
			classForFeedback.startTime, systemUtils.currentTime(),
			DateUtils.DAY_IN_MILLIS
		) as String

		// "Yesterday" has no digit and stays relative. "3 days ago" has one, so the title switches
		// to an absolute date.
		return if (isContainNumber(relativeDate)) {
			// Calendar only turns the epoch millis into a Date. The zone used for display is the
			// home club's and is applied in formatDate.
			val startTime = Calendar.getInstance().apply {
				timeInMillis = classForFeedback.startTime
			}.time
			val formattedDate = DateTimeUtils.formatDate(startTime, homeClubTimeZoneUseCase.homeClubTimeZone, DATE_FORMAT_PATTERN)
			context.getString(com.tortevo.mobile.R.string.how_was_your_class_on_S_absolute_date, formattedDate)
		} else {
			// The relative text is lowercased because it is inserted mid-sentence in the template.
			context.getString(com.tortevo.mobile.R.string.how_was_your_class_S_relative_date, relativeDate.lowercase())
		}
	}

	private fun generalMainTitle(feature: RateClubVisitFeature?): String {
		return feature?.main() ?: context.getString(com.tortevo.mobile.R.string.rate_club_visit_main_request_title)
	}

	private fun positiveTitle(feature: RateClubVisitFeature?): String {
		return feature?.feedbackPositive() ?: context.getString(com.tortevo.mobile.R.string.rate_club_visit_positive_title)
	}

	private fun positiveHint(feature: RateClubVisitFeature?): String {
		return feature?.feedbackPositiveHint() ?: context.getString(com.tortevo.mobile.R.string.feedback_hint_for_positive_comment)
	}

	private fun negativeTitle(feature: RateClubVisitFeature?): String {
		return feature?.feedbackNegative() ?: context.getString(com.tortevo.mobile.R.string.rate_club_visit_negative_feedback_title)
	}

	private fun negativeHint(feature: RateClubVisitFeature?): String {
		return feature?.feedbackNegativeHint() ?: context.getString(com.tortevo.mobile.R.string.please_let_us_know)
	}

	private fun generalReasons(): List<String> {
		return feature?.let {
			it.reasons()
		} ?: generalDefaultReasons(context)
	}

	private fun reasons(classForFeedback: ClassForFeedback?, isWorkoutFeedback: Boolean): List<String> {
		// Class feedback wins over workout feedback, and general reasons are used only when
		// neither applies.
		return if (classForFeedback != null) classReasons()
		else if (isWorkoutFeedback) workoutReasons()
		else generalReasons()
	}

	private fun className(classForFeedback: ClassForFeedback?): String {
		// The predicate strips spaces and control characters at both ends. A null class or title
		// gives an empty name.
		return classForFeedback?.title?.trim { it <= ' ' } ?: ""
	}

	private fun classReasons(): List<String> {
		return feature?.classReasons() ?: defaultClassReasons(context)
	}

	private fun workoutReasons(): List<String> {
		return feature?.workoutReasons() ?: defaultWorkoutReasons(context)
	}

	companion object {

		/**
		 * Abbreviated month and day of month, with no year.
		 */
		private const val DATE_FORMAT_PATTERN = "MMM d"

		/**
		 * The constraint pattern is a single digit, used to tell numeric relative texts from named
		 * ones.
		 */
		private fun isContainNumber(source: String): Boolean {
			val regexConstraint = RegexConstraint("\\d")
			return regexConstraint.satisfied(source)
		}

		/**
		 * Four general reasons; the instructor string is shared with the class and workout lists.
		 */
		private fun generalDefaultReasons(context: Context): List<String> {
			return listOf(context.getString(com.tortevo.mobile.R.string.feedback_reason_facility),
					context.getString(com.tortevo.mobile.R.string.feedback_reason_equipment), context.getString(com.tortevo.mobile.R.string.feedback_reason_class),
					context.getString(com.tortevo.mobile.R.string.instructor))
		}

		private fun defaultClassReasons(context: Context): List<String> {
			return listOf(context.getString(com.tortevo.mobile.R.string.feedback_reason_atmosphere),
					context.getString(com.tortevo.mobile.R.string.instructor), context.getString(com.tortevo.mobile.R.string.feedback_reason_content),
					context.getString(com.tortevo.mobile.R.string.other))
		}

		/**
		 * Same as the class defaults, with equipment cleanliness added before "other", giving five
		 * entries.
		 */
		private fun defaultWorkoutReasons(context: Context): List<String> {
			return listOf(context.getString(com.tortevo.mobile.R.string.feedback_reason_atmosphere),
					context.getString(com.tortevo.mobile.R.string.instructor), context.getString(com.tortevo.mobile.R.string.feedback_reason_content),
					context.getString(com.tortevo.mobile.R.string.equipment_cleanliness), context.getString(com.tortevo.mobile.R.string.other))
		}
	}

}

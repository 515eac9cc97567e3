/*
 * Turns muscle imbalance analysis results into display values for the analysis screen. A balance
 * state is derived from a result's position against its optimal range, and that state drives
 * status colors, texts, motivational descriptions and gender-specific muscle drawables. Exercise
 * codes map to resource-name stems that are used to look up description drawables and strings by
 * name, falling back to a transparent drawable or an empty string when no resource matches. It
 * also groups results by body region and flattens them into headers and rows in upper, core, lower
 * order, and formats dates and weights through the injected locale and measurement use cases.
 */
package com.tortevo.mobile.analysis.muscle_imbalance.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateFormat
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.tortevo.mobile.analysis.R
import com.tortevo.mobile.analysis.extensions.isMale
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.StrenghtMuscleMotivationalLabel
import com.tortevo.mobile.analysis.historical_view.details_fragment.viewmodel.StrengthMuscleLabel
import com.tortevo.mobile.analysis.muscle_imbalance.ImbalanceState
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisHeaderItem
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisMuscleImbalanceListAdapter.Companion.BALANCED_SUFFIX
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisMuscleImbalanceListAdapter.Companion.IMBALANCED_SUFFIX
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisMuscleImbalanceListAdapter.Companion.UNAVAILABLE_SUFFIX
import com.tortevo.mobile.analysis.muscle_imbalance.model.AnalysisMuscleImbalance
import com.tortevo.mobile.core.util.DateTimeUseCase
import com.tortevo.mobile.core.util.IMeasurementsUseCase
import com.tortevo.mobile.core.util.IUserProfileModularizedRepository
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

class MuscleBalanceDataHelper @Inject constructor(
    private val context: Context,
    private val localisationUseCase: ILocalisationUseCase,
    private val userProfileRepo: IUserProfileModularizedRepository,
    private val measurementsUseCase: IMeasurementsUseCase
) {
    /**
     * Asks Android for the best medium-date pattern in the user's locale, then formats with that
     * same locale, so field order and month names both follow the locale.
     */
    fun formatCalculatedDate(date: LocalDate): String {
        val pattern: String = DateFormat.getBestDateTimePattern(
            localisationUseCase.getLocale(),
            DateTimeUseCase.FormattingType.DATE_MEDIUM.skeleton
        )
        return date.format(DateTimeFormatter.ofPattern(pattern, localisationUseCase.getLocale()))
    }
    /**
     * Branch order matters because the two ranges overlap at the start position. With start 40 and
     * end 60: position 0 gives UNAVAILABLE if the antagonist strength is 0, else
     * IMBALANCED_FIRST_MUSCLE; 40 and 50 give BALANCED; 20 gives IMBALANCED_FIRST_MUSCLE; 75 gives
     * IMBALANCED_SECOND_MUSCLE. Position 0 never counts as balanced, even when the desired range
     * starts at 0.
     */
    fun calculateImbalanceState(item: AnalysisMuscleImbalance): ImbalanceState {
        val optimalRangeDesired = item.optimalRangeStartPosition..item.optimalRangeEndPosition
        val optimalRangeUnavailable = 0..item.optimalRangeStartPosition
        return when (item.position) {
            0 -> if (item.antagonistStrengthValue == 0) {
                ImbalanceState.UNAVAILABLE
            } else {
                ImbalanceState.IMBALANCED_FIRST_MUSCLE
            }
            in optimalRangeDesired -> {
                ImbalanceState.BALANCED
            }
            in optimalRangeUnavailable -> {
                ImbalanceState.IMBALANCED_FIRST_MUSCLE
            }
            else -> {
                ImbalanceState.IMBALANCED_SECOND_MUSCLE
            }
        }
    }

    @ColorInt
    fun getStatusTextColor(imbalanceState: ImbalanceState): Int {
        // Only BALANCED gets green, so UNAVAILABLE is shown in the same orange as both imbalanced
        // states.
        val statusColor = when (imbalanceState) {
            ImbalanceState.BALANCED -> R.color.analysis_green
            else -> R.color.analysis_orange_dark
        }
        return ContextCompat.getColor(context, statusColor)
    }

    /**
     * UNAVAILABLE falls into the imbalanced text here, matching the color chosen by
     * getStatusTextColor.
     */
    fun getBalanceStatus(imbalanceState: ImbalanceState): String {
        return when (imbalanceState) {
            ImbalanceState.BALANCED -> context.getString(R.string.balanced)
            else -> context.getString(R.string.imbalanced)
        }
    }

    /**
     * For an imbalanced state, the motivational text belongs to the muscle the state names: the
     * agonist for FIRST and the antagonist for SECOND. requireNotNull throws
     * IllegalArgumentException when that muscle name is null or matches no label name exactly,
     * including case.
     */
    fun getBalanceDescription(item: AnalysisMuscleImbalance, imbalanceState: ImbalanceState): String {
        return when(imbalanceState) {
            ImbalanceState.BALANCED -> context.getString(R.string.great_work)
            ImbalanceState.UNAVAILABLE -> context.getString(R.string.is_your_strength_optimally_distributed)
            ImbalanceState.IMBALANCED_FIRST_MUSCLE -> getMotivationString(requireNotNull(motivationalLabelOf(item.agonistMuscle)))
            ImbalanceState.IMBALANCED_SECOND_MUSCLE -> getMotivationString(requireNotNull(motivationalLabelOf(item.antagonistMuscle)))
        }
    }

    // Looks up the motivational label whose enum name equals the given muscle name
    private fun motivationalLabelOf(muscleName: String?): StrenghtMuscleMotivationalLabel? =
        muscleName?.let { name -> StrenghtMuscleMotivationalLabel.values().firstOrNull { it.name == name } }

    /**
     * The label's type is passed as a string resource id.
     */
    private fun getMotivationString(muscle: StrenghtMuscleMotivationalLabel) = context.getString(muscle.type)

    fun getMuscleLabel(muscle: StrengthMuscleLabel) = context.getString(muscle.type)

    @SuppressLint("DiscouragedApi")
    fun getMuscleIconRes(muscleName: String, isFirstMuscle: Boolean, imbalanceState: ImbalanceState): Drawable? {
        // The prefix selects the male or female set of drawables and is the first part of the
        // resource name built below.
        val gender = if (userProfileRepo.isMale) "male_" else "female_"
        // Picks the suffix per muscle. When unavailable, the first muscle still shows as balanced
        // and only the second shows as unavailable. When imbalanced, only the muscle named by the
        // state gets the imbalanced suffix.
        val state = when(imbalanceState) {
            ImbalanceState.BALANCED -> BALANCED_SUFFIX
            ImbalanceState.UNAVAILABLE -> if (isFirstMuscle) BALANCED_SUFFIX else UNAVAILABLE_SUFFIX
            ImbalanceState.IMBALANCED_FIRST_MUSCLE -> if (isFirstMuscle) IMBALANCED_SUFFIX else BALANCED_SUFFIX
            ImbalanceState.IMBALANCED_SECOND_MUSCLE -> if (isFirstMuscle) BALANCED_SUFFIX else IMBALANCED_SUFFIX
        }

        // The name joins gender, lowercased muscle name and state, so "Biceps" for a male user with
        // IMBALANCED_FIRST_MUSCLE and isFirstMuscle gives "male_biceps_imbalanced". getIdentifier
        // returns 0 when no such drawable exists.
        val id = context.resources.getIdentifier("$gender${muscleName.lowercase()}$state", "drawable", context.packageName)
        // An id of 0 falls back to the transparent drawable.
        return fallbackDrawableResource(id)
    }

    @SuppressLint("DiscouragedApi")
    fun getDescriptionIconRes(exerciseCode: String?): Drawable? {
        val gender = if (userProfileRepo.isMale) "male_" else "female_"
        // Code "998" for a male user looks up "male_chest_press". A null or unlisted code gives an
        // empty stem, so only the gender prefix is looked up.
        val id = context.resources.getIdentifier("$gender${machineType(exerciseCode).lowercase()}", "drawable", context.packageName)
        return fallbackDrawableResource(id)
    }

    @SuppressLint("DiscouragedApi")
    fun getDescriptionTextRes(exerciseCode: String?): String {
        // Code "1002" looks up "strength_leg_press_desc". An unlisted code asks for
        // "strength__desc".
        val id = context.resources.getIdentifier(
            "strength_${machineType(exerciseCode).lowercase()}_desc",
            "string",
            context.packageName
        )
        return fallbackStringResource(id)
    }

    @SuppressLint("DiscouragedApi")
    fun getDescriptionTitleRes(exerciseCode: String?): String {
        // The title string is named by the stem alone, such as "leg_press" for code "1002".
        val id = context.resources.getIdentifier(machineType(exerciseCode).lowercase(), "string", context.packageName)
        return fallbackStringResource(id)
    }

    /**
     * Output order is always UPPER, CORE, LOWER, whatever the HashMap's iteration order. Regions
     * under any other key are dropped, and a missing or empty region adds no header. Each header
     * is followed directly by that region's results, the row layout the list adapter receives.
     */
    fun getResultDataList(musclesBodyRegionsMap: HashMap<String, ArrayList<AnalysisMuscleImbalance>>): List<Any> {
        val resultDetailItems = mutableListOf<Any>()
        val bodyRegionTitlesMap = getBodyRegionTitlesMap()

        musclesBodyRegionsMap["UPPER"]?.let {
            if (it.isNotEmpty()) {
                resultDetailItems.add(AnalysisHeaderItem(bodyRegionTitlesMap.getOrElse("UPPER") { "" }))
                resultDetailItems.addAll(it)
            }
        }

        musclesBodyRegionsMap["CORE"]?.let {
            if (it.isNotEmpty()) {
                resultDetailItems.add(AnalysisHeaderItem(bodyRegionTitlesMap.getOrElse("CORE") { "" }))
                resultDetailItems.addAll(it)
            }
        }

        musclesBodyRegionsMap["LOWER"]?.let {
            if (it.isNotEmpty()) {
                resultDetailItems.add(AnalysisHeaderItem(bodyRegionTitlesMap.getOrElse("LOWER") { "" }))
                resultDetailItems.addAll(it)
            }
        }

        return resultDetailItems
    }

    /**
     * Results keep their input order within each region. getOrElse hands back the existing list or
     * a new one, and the put afterwards stores a newly created list; for an existing list it is a
     * no-op.
     */
    fun getMuscleBodyRegionsMap(domainData: List<AnalysisMuscleImbalance>): HashMap<String, ArrayList<AnalysisMuscleImbalance>> {
        val bodyRegionMap = HashMap<String, ArrayList<AnalysisMuscleImbalance>>()
        domainData.forEach { musclesImbalance ->
            val bodyRegionMuscles = bodyRegionMap.getOrElse(musclesImbalance.bodyRegion) { ArrayList() }
            bodyRegionMuscles.add(musclesImbalance)
            bodyRegionMap[musclesImbalance.bodyRegion] = bodyRegionMuscles
        }

        return bodyRegionMap
    }

    /**
     * A weight of 0 is shown as unknown: a question mark and the unit. Otherwise the converted
     * value is rounded to a whole number, so 72.6 prints as 73. Locale.US keeps the digits ASCII
     * regardless of the device locale.
     */
    fun formatWeight(weight: Int): String {
        return if (weight == 0) {
            "? ${measurementsUseCase.getWeightUnit()}"
        } else {
            "${String.format(Locale.US, "%.0f", measurementsUseCase.getWeightValue(weight))} ${measurementsUseCase.getWeightUnit()} "
        }
    }

    /**
     * Keys are the same body region strings that getResultDataList reads.
     */
    private fun getBodyRegionTitlesMap() =
        hashMapOf(
            "UPPER" to context.getString(R.string.upper_body),
            "CORE" to context.getString(R.string.core),
            "LOWER" to context.getString(R.string.lower_body)
        )

    /**
     * getIdentifier returns 0 when no resource has the name, and that case yields an empty string
     * instead of an exception.
     */
    private fun fallbackStringResource(id: Int): String {
        return if (id != 0) {
            context.getString(id)
        } else {
            ""
        }
    }

    /**
     * An unknown name yields the transparent drawable from the base module, so the view gets a
     * blank image rather than a missing-resource error.
     */
    private fun fallbackDrawableResource(id: Int): Drawable? {
        return if (id != 0) {
            ContextCompat.getDrawable(context, id)
        } else {
            ContextCompat.getDrawable(context, com.tortevo.mobile.base.R.drawable.bg_transparent)
        }
    }

    /**
     * Maps exercise codes to the snake_case stems used in drawable and string resource names. A
     * null or unlisted code gives an empty stem, which the callers still build a resource name
     * from.
     */
    private fun machineType(type: String?) = when (type) {
        "998" -> "chest_press"
        "1002" -> "leg_press"
        "1011" -> "shoulder_press"
        "1000" -> "lat_pulldowns"
        "999" -> "seated_row"
        "1012" -> "triceps_press"
        "1009" -> "biceps_curl"
        "994" -> "leg_extension"
        "997" -> "leg_curl"
        "1008" -> "butterfly"
        "1007" -> "reverse_flys"
        "1004" -> "adductor"
        "1003" -> "abductor"
        "1010" -> "calf_press"
        "1001" -> "glute"
        "1005" -> "rotator"
        "995" -> "abdominal_trainer"
        "996" -> "back_extension"
        else -> ""
    }
}

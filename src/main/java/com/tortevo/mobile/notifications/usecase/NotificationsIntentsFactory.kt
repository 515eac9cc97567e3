/*
 * Turns a notification's feature name and request type into an ordered array of activity intents,
 * or null when nothing matches. getIntents splits on the sealed request type: item-id requests
 * lead to club feed comments or class details, and action-key requests lead to advanced workouts,
 * gameday or analysis screens. Arrays with more than one screen list the dashboard first, followed
 * by the deeper screens. Every builder uses the injected context, and the class-details builder
 * also uses the object mapper.
 */
package com.tortevo.mobile.notifications.usecase

import android.content.Context
import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.tortevo.mobile.R
import com.tortevo.mobile.advanced_workouts.tab.AdvancedWorkoutsTabbedActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivity
import com.tortevo.mobile.advanced_workouts.training_plans.list.TrainingPlansListActivityArgs
import com.tortevo.mobile.analysis.cardio.AnalysisCardioActivity
import com.tortevo.mobile.analysis.category_details.CategoryDetailsActivity
import com.tortevo.mobile.analysis.model.AgeType
import com.tortevo.mobile.analysis.muscles.AnalysisMusclesActivity
import com.tortevo.mobile.club_feed.ui.comments.ClubFeedCommentsActivity
import com.tortevo.mobile.dashboard.utils.DashboardNavigationUtils
import com.tortevo.mobile.dynamic_web_view.sso_url.SsoUrlActivity
import com.tortevo.mobile.groupx.details.ClassDetailsActivity
import com.tortevo.mobile.notifications.usecase.INotificationsIntentsFactory.FeatureRequestType
import javax.inject.Inject

class NotificationsIntentsFactory @Inject constructor(
    private val context: Context,
    private val objectMapper: ObjectMapper
) : INotificationsIntentsFactory {
    /**
     * Matched against the feature argument; the first two are only checked for item-id requests,
     * and the other three only for action-key requests.
     */
    companion object {
        private const val FEATURE_ADVANCED_SOCIAL = "advancedSocial"
        private const val FEATURE_FIND_A_CLASS = "findAClass2"
        private const val FEATURE_ADVANCED_WORKOUTS = "advancedWorkouts"
        private const val FEATURE_GAMEDAY = "gameday"
        private const val FEATURE_ANALYSIS = "analysis"

    }

    /**
     * The when covers both sealed subclasses, so no else branch is needed; data is passed on only
     * for action-key requests.
     */
    override fun getIntents(feature: String, requestType: INotificationsIntentsFactory.FeatureRequestType, data: Map<String, String>?): Array<Intent>? {
        return when (requestType) {
            is INotificationsIntentsFactory.FeatureRequestType.ByItemId -> getIntentsByItemId(feature, requestType)
            is INotificationsIntentsFactory.FeatureRequestType.ByActionKey -> getIntentsByActionKey(feature, requestType, data)
        }
    }

    /**
     * Any other feature gives null; for example, "gameday" sent with an item id opens nothing.
     */
    private fun getIntentsByItemId(feature: String, requestType: FeatureRequestType.ByItemId): Array<Intent>? {
        return when (feature) {
            FEATURE_ADVANCED_SOCIAL -> getClubFeedIntents(requestType.itemId)
            FEATURE_FIND_A_CLASS -> getFindAClassIntent(requestType.itemId)
            else -> null
        }
    }

    private fun getIntentsByActionKey(feature: String, requestType: FeatureRequestType.ByActionKey, data: Map<String, String>?): Array<Intent>? {
        return when (feature) {
            FEATURE_ADVANCED_WORKOUTS -> {
                // The list title comes from string resources, while the filter key
                // "assigned_by_trainer" is fixed.
                val fromYourTrainerTitle = context.getString(R.string.from_my_trainer)

                // Three intents in order: dashboard, advanced workouts tabs, then the
                // trainer-assigned training plan list.
                arrayOf(
                    DashboardNavigationUtils.getDashboardIntent(context, false),
                    AdvancedWorkoutsTabbedActivity.createIntent(context),
                    TrainingPlansListActivity.createIntent(
                        context,
                        TrainingPlansListActivityArgs("assigned_by_trainer", fromYourTrainerTitle)
                    )
                )
            }
            // If data is null or lacks "name" or "machineType", those extras carry null values.
            // The map is wrapped in a HashMap so it matches the Serializable putExtra overload.
            FEATURE_GAMEDAY -> arrayOf(
                DashboardNavigationUtils.getDashboardIntent(context, false),
                SsoUrlActivity.createIntent(context, feature)
                    .putExtra("title", data?.get("name"))
                    .putExtra("url_map", HashMap(mapOf("machineType" to data?.get("machineType"))))
            )
            // The action key itself picks the analysis screen, and data is ignored.
            FEATURE_ANALYSIS -> getAnalysisIntents(requestType.actionKey)
            else -> null
        }
    }


    /**
     * Returns a one-element array with no dashboard intent in front of it.
     */
    private fun getClubFeedIntents(itemId: String) = arrayOf(
        ClubFeedCommentsActivity.createIntent(context, itemId, true))

    // itemId holds a JSON-serialized pair of club number and class number
    private fun getFindAClassIntent(itemId: String) = runCatching {
        // With the Kotlin Jackson module, an itemId of {"first":"12","second":"345"} yields club
        // "12" and class "345". Any parse or intent failure is caught by runCatching and gives
        // null.
        itemId.let { objectMapper.readValue<Pair<String, String>>(it) }.let { (clubNumber, classNumber) ->
            arrayOf(ClassDetailsActivity.createIntent(context, clubNumber, classNumber, true))
        }
    }.getOrNull()

    /**
     * Only the four bioAgeRecalculated keys match. For example, "bioAgeRecalculated.Metabolic"
     * opens category details with METABOLIC_AGE wrapped in a one-element array, while any other
     * key returns null rather than an empty array.
     */
    private fun getAnalysisIntents(actionKey: String): Array<Intent>? = when (actionKey) {
        "bioAgeRecalculated.Cardio" -> AnalysisCardioActivity.createInstance(context)
        "bioAgeRecalculated.Strength" -> AnalysisMusclesActivity.createIntent(context)
        "bioAgeRecalculated.Flexibility" -> CategoryDetailsActivity.createIntent(context, AgeType.FLEX_AGE)
        "bioAgeRecalculated.Metabolic" -> CategoryDetailsActivity.createIntent(context, AgeType.METABOLIC_AGE)
        else -> null
    }?.let { arrayOf(it) }
}

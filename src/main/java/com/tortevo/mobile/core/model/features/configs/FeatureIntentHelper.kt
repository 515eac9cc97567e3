package com.tortevo.mobile.core.model.features.configs

import android.content.Context
import android.content.Intent
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.features.Feature

/** Carries a feature to the screen that an intent opens, by the feature's id. */
object FeatureIntentHelper {
    private const val EXTRA_FEATURE_ID = "feature_id"

    @JvmStatic
    fun createFeatureIntentFrom(intent: Intent, featureId: String): Intent = intent.putExtra(EXTRA_FEATURE_ID, featureId)

    /** The configured feature whose id the intent carries; null without one or for an unknown id. */
    @JvmStatic
    fun featureFrom(intent: Intent): Feature? = intent.getStringExtra(EXTRA_FEATURE_ID)
        ?.let { TortevoApplication.getComponent().featureRepository().findFeatureById(it) }
}

object FeaturesUtils {
    @JvmStatic
    fun getFeatureTitle(context: Context, feature: Feature): String? = feature.title()
}

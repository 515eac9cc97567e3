package com.tortevo.mobile.core.storage.repository

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.core.model.features.Feature

interface IFeaturesRepository {
    fun isFeatureEnabled(id: String): Boolean

    fun findFeatureById(id: String): Feature?
}

/**
 * The features of the club's configuration, read once from the app's features.json asset; a
 * feature is enabled when the configuration lists it.
 */
class FeaturesRepository(
    private val context: Context,
    private val objectMapper: ObjectMapper,
) : IFeaturesRepository {
    private val features: List<Feature> by lazy {
        context.assets.open(FEATURES_FILE).use { objectMapper.readValue(it, object : TypeReference<List<Feature>>() {}) }
    }

    override fun isFeatureEnabled(id: String) = findFeatureById(id) != null

    override fun findFeatureById(id: String): Feature? = features.firstOrNull { it.id == id }

    private companion object {
        const val FEATURES_FILE = "features.json"
    }
}

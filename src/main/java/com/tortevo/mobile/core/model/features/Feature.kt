package com.tortevo.mobile.core.model.features

import com.evtalor.wlp.check_in.data.model.WlpCheckInFeature
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.tortevo.mobile.core.model.features.webview.BaseWebViewFeature

/**
 * A part of the app that the club's configuration turns on, found by its [id]; the "type" of
 * its entry picks the class that reads the rest of its settings.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = Feature::class)
@JsonSubTypes(
    JsonSubTypes.Type(BaseWebViewFeature::class, name = "webView"),
    JsonSubTypes.Type(MyProfileFeature::class, name = "myProfile"),
    JsonSubTypes.Type(RateClubVisitFeature::class, name = "rateClubVisit"),
    JsonSubTypes.Type(WlpCheckInFeature::class, name = "wlpCheckIn"),
    JsonSubTypes.Type(FindAClass2Feature::class, name = "findAClass2"),
)
open class Feature(val id: String = "", private val title: String? = null) {
    /** The title that the configuration gives the feature's screen, if any. */
    fun title(): String? = title
}

class MyProfileFeature(id: String = "", title: String? = null) : Feature(id, title)

/** The rating of a club visit, with the questions and reasons that the club chose. */
class RateClubVisitFeature(
    id: String = "",
    title: String? = null,
    private val main: String? = null,
    private val feedbackPositive: String? = null,
    private val feedbackPositiveHint: String? = null,
    private val feedbackNegative: String? = null,
    private val feedbackNegativeHint: String? = null,
    private val reasons: List<String>? = null,
    private val classReasons: List<String>? = null,
    private val workoutReasons: List<String>? = null,
) : Feature(id, title) {
    fun main() = main
    fun feedbackPositive() = feedbackPositive
    fun feedbackPositiveHint() = feedbackPositiveHint
    fun feedbackNegative() = feedbackNegative
    fun feedbackNegativeHint() = feedbackNegativeHint
    fun reasons() = reasons
    fun classReasons() = classReasons
    fun workoutReasons() = workoutReasons
}

/** The class search feature. */
interface IFindAClass2Feature

class FindAClass2Feature(id: String = "", title: String? = null) : Feature(id, title), IFindAClass2Feature

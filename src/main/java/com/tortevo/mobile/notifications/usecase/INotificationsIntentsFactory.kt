/*
 * Contract for building the intents a notification opens, chosen by feature name plus either an
 * item id or an action key.
 */
package com.tortevo.mobile.notifications.usecase

import android.content.Intent

interface INotificationsIntentsFactory {
    fun getIntents(feature: String, requestType: FeatureRequestType, data: Map<String, String>? = null): Array<Intent>?

    sealed class FeatureRequestType {
        data class ByItemId(val itemId: String) : FeatureRequestType()
        data class ByActionKey(val actionKey: String) : FeatureRequestType()
    }
}

/*
 * Resolves the QLT locations arguments from the injected intent in two steps. The first reads a
 * FeatureArguments parcelable and deserializes its qltLocationsArgs text with Jackson. The second
 * falls back to a QltLocationsArgs parcelable placed directly on the intent. Both lookups use the
 * typed getParcelableExtra overload on API 33 and above and the deprecated untyped one below it.
 */
package com.tortevo.mobile.qlt_locations.usecase

import android.content.Intent
import android.os.Build
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.tortevo.mobile.login.presenter.FeatureArguments
import com.tortevo.mobile.qlt_locations.QltLocationsArgs
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class GetQltLocationsArgsUseCaseImpl @Inject constructor(
    @Named("QLT_LOCATIONS_INTENT")
    private val intent: Intent,
    private val mapper: Provider<ObjectMapper>
) : GetQltLocationsArgsUseCase {

    override fun invoke(): QltLocationsArgs? {
        // The direct extra is read only when the auth path yields null, meaning FeatureArguments
        // or its qltLocationsArgs is absent.
        return getArgsFromAuth(intent) ?: getDirectlyProvidedArgs(intent)
    }

    private fun getArgsFromAuth(intent: Intent): QltLocationsArgs? {
        val arguments: FeatureArguments? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EXTRA_FEATURE_ARGUMENTS", FeatureArguments::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("EXTRA_FEATURE_ARGUMENTS")
        }
        // The ObjectMapper is fetched from the Provider only when there is text to parse; a parse
        // failure from readValue propagates out of invoke instead of falling back to the direct
        // extra.
        arguments?.qltLocationsArgs?.let { args ->
            return mapper.get().readValue(args, object : TypeReference<QltLocationsArgs>() {})
        }
        return null
    }

    private fun getDirectlyProvidedArgs(intent: Intent): QltLocationsArgs? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_args", QltLocationsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("extra_args")
        }
    }
}

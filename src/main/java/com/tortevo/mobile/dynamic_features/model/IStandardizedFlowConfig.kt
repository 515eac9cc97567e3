package com.tortevo.mobile.dynamic_features.model

/** The club's settings of the sign-in flows. */
interface IStandardizedFlowConfig {
    /** Who holds the members' accounts. */
    fun identityProvider(): String?
}

class StandardizedFlowConfig(private val identityProvider: String?) : IStandardizedFlowConfig {
    override fun identityProvider(): String? = identityProvider
}

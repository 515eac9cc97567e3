package com.tortevo.mobile.dynamic_web_view.sso_url.model

/** A partner's page address that signs the member in. */
data class PartnerSsoUrlData(val url: String? = null)

package com.tortevo.mobile.core.model

/** The member's details for the partner-locations network. */
data class QLTCustomInfo(val zipCode: String? = null)

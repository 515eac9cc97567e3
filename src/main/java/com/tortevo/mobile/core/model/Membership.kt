package com.tortevo.mobile.core.model

/** The member's membership at the home club; the subtype names the plan, e.g. "PLUS_ONE". */
data class Membership(val membershipSubtype: String? = null)

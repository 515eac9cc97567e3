package com.tortevo.mobile.core.model

/** The signed-in member's profile. */
data class UserProfile(
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val profilePicture: String? = null,
    /** "MALE" or "FEMALE", as the member gave it. */
    val gender: String? = null,
    /** In centimetres. */
    val height: Float? = null,
    /** In kilograms. */
    val weight: Float? = null,
)

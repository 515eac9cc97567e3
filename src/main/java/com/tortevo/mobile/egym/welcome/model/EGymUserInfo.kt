package com.tortevo.mobile.egym.welcome.model

/** The member's details that a partner account is linked with. */
class EGymUserInfo(val email: String?)

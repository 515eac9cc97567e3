package com.tortevo.mobile.challenges2.model

/** The member's own standing in a challenge; a challenge without it is one the member did not take part in. */
class UserStats

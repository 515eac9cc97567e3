package com.tortevo.mobile.analysis.extensions

import com.tortevo.mobile.core.util.IUserProfileModularizedRepository

/** Whether the member's profile gives their gender as male; an unknown gender is not. */
val IUserProfileModularizedRepository.isMale: Boolean
    get() = getGender() == "MALE"

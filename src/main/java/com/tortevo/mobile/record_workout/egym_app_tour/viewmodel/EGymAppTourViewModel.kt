package com.tortevo.mobile.record_workout.egym_app_tour.viewmodel

/**
 * The actions that the tour offers: opening the partner's app once the member's account is linked;
 * else linking the partner account that exists for the member's e-mail, or creating one.
 */
class EGymAppTourViewModel(isAccountLinked: Boolean, accountExists: Boolean) {
    val shouldShowOpenEGymBtn = isAccountLinked
    val shouldShowLinkAccountBtn = !isAccountLinked && accountExists
    val shouldShowCreateAccountOption = !isAccountLinked && accountExists
    val shouldShowCreateAccountBtn = !isAccountLinked && !accountExists
    val shouldShowAlreadyHaveAccount = !isAccountLinked && !accountExists
}

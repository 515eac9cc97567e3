package com.evtalor.wlp.check_in.data.local

import com.evtalor.wlp.check_in.data.model.CheckInResult
import javax.inject.Inject

/** Keeps the member's last check-in for the screen, so its ticket can be shown. */
class LastCheckInRepository @Inject constructor() {
    var lastCheckIn: CheckInResult? = null
}

package com.tortevo.mobile.groupx.model

import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.util.ISystemUtils
import javax.inject.Inject

/** The time from which a club's classes are offered: now, as classes that have begun are not. */
class GroupXStartTimeUseCase @Inject constructor(private val systemUtils: ISystemUtils) {
    fun getStartTime(company: Company?): Long = systemUtils.currentTime()
}

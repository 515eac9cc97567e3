package com.tortevo.mobile.groupx.task

import com.fasterxml.jackson.databind.JsonNode
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.usecases.observable.UseCaseTask

/** Loads the ways the member may book the classes of a club and keeps them on the device. */
class LoadGroupXAllowedOptions(private val clubUuid: String) : UseCaseTask {
    override fun execute(app: TortevoApplication) {
        val component = TortevoApplication.getComponent()
        component.preference("groupXAllowedOptions.$clubUuid", JsonNode::class.java).set(component.groupXApi().getAllowedOptions(clubUuid))
    }

    override fun getSkipExecutionPeriod(): Long = 0L
}

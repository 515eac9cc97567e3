package com.tortevo.mobile.findaclass.task

import com.fasterxml.jackson.databind.JsonNode
import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.usecases.observable.UseCaseTask

/** Loads the class packs that the member bought at a club and keeps them on the device. */
class LoadClassPurchasesTask(private val clubUuid: String) : UseCaseTask {
    override fun execute(app: TortevoApplication) {
        val component = TortevoApplication.getComponent()
        component.preference("classPurchases.$clubUuid", JsonNode::class.java).set(component.groupXApi().getClassPurchases(clubUuid))
    }

    override fun getSkipExecutionPeriod(): Long = 0L
}

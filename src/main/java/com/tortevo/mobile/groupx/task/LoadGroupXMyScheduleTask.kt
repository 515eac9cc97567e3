package com.tortevo.mobile.groupx.task

import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.task.EventBusManager
import com.tortevo.mobile.core.usecases.observable.UseCaseTask

/**
 * Loads the member's booked classes and personal-training sessions and keeps them on the device;
 * its start and its end are posted on the event bus.
 */
class LoadGroupXMyScheduleTask : UseCaseTask {

    override fun execute(app: TortevoApplication) {
        EventBusManager.getInstance().post(StartedEvent())
        try {
            val component = TortevoApplication.getComponent()
            component.myScheduleStore().set(component.groupXApi().getMySchedule())
        } finally {
            EventBusManager.getInstance().post(FinishedEvent())
        }
    }

    override fun getSkipExecutionPeriod(): Long = 0L

    class StartedEvent

    class FinishedEvent

    interface Listener {
        fun onEventMainThread(event: StartedEvent)

        fun onEventMainThread(event: FinishedEvent)
    }
}

/*
 * Refreshes the stored classes for a set of clubs and exposes the merged list through getData.
 * execute first works out a date window for each club, fetches that club's classes from the GroupX
 * API and carries over the booking state already stored for them. It then replaces the stored
 * classes for the clubs that returned data. Finally it runs the allowed-options and purchase tasks
 * for each club synchronously. The dependencies are injected in init, so they are ready before
 * execute.
 */
package com.tortevo.mobile.findaclass2.list.task

import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.storage.dao.CompaniesDao
import com.tortevo.mobile.core.task.IDataHolder
import com.tortevo.mobile.core.task.TaskLauncher
import com.tortevo.mobile.core.usecases.observable.UseCaseTask
import com.tortevo.mobile.findaclass.task.LoadClassPurchasesTask
import com.tortevo.mobile.groupx.client.GroupXApi
import com.tortevo.mobile.groupx.model.GroupXClass
import com.tortevo.mobile.groupx.model.GroupXStartTimeUseCase
import com.tortevo.mobile.groupx.storage.dao.ClassesDao
import com.tortevo.mobile.groupx.task.LoadGroupXAllowedOptions
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

class LoadCanonicalClassesTask(
    private val clubUuids: Array<String>,
    private val startTime: Long,
    private val endTime: Long
) : UseCaseTask, IDataHolder<List<GroupXClass>> {

    @Inject
    lateinit var groupXApi: GroupXApi

    @Inject
    lateinit var classesDao: ClassesDao

    @Inject
    lateinit var companiesDao: CompaniesDao

    @Inject
    lateinit var startTimeUseCase: GroupXStartTimeUseCase

    /**
     * Results from all clubs are appended here during execute. Before execute runs, the list is
     * empty.
     */
    private var loadedClasses: List<GroupXClass> = emptyList()

    init {
        TortevoApplication.getComponent().inject(this)
    }

    override fun execute(app: TortevoApplication) {
        clubUuids.forEach { clubUuid ->
            val timeRange = getCompanyTimeInterval(clubUuid)
            // A club with a null window is skipped entirely: nothing is fetched for it and it gets
            // no replacement.
            timeRange?.let {
                loadedClasses = loadedClasses + loadClassesPreservingBookState(
                    clubUuid = clubUuid,
                    startTime = it.start,
                    endTime = it.endInclusive
                )
            }
        }

        // The club list is taken from the loaded classes, so a club that returned no classes is
        // not passed to replaceForClubs.
        classesDao.replaceForClubs(loadedClasses.map { it.clubUuid }.distinct(), loadedClasses.toList())

        clubUuids.forEach {
            // If either sub-task fails for a club, the error is swallowed and the loop moves on. A
            // failure in the first sub-task also skips the second for that club.
            try {
                TaskLauncher
                    .initTask(app, LoadGroupXAllowedOptions(it))
                    .launchSync()
                TaskLauncher
                    .initTask(app, LoadClassPurchasesTask(it))
                    .launchSync()
            } catch (ignore: Exception) {
            }
        }
    }

    override fun getSkipExecutionPeriod(): Long = 0L

    /**
     * toList returns a new list, so callers never hold the list that execute appends to.
     */
    override fun getData(): List<GroupXClass> = loadedClasses.toList()

    /**
     * Returns null when the company's start time is later than endTime. Otherwise the window
     * starts at the later of the two start times and is widened by one day on each side. For
     * example, with startTime at day 10, a company start at day 12 and endTime at day 20, the
     * window runs from day 11 to day 21.
     */
    private fun getCompanyTimeInterval(clubUuid: String): LongRange? {
        val company = companiesDao.getCompanyByUuid(clubUuid)
        val updatedStartTime = startTimeUseCase.getStartTime(company)
        return if (updatedStartTime > endTime) {
            null
        } else {
            val actualStartTime = max(updatedStartTime, startTime) - TimeUnit.DAYS.toMillis(1)
            val actualEndTime = endTime + TimeUnit.DAYS.toMillis(1)
            LongRange(actualStartTime, actualEndTime)
        }
    }

    // Ensure DB state is preserved when fresh data is loaded
    private fun loadClassesPreservingBookState(clubUuid: String, startTime: Long, endTime: Long): List<GroupXClass> {
        // The key combines the club and the class id, so ids only need to be unique within one
        // club.
        val getUniqueIdentifier = { gxClass: GroupXClass, clubUuid: String -> "${clubUuid}_${gxClass.id}" }

        // Stored booked classes are read over the same widened window that is used for the API
        // call.
        val oldBookedClasses = classesDao.getBookedClassesForClubAndTime(clubUuid, startTime, endTime)

        // Build a map of unique identifier to booked class
        val oldBookedMap = oldBookedClasses.associateBy { getUniqueIdentifier(it, clubUuid) }

        // Load fresh classes from the API
        val freshClasses = groupXApi.getClasses(clubUuid, null, startTime, endTime)

        // Merge fresh classes with booking status
        freshClasses.forEach { freshClass ->
            freshClass.clubUuid = clubUuid

            val uniqueId = getUniqueIdentifier(freshClass, clubUuid)
            // Only fresh classes that match a stored booked class are changed. Their booked and
            // waitlisted flags are overwritten by the stored values.
            oldBookedMap[uniqueId]?.let { existingClass ->
                freshClass.brief.isBooked = existingClass.brief.isBooked
                freshClass.brief.isWaitlisted = existingClass.brief.isWaitlisted
                // If the fresh class has no attendee info, the stored info is taken whole.
                // Otherwise only a true isBooked or a true isWaitlistBooked is copied over, and
                // isBooked is checked first.
                if (freshClass.attendeeDetailsInfo == null) {
                    freshClass.attendeeDetailsInfo = existingClass.attendeeDetailsInfo
                } else if (existingClass.attendeeDetailsInfo?.isBooked == true) {
                    freshClass.attendeeDetailsInfo!!.isBooked = true
                } else if (existingClass.attendeeDetailsInfo?.isWaitlistBooked == true) {
                    freshClass.attendeeDetailsInfo!!.isWaitlistBooked = true
                }
            }
        }

        // The API list is returned with the changes made in place.
        return freshClasses
    }
}

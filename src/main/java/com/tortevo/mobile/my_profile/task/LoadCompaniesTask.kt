/*
 * Fetches companies through the groupXApi client, keeps the list in memory for getData, and
 * replaces the stored companies in the DAO with it.
 */
package com.tortevo.mobile.my_profile.task

import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.task.IDataHolder
import com.tortevo.mobile.core.usecases.observable.UseCaseTask
import javax.inject.Inject

/** Loads the chain's clubs from the server and keeps them on the device. */
class LoadCompaniesTask @Inject constructor() : UseCaseTask, IDataHolder<List<Company>> {
    /**
     * Empty until execute runs, so getData before then returns an empty list.
     */
    private var companies: List<Company> = emptyList()

    override fun execute(app: TortevoApplication) {
        val component = TortevoApplication.getComponent()
        // Assigned before the DAO write, so getData returns the fetched list even if replaceAll
        // throws.
        companies = component.groupXApi().getCompanies()
        component.companiesDao().replaceAll(companies)
    }

    override fun getSkipExecutionPeriod(): Long = 0L

    override fun getData(): List<Company> = companies
}

/*
 * Keeps the clubs as one stored array; when nothing is stored, it reads as no clubs.
 */
package com.tortevo.mobile.core.storage.dao

import com.tortevo.mobile.core.model.Company
import com.tortevo.mobile.core.preference.IPreference

/** The clubs as last loaded, kept on the device. */
class CompaniesStore(private val companies: IPreference<Array<Company>>) : CompaniesDao {
    /**
     * Null when nothing is stored or no uuid matches; the first match wins.
     */
    override fun getCompanyByUuid(uuid: String): Company? = companies.get()?.find { it.uuid == uuid }

    fun getCompanies(): List<Company> = companies.get()?.toList().orEmpty()

    fun replaceAll(companies: List<Company>) = this.companies.set(companies.toTypedArray())
}

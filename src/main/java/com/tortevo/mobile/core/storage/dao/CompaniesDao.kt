package com.tortevo.mobile.core.storage.dao

import com.tortevo.mobile.core.model.Company

/** The clubs that the app keeps on the device. */
interface CompaniesDao {
    fun getCompanyByUuid(uuid: String): Company?
}

package com.tortevo.mobile.adoption_reporting.usecase

/** Reports to the club how the member takes up the app's features. */
interface IAdoptionReportingUseCase {
    fun trackReport(args: Args)

    /** One report: what happened ([action]) in which part of the app ([category]), with its details. */
    data class Args(val category: String, val action: String, val data: Map<String, String>)
}

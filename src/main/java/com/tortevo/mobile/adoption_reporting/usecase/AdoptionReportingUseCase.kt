/*
 * Stand-in for the adoption reporting service, which is not rebuilt here: each report is written
 * to the log instead of being sent.
 */
package com.tortevo.mobile.adoption_reporting.usecase

import javax.inject.Inject
import timber.log.Timber

class AdoptionReportingUseCase @Inject constructor() : IAdoptionReportingUseCase {
    override fun trackReport(args: IAdoptionReportingUseCase.Args) {
        Timber.tag("AdoptionReporting").i("%s %s %s", args.category, args.action, args.data)
    }
}

package com.tortevo.mobile.qlt_locations.usecase

import com.tortevo.mobile.qlt_locations.QltLocationsArgs

/** The arguments that the partner locations page was opened with. */
interface GetQltLocationsArgsUseCase {
    operator fun invoke(): QltLocationsArgs?
}

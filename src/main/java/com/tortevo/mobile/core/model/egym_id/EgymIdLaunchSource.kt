package com.tortevo.mobile.core.model.egym_id

/** The screen from which the member starts linking or creating their fitness account. */
sealed interface EgymIdLaunchSource {
    object MyProfile : EgymIdLaunchSource
}

package com.tortevo.mobile.my_profile.dialog

import javax.inject.Inject

/** Tells the member that no more profile photos may be uploaded for now. */
interface IPhotoUploadLimitExceededDialog

class PhotoUploadLimitExceededDialog @Inject constructor() : IPhotoUploadLimitExceededDialog

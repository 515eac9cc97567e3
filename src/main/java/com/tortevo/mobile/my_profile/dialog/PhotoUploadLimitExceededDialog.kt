package com.tortevo.mobile.my_profile.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.tortevo.mobile.lsesu.R
import javax.inject.Inject

/** Tells the member that no more profile photos may be uploaded for now. */
interface IPhotoUploadLimitExceededDialog {
    fun show(context: Context)
}

class PhotoUploadLimitExceededDialog @Inject constructor() : IPhotoUploadLimitExceededDialog {
    override fun show(context: Context) {
        AlertDialog.Builder(context).setMessage(R.string.photo_upload_limit_reached).setPositiveButton(android.R.string.ok, null).show()
    }
}

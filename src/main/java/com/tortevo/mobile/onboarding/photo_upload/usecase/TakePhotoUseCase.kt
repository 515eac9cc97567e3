package com.tortevo.mobile.onboarding.photo_upload.usecase

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.tortevo.mobile.core.usecases.ActivityResultUseCase
import java.io.File

/**
 * Has the camera app take a photo, through the activity-result API, and keeps it as a JPEG in the
 * app's cache until it is retrieved; it must be made before the fragment is created.
 */
class TakePhotoUseCase(private val fragment: Fragment) : ActivityResultUseCase<Unit, String> {

    private var photoUri: String? = null

    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
        photoUri = photo?.let { save(it) }
    }

    override fun startForResult(input: Unit) = launcher.launch(null)

    override fun retrieveResult(callback: (String) -> Unit) {
        photoUri?.let {
            photoUri = null
            callback(it)
        }
    }

    private fun save(photo: Bitmap): String {
        val file = File(fragment.requireContext().cacheDir, "profile_photo.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file).toString()
    }
}

package com.tortevo.mobile.my_profile.view

import com.tortevo.mobile.core.widget.weightheightpicker.PickerType

/** What the member does on the profile form. */
interface IMyProfileActionsListener {
    fun onPhotoClicked()

    fun onGallerySelected()

    fun onWeightHeightClicked(pickerType: PickerType)

    fun onWeightHeightPicked(pickerType: PickerType, value: Float)

    fun onOpenSettingsClicked()
}

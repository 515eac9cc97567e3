/*
 * Declares the screen changes the profile screen can ask for: settings, going back, a weight or
 * height picker, and the gallery.
 */
package com.tortevo.mobile.my_profile.navigation

import com.tortevo.mobile.core.widget.weightheightpicker.WeightHeightPicker

/** Where the profile screen leads. */
interface IMyProfileNavigation {
    fun openSettings()

    fun goBack()

    fun showPicker(picker: WeightHeightPicker)

    fun openGalleryForResult()
}

/*
 * Checks that the application component built at start hands out objects of the expected dialog
 * and use-case types, and that rootBeer gives back one shared instance.
 */
package com.tortevo.mobile

import com.tortevo.mobile.core.TortevoApplication
import com.tortevo.mobile.core.usecases.CanRemoveProfilePhotoUseCase
import com.tortevo.mobile.core.usecases.FindFeatureUseCase
import com.tortevo.mobile.my_profile.dialog.PhotoUploadLimitExceededDialog
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppProvidersTest {

    @Test
    fun theApplicationModuleProvidesTheAppLevelObjectsAndOneRootCheckForTheApp() {
        val component = TortevoApplication.getComponent()

        assertTrue(component.photoUploadLimitExceededDialog() is PhotoUploadLimitExceededDialog)
        assertTrue(component.canRemoveProfilePhotoUseCase() is CanRemoveProfilePhotoUseCase)
        assertTrue(component.findFeatureUseCase() is FindFeatureUseCase)
        // assertSame on two calls shows that the root check is held once rather than built per
        // call.
        assertSame(component.rootBeer(), component.rootBeer())
    }
}

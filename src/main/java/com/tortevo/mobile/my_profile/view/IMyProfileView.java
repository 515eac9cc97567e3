/*
 * Defines what a profile screen must offer its caller. The void methods push refresh state,
 * messages, dialogs and field values to the screen, and the getters read the user's current input
 * back as strings.
 */
package com.tortevo.mobile.my_profile.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.core.widget.weightheightpicker.PickerType;
import com.tortevo.mobile.my_profile.viewmodel.MyProfileValidationErrors;

import java.time.LocalDate;

public interface IMyProfileView {

    void setRefreshStarted();

    void setRefreshCompleted();

    void showProfileUpdatedMessage();

    void showOldPasswordIncorrectMessage();

    void showNewPasswordSameAsOldMessage();

    void showMinimumAgeErrorDialog(int minimalAge);

    void setPhoto(@Nullable String photoUrl);

    void showSelectPhotoLocationDialog(boolean hasPhoto);

    void showCameraPermissionNotGrantedDialog();

    void showWeightHeightPicker(float min, float max, float cur, PickerType pickerType, boolean isMetric);

    void setWeight(String value);

    void setHeightMetric(String value);

    /**
     * Imperial height is split across a feet field and an inch field, each set separately and read
     * back through getFoot and getInch.
     */
    void setHeightFt(String value);

    void setHeightIn(String value);

    /**
     * Only currentDate is required; either bound may be passed as null.
     */
    void showChangeBirthdayDialog(@NonNull LocalDate currentDate, @Nullable LocalDate minDate, @Nullable LocalDate maxDate);

    void showPhotoUploadLimitExceededDialog();

    void showChangeGenderView();

    void showChangeUnitsView();

    void displayValidationErrors(@NonNull MyProfileValidationErrors errors, boolean focus);

    void trimSpaces();

    String getHeight();

    String getInch();

    String getFoot();

    String getWeight();

    String getEmail();

    String getNewPassword();
}

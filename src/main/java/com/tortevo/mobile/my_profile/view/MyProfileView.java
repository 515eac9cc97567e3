/*
 * Android view for the profile form: it binds the layout's widgets, forwards taps and picker
 * results to the actions listener, and exposes field text through getters the presenter reads when
 * saving. Whole-form data arrives through displayData, while the presenter also pushes single
 * updates such as setPhoto, setWeight and validation errors. Dialogs are built on demand from the
 * view context; the weight and height picker is shown through navigation, and its value returns as
 * a fragment result registered in initViewComponents. initViewComponents has to run before the
 * other methods, since it assigns every widget field they use.
 */
package com.tortevo.mobile.my_profile.view;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2;
import com.tortevo.mobile.core.presentation.view.impl.NetworkingErrorView;
import com.tortevo.mobile.core.util.PicassoUtils;
import com.tortevo.mobile.core.widget.weightheightpicker.PickerType;
import com.tortevo.mobile.core.widget.weightheightpicker.WeightHeightPicker;
import com.tortevo.mobile.lsesu.R;
import com.tortevo.mobile.my_profile.dialog.IPhotoUploadLimitExceededDialog;
import com.tortevo.mobile.my_profile.navigation.IMyProfileNavigation;
import com.tortevo.mobile.my_profile.viewmodel.MyProfileValidationErrors;
import com.tortevo.mobile.my_profile.viewmodel.MyProfileViewModel;

import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * The profile form: the photo with its upload banner, the member's names, e-mail, height, weight
 * and a new password, and the link to the app's settings page.
 */
public class MyProfileView extends BaseDataView2<MyProfileViewModel, IMyProfileActionsListener> implements IMyProfileView {

    /**
     * Used to show the picker fragment and to open settings from the camera permission dialog.
     */
    private final IMyProfileNavigation navigation;
    private final IPhotoUploadLimitExceededDialog photoUploadLimitExceededDialog;

    /**
     * Widget references, null until initViewComponents binds them from the root view.
     */
    private View progress;
    private ImageView photo;
    private TextView photoBanner;
    private EditText firstName;
    private EditText lastName;
    private EditText email;
    private EditText height;
    /**
     * Imperial height parts, written by setHeightFt and setHeightIn and read by getFoot and
     * getInch.
     */
    private EditText heightFt;
    private EditText heightIn;
    private EditText weight;
    private EditText newPassword;
    private EditText confirmPassword;

    public MyProfileView(IMyProfileNavigation navigation, IPhotoUploadLimitExceededDialog photoUploadLimitExceededDialog) {
        // Passes the profile layout id to the base view.
        super(R.layout.view_my_profile);
        this.navigation = navigation;
        this.photoUploadLimitExceededDialog = photoUploadLimitExceededDialog;
    }

    @Override
    public void initViewComponents(View rootView) {
        super.initViewComponents(rootView);
        progress = rootView.findViewById(R.id.progress);
        photo = rootView.findViewById(R.id.photo);
        photoBanner = rootView.findViewById(R.id.photo_banner);
        firstName = rootView.findViewById(R.id.first_name);
        lastName = rootView.findViewById(R.id.last_name);
        email = rootView.findViewById(R.id.email);
        height = rootView.findViewById(R.id.height);
        heightFt = rootView.findViewById(R.id.height_ft);
        heightIn = rootView.findViewById(R.id.height_in);
        weight = rootView.findViewById(R.id.weight);
        newPassword = rootView.findViewById(R.id.new_password);
        confirmPassword = rootView.findViewById(R.id.confirm_password);
        // Each lambda calls getActionsListener at tap time, so the listener can be attached after
        // binding.
        photo.setOnClickListener(v -> getActionsListener().onPhotoClicked());
        weight.setOnClickListener(v -> getActionsListener().onWeightHeightClicked(PickerType.WEIGHT));
        height.setOnClickListener(v -> getActionsListener().onWeightHeightClicked(PickerType.HEIGHT));
        rootView.findViewById(R.id.open_settings).setOnClickListener(v -> getActionsListener().onOpenSettingsClicked());
        // The cast requires the view context to be a FragmentActivity; the activity is also the
        // lifecycle owner, so AndroidX drops the result listener when that activity is destroyed.
        FragmentActivity activity = (FragmentActivity) getViewContext();
        // The result bundle carries the picker type and the chosen float; the type lets this one
        // listener serve both the weight and the height picker.
        activity.getSupportFragmentManager().setFragmentResultListener(WeightHeightPicker.REQUEST_KEY, activity, (key, result) ->
                getActionsListener().onWeightHeightPicked((PickerType) result.getSerializable(WeightHeightPicker.RESULT_TYPE),
                        result.getFloat(WeightHeightPicker.RESULT_VALUE)));
    }

    @Override
    public void displayData(MyProfileViewModel data) {
        firstName.setText(data.getFirstName());
        lastName.setText(data.getLastName());
        email.setText(data.getEmail());
        height.setText(data.getHeight());
        weight.setText(data.getWeight());
        // Reuses setPhoto, so a null url shows the placeholder.
        setPhoto(data.getPhotoUrl());
        photoBanner.setText(data.getPhotoBanner());
        // The banner is hidden when the model's banner text is null and shown otherwise.
        photoBanner.setVisibility(data.getPhotoBanner() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * progress is the indicator the presenter shows around the profile load, the avatar upload and
     * the save.
     */
    @Override
    public void setRefreshStarted() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshCompleted() {
        progress.setVisibility(View.GONE);
    }

    public void showError(Throwable error) {
        new NetworkingErrorView(getViewContext()).showError(error, null);
    }

    @Override
    public void showProfileUpdatedMessage() {
        Toast.makeText(getViewContext(), R.string.profile_updated, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showOldPasswordIncorrectMessage() {
        Toast.makeText(getViewContext(), R.string.old_password_incorrect, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNewPasswordSameAsOldMessage() {
        Toast.makeText(getViewContext(), R.string.new_password_same_as_old, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMinimumAgeErrorDialog(int minimalAge) {
        // The age fills the placeholder of the minimum_age_D string; the OK button only closes the
        // dialog.
        new AlertDialog.Builder(getViewContext())
                .setMessage(getViewContext().getString(R.string.minimum_age_D, minimalAge))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void setPhoto(@Nullable String photoUrl) {
        if (photoUrl == null) {
            photo.setImageResource(R.drawable.ic_photo_placeholder);
        } else {
            // Picasso shows the placeholder until the image has loaded.
            PicassoUtils.with(getViewContext()).load(photoUrl).placeholder(R.drawable.ic_photo_placeholder).into(photo);
        }
    }

    @Override
    public void showSelectPhotoLocationDialog(boolean hasPhoto) {
        // The title depends on whether a photo exists; the list holds one entry, so any selection
        // means the gallery.
        new AlertDialog.Builder(getViewContext())
                .setTitle(hasPhoto ? R.string.change_photo : R.string.add_photo)
                .setItems(new CharSequence[]{getViewContext().getString(R.string.choose_from_gallery)},
                        (dialog, which) -> getActionsListener().onGallerySelected())
                .show();
    }

    @Override
    public void showCameraPermissionNotGrantedDialog() {
        // The positive button leads to settings through navigation; cancel only closes the dialog.
        new AlertDialog.Builder(getViewContext())
                .setMessage(R.string.camera_permission_not_granted)
                .setPositiveButton(R.string.open_settings, (dialog, which) -> navigation.openSettings())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void showWeightHeightPicker(float min, float max, float cur, PickerType pickerType, boolean isMetric) {
        // The picker is a fragment shown by navigation; its choice comes back through the fragment
        // result listener set in initViewComponents.
        navigation.showPicker(WeightHeightPicker.newInstance(min, max, cur, pickerType, isMetric));
    }

    @Override
    public void setWeight(String value) {
        weight.setText(value);
    }

    @Override
    public void setHeightMetric(String value) {
        height.setText(value);
    }

    @Override
    public void setHeightFt(String value) {
        heightFt.setText(value);
    }

    @Override
    public void setHeightIn(String value) {
        heightIn.setText(value);
    }

    @Override
    public void showChangeBirthdayDialog(@NonNull LocalDate currentDate, @Nullable LocalDate minDate, @Nullable LocalDate maxDate) {
        // DatePickerDialog counts months from zero, so a LocalDate month value of 3 is passed as
        // 2.
        DatePickerDialog dialog = new DatePickerDialog(getViewContext(), null,
                currentDate.getYear(), currentDate.getMonthValue() - 1, currentDate.getDayOfMonth());
        if (minDate != null) {
            // Each bound becomes epoch milliseconds at the start of that day in UTC; a null bound
            // leaves that side of the range open.
            dialog.getDatePicker().setMinDate(minDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        }
        dialog.show();
    }

    @Override
    public void showPhotoUploadLimitExceededDialog() {
        photoUploadLimitExceededDialog.show(getViewContext());
    }

    /** The profile keeps no gender, so there is nothing to change. */
    @Override
    public void showChangeGenderView() {
    }

    /** The profile keeps its values in metric units only, so there is nothing to change. */
    @Override
    public void showChangeUnitsView() {
    }

    @Override
    public void displayValidationErrors(@NonNull MyProfileValidationErrors errors, boolean focus) {
        // The two arrays pair by index, so each field and its message have to stay at the same
        // position in both.
        EditText[] fields = {firstName, lastName, email, height, weight, newPassword, confirmPassword};
        String[] messages = {errors.getFirstName(), errors.getLastName(), errors.getEmail(), errors.getHeight(),
                errors.getWeight(), errors.getNewPassword(), errors.getConfirmPassword()};
        // With focus false, focused starts true and no field asks for focus; with focus true, the
        // first field with a message whose requestFocus succeeds takes it, and later fields are
        // only marked.
        boolean focused = !focus;
        for (int i = 0; i < fields.length; i++) {
            // setError with null clears an earlier error, so fields that are now valid lose stale
            // messages.
            fields[i].setError(messages[i]);
            if (messages[i] != null && !focused) {
                focused = fields[i].requestFocus();
            }
        }
    }

    @Override
    public void trimSpaces() {
        // Only the names, e-mail, height and weight are trimmed; the password and feet and inches
        // fields keep their text as typed.
        for (EditText field : new EditText[]{firstName, lastName, email, height, weight}) {
            // Writing the trimmed text back makes the getters the presenter reads after this
            // return it.
            field.setText(field.getText().toString().trim());
        }
    }

    /**
     * Getters return the live field text each time they are called, with no caching.
     */
    public String getFirstName() {
        return firstName.getText().toString();
    }

    public String getLastName() {
        return lastName.getText().toString();
    }

    @Override
    public String getHeight() {
        return height.getText().toString();
    }

    @Override
    public String getInch() {
        return heightIn.getText().toString();
    }

    @Override
    public String getFoot() {
        return heightFt.getText().toString();
    }

    @Override
    public String getWeight() {
        return weight.getText().toString();
    }

    @Override
    public String getEmail() {
        return email.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return newPassword.getText().toString();
    }

    public String getConfirmPassword() {
        return confirmPassword.getText().toString();
    }
}

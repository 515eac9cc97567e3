/*
 * View binding for the rest-time picker: inflate parses the layout without a parent and casts its
 * root to LinearLayout, and the private constructor looks up the five child views by id once,
 * keeping them in final fields.
 */
package com.tortevo.mobile.advanced_workouts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortevo.mobile.advanced_workouts.R;

/**
 * The views of the rest-time picker: a minutes and a seconds wheel, each with its unit, and done.
 */
public final class ViewRestTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View doneButton;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final TextView minutesTitle;

  @NonNull
  public final NumberPicker secondsPicker;

  @NonNull
  public final TextView secondsTitle;

  private ViewRestTimePickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.doneButton = rootView.findViewById(R.id.done_button);
    this.minutesPicker = rootView.findViewById(R.id.minutes_picker);
    this.minutesTitle = rootView.findViewById(R.id.minutes_title);
    this.secondsPicker = rootView.findViewById(R.id.seconds_picker);
    this.secondsTitle = rootView.findViewById(R.id.seconds_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, adding the root to a hierarchy is left to the
    // caller, who reaches it through getRoot.
    return new ViewRestTimePickerBinding((LinearLayout) inflater.inflate(R.layout.view_rest_time_picker, null, false));
  }
}

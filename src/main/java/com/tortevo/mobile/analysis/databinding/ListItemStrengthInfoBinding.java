/*
 * Declares the strength-info row's description and title TextViews and its icon ImageView, all
 * fixed at construction, plus the MeasurementDetailsViewModel that a concrete subclass binds to
 * them through setViewModel.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tortevo.mobile.analysis.measurement_details.screen.viewmodel.MeasurementDetailsViewModel;

/**
 * Binding for list_item_strength_info: what a strength machine trains, with its picture.
 */
public abstract class ListItemStrengthInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Source of title, icon and description; when it is null, each view is given null.
   */
  @Bindable
  protected MeasurementDetailsViewModel mViewModel;

  /**
   * Views arrive in name order; the subclass picks them out of its view array by index.
   */
  protected ListItemStrengthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable MeasurementDetailsViewModel viewModel);
}

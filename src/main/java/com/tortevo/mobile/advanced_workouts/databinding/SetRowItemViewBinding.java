/*
 * Abstract binding for one EditText field plus a bindable view model; the subclass implements
 * setViewModel and stores the model in mViewModel, which getViewModel returns.
 */
package com.tortevo.mobile.advanced_workouts.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateItemViewModel;

/**
 * One value field of a row of values, bound to its view model.
 */
public abstract class SetRowItemViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText setRowItemValue;

  /**
   * Bindable, so notifyPropertyChanged(BR.viewModel) in the subclass reaches observers of this
   * property.
   */
  @Bindable
  protected SimpleExerciseTemplateItemViewModel mViewModel;

  protected SetRowItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText setRowItemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setRowItemValue = setRowItemValue;
  }

  /**
   * Implemented to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SimpleExerciseTemplateItemViewModel viewModel);

  @Nullable
  public SimpleExerciseTemplateItemViewModel getViewModel() {
    return mViewModel;
  }
}

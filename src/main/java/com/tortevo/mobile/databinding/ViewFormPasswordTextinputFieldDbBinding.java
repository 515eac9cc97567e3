/*
 * Declares the password field's one bindable variable, its InputFieldViewModel, and leaves the
 * setter abstract. There are no public view fields, so the field is driven only through that view
 * model.
 */
package com.tortevo.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel;

/**
 * Binding for view_form_password_textinput_field_db: a password field bound to its view model.
 */
public abstract class ViewFormPasswordTextinputFieldDbBinding extends ViewDataBinding {

  @Bindable
  protected InputFieldViewModel mViewModel;

  protected ViewFormPasswordTextinputFieldDbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InputFieldViewModel viewModel);
}

/*
 * Holds the bound InputFieldViewModel in a @Bindable field that subclasses set through
 * setViewModel. The constructor passes the binding component, the root view and the count of
 * observed local fields on to ViewDataBinding.
 */
package com.tortevo.mobile.base.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel;

/**
 * Binding for view_form_autocomple_textinput_field_db: a text field with suggestions bound to its view model.
 */
public abstract class ViewFormAutocompleTextinputFieldDbBinding extends ViewDataBinding {

  @Bindable
  protected InputFieldViewModel mViewModel;

  protected ViewFormAutocompleTextinputFieldDbBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable InputFieldViewModel viewModel);
}

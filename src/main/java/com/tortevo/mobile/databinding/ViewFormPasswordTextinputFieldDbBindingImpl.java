/*
 * Binds the password layout, a TextInputLayout holding an EditText, to an InputFieldViewModel.
 * setViewModel stores the model, sets flag 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and applies the model to both views through
 * InputFieldBindingAdapter. keepText is registered once, in the constructor, with a lambda that
 * reads mViewModel when it runs, so it follows a later setViewModel without being registered
 * again.
 */
package com.tortevo.mobile.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.tortevo.mobile.onboarding.BR;
import com.tortevo.mobile.register.view.fieldsmodels.InputFieldBindingAdapter;
import com.tortevo.mobile.register.view.fieldsmodels.InputFieldViewModel;

/**
 * Shows the field's view model and keeps the typed text in it. Flag 0x1 is the view model, 0x2
 * invalidate-all.
 */
public class ViewFormPasswordTextinputFieldDbBindingImpl extends ViewFormPasswordTextinputFieldDbBinding {

  @NonNull
  private final TextInputLayout mboundView0;

  @NonNull
  private final EditText mboundView1;

  private long mDirtyFlags = -1L;

  public ViewFormPasswordTextinputFieldDbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 2 slots, slot 0 for the root layout and slot 1 for the EditText, and no id table
    // is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ViewFormPasswordTextinputFieldDbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (TextInputLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (EditText) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The lambda reads the field at call time; a model captured here would stay stuck on the null
    // one.
    InputFieldBindingAdapter.keepText(this.mboundView1, () -> mViewModel);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 stands for everything, so the first executeBindings applies the model even while it is
      // still null.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // The value is cast without a check, so a value of another type under this id throws
      // ClassCastException.
      setViewModel((InputFieldViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable InputFieldViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding's viewModel property are told about the change before the rebind is
    // queued.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, as the zero count passed to the superclass shows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The 0x3 mask covers both flags: after setViewModel the flags are 0x1 and after invalidateAll
    // 0x2, and either one applies the model.
    if ((dirtyFlags & 0x3L) != 0) {
      InputFieldBindingAdapter.bind(this.mboundView0, this.mboundView1, mViewModel);
    }
  }
}

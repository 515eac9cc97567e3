/*
 * Keeps a two-bit dirty mask under the object's lock: setViewModel ORs in 0x1 and requests a
 * rebind, invalidateAll sets 0x2, and executeBindings copies the model's value and editability
 * into the EditText. No id table is passed to mapBindings, so the field is found through its
 * binding tag.
 */
package com.tortevo.mobile.advanced_workouts.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortevo.mobile.advanced_workouts.BR;
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateItemViewModel;

/**
 * Binds the field's text to viewModel.value and whether it can be edited to viewModel.isEditable.
 */
public class SetRowItemViewBindingImpl extends SetRowItemViewBinding {

  /**
   * Bit 0x1 is the view model, 0x2 stands for the rest.
   */
  private long mDirtyFlags = -1L;

  public SetRowItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the value field at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private SetRowItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.setRowItemValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 outright; any pending 0x1 is lost, but the 0x3 test in executeBindings still
      // fires.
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
    // Any other variable id returns false, meaning it was not used.
    if (BR.viewModel == variableId) {
      setViewModel((SimpleExerciseTemplateItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SimpleExerciseTemplateItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and resetting in one locked step means a change during binding sets fresh bits for
      // another pass.
      mDirtyFlags = 0;
    }
    SimpleExerciseTemplateItemViewModel viewModel = mViewModel;
    // A null model writes nothing, leaving the field's last text and enabled state. Example: after
    // setViewModel the mask is 0x1, 0x1 & 0x3 is nonzero, so both are applied.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      TextViewBindingAdapter.setText(this.setRowItemValue, viewModel.getValue());
      this.setRowItemValue.setEnabled(viewModel.isEditable());
    }
  }
}

/*
 * Fills the section's three view fields from the inflated layout. Because the layout binds no
 * variables, only the dirty flag is kept, and ViewDataBinding reads it to decide whether a rebind
 * is pending. The public constructor has mapBindings find the views by id through sViewsWithIds,
 * then marks everything dirty and requests a rebind; executeBindings then only clears the flag.
 */
package com.tortevo.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevo.mobile.R;

/**
 * The section's views by id; the layout binds no variables.
 */
public class ClassFilterSectionViewBindingImpl extends ClassFilterSectionViewBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array, and the private constructor casts that slot
    // to the matching field.
    sViewsWithIds.put(R.id.header, 1);
    sViewsWithIds.put(R.id.selection_label, 2);
    sViewsWithIds.put(R.id.category_list, 3);
  }

  private long mDirtyFlags = -1L;

  public ClassFilterSectionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 4 slots: slot 0 for the root and one slot for each of the three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ClassFilterSectionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the list, slot 1 the header and slot 2 the label, matching the id table above.
    super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from invalidateAll until the next executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

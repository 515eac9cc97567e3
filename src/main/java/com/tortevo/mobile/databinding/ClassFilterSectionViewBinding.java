/*
 * Exposes the views of a class filter section as final fields that code can reach directly. The
 * constructor passes the binding component, the root and the count of observed fields to
 * ViewDataBinding and stores the three views once.
 */
package com.tortevo.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for class_filter_section_view: a filter section's header, its selection label and its
 * list of choices.
 */
public abstract class ClassFilterSectionViewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView selectionLabel;

  protected ClassFilterSectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, TextView header, TextView selectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.header = header;
    this.selectionLabel = selectionLabel;
  }
}

/*
 * Abstract binding whose two final fields, the image and the root layout view, are set once by the
 * subclass after the base ViewDataBinding is built.
 */
package com.tortevo.mobile.advanced_workouts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout view_template_landing: the card and its picture.
 */
public abstract class ViewTemplateLandingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View rootLayout;

  /**
   * localFieldCount passes unchanged to the base class.
   */
  protected ViewTemplateLandingBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView image, View rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.rootLayout = rootLayout;
  }
}

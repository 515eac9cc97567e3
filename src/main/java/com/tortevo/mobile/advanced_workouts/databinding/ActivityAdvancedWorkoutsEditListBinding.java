/*
 * Abstract data binding that exposes the edit-list layout's button container, progress bar and
 * recycler view as final fields, assigned once when the subclass constructs it.
 */
package com.tortevo.mobile.advanced_workouts.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the track screen's layout: the progress bar, the exercise list and the buttons.
 */
public abstract class ActivityAdvancedWorkoutsEditListBinding extends ViewDataBinding {
  @NonNull
  public final View buttonContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding before the three
   * views are stored.
   */
  protected ActivityAdvancedWorkoutsEditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonContainer, ProgressBar progress, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }
}

/*
 * Declares the views and bindable variable of the muscle-imbalance list header: the title
 * TextView, fixed at construction, and the AnalysisHeaderItem that a concrete subclass binds to it
 * through setViewModel.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tortevo.mobile.analysis.muscle_imbalance.adapter.AnalysisHeaderItem;

/**
 * Binding for analysis_muscle_imbalance_list_header: the title of a group of muscle-pair rows.
 */
public abstract class AnalysisMuscleImbalanceListHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  /**
   * Stored by the subclass and read only in its executeBindings, which passes the item's
   * bodyRegion to the title.
   */
  @Bindable
  protected AnalysisHeaderItem mViewModel;

  protected AnalysisMuscleImbalanceListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable AnalysisHeaderItem viewModel);
}

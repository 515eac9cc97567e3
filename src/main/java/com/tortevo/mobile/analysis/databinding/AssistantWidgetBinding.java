/*
 * Declares the assistant widget's message TextView, fixed at construction, and two bindable
 * variables, a listener for overview actions and an AssistantViewModel, which a concrete subclass
 * stores through the abstract setters.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener;
import com.tortevo.mobile.analysis.overview.viewmodel.AssistantViewModel;

/**
 * Binding for assistant_widget: the assistant's advice.
 */
public abstract class AssistantWidgetBinding extends ViewDataBinding {

  @NonNull
  public final TextView message;

  /**
   * Stored by the subclass; setting it does not by itself request a rebind.
   */
  @Bindable
  protected IAnalysisOverviewActionListener mListener;

  /**
   * Its message and whether it is null decide the message text and the widget's visibility.
   */
  @Bindable
  protected AssistantViewModel mViewModel;

  protected AssistantWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  public abstract void setListener(@Nullable IAnalysisOverviewActionListener listener);

  public abstract void setViewModel(@Nullable AssistantViewModel viewModel);
}

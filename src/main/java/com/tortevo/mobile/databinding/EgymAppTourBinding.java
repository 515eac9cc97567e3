/*
 * Exposes the tour screen's views as final fields, together with the two bindable variables the
 * layout's expressions read: the actions listener and the view model. Both setters are abstract,
 * so storing and binding the variables is left to a subclass. The constructor only forwards the
 * binding's basics to ViewDataBinding and keeps the four views.
 */
package com.tortevo.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortevo.mobile.record_workout.egym_app_tour.view.listeners.EGymAppTourActionsListener;
import com.tortevo.mobile.record_workout.egym_app_tour.viewmodel.EGymAppTourViewModel;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binding for egym_app_tour: the tour's pager and page indicator, its account buttons and links.
 */
public abstract class EgymAppTourBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAlreadyHaveAccount;

  @NonNull
  public final TextView btnCreateNewEgymAccount;

  @NonNull
  public final ViewPager egymAppTourPager;

  @NonNull
  public final CirclePageIndicator tourPageIndicator;

  /**
   * The field stays null until a listener is set.
   */
  @Bindable
  protected EGymAppTourActionsListener mListener;

  /**
   * The field stays null until a view model is set.
   */
  @Bindable
  protected EGymAppTourViewModel mViewModel;

  /**
   * The views come already found from the layout, and the constructor stores them unchanged.
   */
  protected EgymAppTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAlreadyHaveAccount, TextView btnCreateNewEgymAccount, ViewPager egymAppTourPager,
      CirclePageIndicator tourPageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlreadyHaveAccount = btnAlreadyHaveAccount;
    this.btnCreateNewEgymAccount = btnCreateNewEgymAccount;
    this.egymAppTourPager = egymAppTourPager;
    this.tourPageIndicator = tourPageIndicator;
  }

  public abstract void setListener(@Nullable EGymAppTourActionsListener listener);

  public abstract void setViewModel(@Nullable EGymAppTourViewModel viewModel);
}

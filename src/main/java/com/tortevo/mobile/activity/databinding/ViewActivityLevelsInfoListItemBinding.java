/*
 * Holds the five views of one activity level row and its single bound variable, the level's view
 * model. The constructor stores the views as given and passes _localFieldCount to ViewDataBinding,
 * and the concrete subclass supplies setViewModel.
 */
package com.tortevo.mobile.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.activity.activity_levels_info_screen.viewmodel.ActivityLevelInfoViewModel;

/**
 * Binding for view_activity_levels_info_list_item: one activity level and its view model.
 */
public abstract class ViewActivityLevelsInfoListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLevelIndicator;

  @NonNull
  public final TextView tvLevelDescription;

  @NonNull
  public final TextView tvLevelRanges;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvRecommended;

  /**
   * ActivityLevelsInfoActivity sets one ActivityLevelInfoViewModel per level right after inflating
   * the row.
   */
  @Bindable
  protected ActivityLevelInfoViewModel mViewModel;

  protected ViewActivityLevelsInfoListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLevelIndicator, TextView tvLevelDescription,
      TextView tvLevelRanges, TextView tvLevelTitle, TextView tvRecommended) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevelIndicator = ivLevelIndicator;
    this.tvLevelDescription = tvLevelDescription;
    this.tvLevelRanges = tvLevelRanges;
    this.tvLevelTitle = tvLevelTitle;
    this.tvRecommended = tvRecommended;
  }

  public abstract void setViewModel(@Nullable ActivityLevelInfoViewModel viewModel);
}

/*
 * Holds the views of one gym ranking row and the two variables bound to it, the row's view model
 * and the listener for taps. The constructor takes each view already found in the inflated layout,
 * and the concrete subclass implements the two setters.
 */
package com.tortevo.mobile.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.activity.gym_ranking.presenter.IGymRankingListItemActionListener;
import com.tortevo.mobile.activity.gym_ranking.viewmodel.LeaderBoardListItemViewModel;

/**
 * Binding for view_activity_leader_board_list_item: one leaderboard row, its view model and the
 * listener of a tap on it.
 */
public abstract class ViewActivityLeaderBoardListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvActivityPoints;

  @NonNull
  public final TextView tvIncognito;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final LinearLayout userNameContainer;

  /**
   * Set through setListener; GymRankingActivity supplies one per row that opens that member's
   * levels.
   */
  @Bindable
  protected IGymRankingListItemActionListener mListener;

  /**
   * Set through setViewModel; GymRankingActivity builds one per ranking entry in viewModelOf.
   */
  @Bindable
  protected LeaderBoardListItemViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the six views are stored as given.
   */
  protected ViewActivityLeaderBoardListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, TextView tvActivityPoints, TextView tvIncognito,
      TextView tvName, TextView tvRanking, LinearLayout userNameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvActivityPoints = tvActivityPoints;
    this.tvIncognito = tvIncognito;
    this.tvName = tvName;
    this.tvRanking = tvRanking;
    this.userNameContainer = userNameContainer;
  }

  public abstract void setListener(@Nullable IGymRankingListItemActionListener listener);

  public abstract void setViewModel(@Nullable LeaderBoardListItemViewModel viewModel);
}

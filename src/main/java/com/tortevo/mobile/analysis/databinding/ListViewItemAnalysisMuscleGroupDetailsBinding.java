/*
 * Declares the views of a muscle-pair row and its two bindable variables. Every view field is
 * final and assigned once in the constructor, so each reference stays the same for the life of the
 * binding while its content changes. The listener and the AnalysisGroupMusclesDetailsItemViewModel
 * are held in protected fields that a concrete subclass fills through the abstract setters; this
 * class neither reads them nor updates any view.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import com.tortevo.mobile.analysis.muscle_imbalance.presenter.IAnalysisMuscleImbalanceItemViewListener;
import com.tortevo.mobile.analysis.muscle_imbalance.viewmodel.AnalysisGroupMusclesDetailsItemViewModel;
import com.tortevo.mobile.analysis.muscle_imbalance.widget.MuscleImbalanceBar;
import com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton2;

/**
 * Binding for list_view_item_analysis_muscle_group_details: one muscle-pair row, its view model and the listener of its test button.
 */
public abstract class ListViewItemAnalysisMuscleGroupDetailsBinding extends ViewDataBinding {

  /**
   * Public so callers can reach each view directly, without a lookup by id.
   */
  @NonNull
  public final Space bottomScreenSpace;

  @NonNull
  public final TortevoButton2 buttonTakeStrengthTest;

  @NonNull
  public final MuscleImbalanceBar imbalanceBar;

  @NonNull
  public final ImageView imbalanceBarQuestionMark;

  @NonNull
  public final ImageView imgFirstMuscle;

  @NonNull
  public final ImageView imgSecondMuscle;

  @NonNull
  public final ImageView imgSecondMuscleQuestionMark;

  @NonNull
  public final MaterialTextView statusDescription;

  @NonNull
  public final MaterialTextView statusDescriptionGameday;

  @NonNull
  public final MaterialTextView statusTitle;

  @NonNull
  public final MaterialTextView textBalanceRatio;

  @NonNull
  public final MaterialTextView textBalanceRatioValue;

  @NonNull
  public final MaterialTextView textFirstMuscleGroup;

  @NonNull
  public final MaterialTextView textFirstMuscleGroupValue;

  @NonNull
  public final MaterialTextView textSecondMuscle;

  @NonNull
  public final MaterialTextView textSecondMuscleValue;

  @NonNull
  public final ImageView updateTimeAlert;

  @NonNull
  public final MaterialTextView updateTimeText;

  @Bindable
  protected IAnalysisMuscleImbalanceItemViewListener mListener;

  /**
   * Row state for the bindings; as with the listener, only a concrete subclass assigns it, and it
   * is null until then.
   */
  @Bindable
  protected AnalysisGroupMusclesDetailsItemViewModel mViewModel;

  /**
   * Views are passed in name order; _localFieldCount is the number of observable fields the
   * binding tracks and is handed unchanged to ViewDataBinding.
   */
  protected ListViewItemAnalysisMuscleGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, Space bottomScreenSpace, TortevoButton2 buttonTakeStrengthTest, MuscleImbalanceBar imbalanceBar, ImageView imbalanceBarQuestionMark, ImageView imgFirstMuscle, ImageView imgSecondMuscle, ImageView imgSecondMuscleQuestionMark, MaterialTextView statusDescription, MaterialTextView statusDescriptionGameday, MaterialTextView statusTitle, MaterialTextView textBalanceRatio, MaterialTextView textBalanceRatioValue, MaterialTextView textFirstMuscleGroup, MaterialTextView textFirstMuscleGroupValue, MaterialTextView textSecondMuscle, MaterialTextView textSecondMuscleValue, ImageView updateTimeAlert, MaterialTextView updateTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomScreenSpace = bottomScreenSpace;
    this.buttonTakeStrengthTest = buttonTakeStrengthTest;
    this.imbalanceBar = imbalanceBar;
    this.imbalanceBarQuestionMark = imbalanceBarQuestionMark;
    this.imgFirstMuscle = imgFirstMuscle;
    this.imgSecondMuscle = imgSecondMuscle;
    this.imgSecondMuscleQuestionMark = imgSecondMuscleQuestionMark;
    this.statusDescription = statusDescription;
    this.statusDescriptionGameday = statusDescriptionGameday;
    this.statusTitle = statusTitle;
    this.textBalanceRatio = textBalanceRatio;
    this.textBalanceRatioValue = textBalanceRatioValue;
    this.textFirstMuscleGroup = textFirstMuscleGroup;
    this.textFirstMuscleGroupValue = textFirstMuscleGroupValue;
    this.textSecondMuscle = textSecondMuscle;
    this.textSecondMuscleValue = textSecondMuscleValue;
    this.updateTimeAlert = updateTimeAlert;
    this.updateTimeText = updateTimeText;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the listener requests a
   * rebind.
   */
  public abstract void setListener(@Nullable IAnalysisMuscleImbalanceItemViewListener listener);

  public abstract void setViewModel(@Nullable AnalysisGroupMusclesDetailsItemViewModel viewModel);
}

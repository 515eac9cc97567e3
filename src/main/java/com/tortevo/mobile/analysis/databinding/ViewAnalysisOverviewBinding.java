/*
 * Declares the bio-age overview's views, including the nested binding of its assistant widget, and
 * two bindable variables, an IAnalysisOverviewActionListener and an
 * AnalysisBioAgeOverviewViewModel. View fields are final and set once by the constructor; the
 * variables are protected and filled by a concrete subclass through the abstract setters.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;
import com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener;
import com.tortevo.mobile.analysis.overview.viewmodel.AnalysisBioAgeOverviewViewModel;
import com.tortevo.mobile.analysis.overview.widget.OverviewBioAgeCircle;

/**
 * Binding for view_analysis_overview: the bio-age overview with its assistant widget, its view model and the listener of its buttons.
 */
public abstract class ViewAnalysisOverviewBinding extends ViewDataBinding {

  /**
   * The included assistant layout is reached through its own AssistantWidgetBinding, so its
   * message view is assistant.message and it has its own listener and view-model setters.
   */
  @NonNull
  public final AssistantWidgetBinding assistant;

  @NonNull
  public final OverviewBioAgeCircle bioAgeContainer;

  @NonNull
  public final ImageView bioAgeShevronUpdateTime;

  @NonNull
  public final MaterialTextView bioAgeUpdateTime;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guidelineBioAgeTopBorder;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final FragmentContainerView overviewFragmentHost;

  @NonNull
  public final ImageView personModel;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton shareButton;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * hiding it hides each of them together.
   */
  @NonNull
  public final Group totalBioAgeUpdateTimeGroup;

  @Bindable
  protected IAnalysisOverviewActionListener mListener;

  @Bindable
  protected AnalysisBioAgeOverviewViewModel mViewModel;

  protected ViewAnalysisOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, AssistantWidgetBinding assistant, OverviewBioAgeCircle bioAgeContainer, ImageView bioAgeShevronUpdateTime, MaterialTextView bioAgeUpdateTime, ConstraintLayout content, Guideline guidelineBioAgeTopBorder, ImageButton infoButton, FragmentContainerView overviewFragmentHost, ImageView personModel, View progress, RecyclerView recyclerView, ImageButton shareButton, Group totalBioAgeUpdateTimeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistant = assistant;
    this.bioAgeContainer = bioAgeContainer;
    this.bioAgeShevronUpdateTime = bioAgeShevronUpdateTime;
    this.bioAgeUpdateTime = bioAgeUpdateTime;
    this.content = content;
    this.guidelineBioAgeTopBorder = guidelineBioAgeTopBorder;
    this.infoButton = infoButton;
    this.overviewFragmentHost = overviewFragmentHost;
    this.personModel = personModel;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.totalBioAgeUpdateTimeGroup = totalBioAgeUpdateTimeGroup;
  }

  public abstract void setListener(@Nullable IAnalysisOverviewActionListener listener);

  public abstract void setViewModel(@Nullable AnalysisBioAgeOverviewViewModel viewModel);
}

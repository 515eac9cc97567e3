/*
 * Binds one activity-level info row to an ActivityLevelInfoViewModel. setViewModel marks bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags under the object lock,
 * reads the view model's getters, and picks the row background from whether this is the user's
 * level. It also updates the indicator icon, texts, highlight card and recommended label. The
 * dynamic brand colour for two text views is applied only on a full invalidation, since it comes
 * from the context and not the view model.
 */
package com.tortevo.mobile.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.activity.BR;
import com.tortevo.mobile.base.R;

public class ViewActivityLevelsInfoListItemBindingImpl extends ViewActivityLevelsInfoListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewActivityLevelsInfoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots, indices 0 to 7, which match the casts in the private
        // constructor. sIncludes and sViewsWithIds are both null here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewActivityLevelsInfoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // setTag(null) clears the marker tags left on bound views once mapBindings has located
        // them.
        this.ivLevelIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLevelDescription.setTag(null);
        this.tvLevelRanges.setTag(null);
        this.tvLevelTitle.setTag(null);
        this.tvRecommended.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass also applies the branding colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // fails on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.activity.activity_levels_info_screen.viewmodel.ActivityLevelInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.activity.activity_levels_info_screen.viewmodel.ActivityLevelInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone refreshes the view-model data but not the branding colours, which wait
            // for bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tortevo.mobile.activity.activity_levels_info_screen.viewmodel.ActivityLevelInfoViewModel viewModel = mViewModel;
        // viewModel.levelRanges
        java.lang.String viewModelLevelRanges = null;
        // viewModel.recommendedLevel
        boolean viewModelIsRecommendedLevel = false;
        // viewModel.isUserLevel
        boolean viewModelIsUserLevel = false;
        // viewModel.levelIndicatorIcon
        android.graphics.drawable.Drawable viewModelLevelIndicatorIcon = null;
        // viewModel.levelTitle
        java.lang.String viewModelLevelTitle = null;
        // viewModel.levelDescription
        java.lang.String viewModelLevelDescription = null;
        // background color chosen by viewModel.isUserLevel
        int viewModelCardBackgroundColor = 0;

        // Mask 0x3 means the view model changed or everything was invalidated. Example: flags 0x1
        // after setViewModel give 0x1 & 0x3 = 0x1, so the getters run, while 0x1 & 0x2 = 0 skips
        // the colour block below.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves isUserLevel false, so the row takes palette_white, and the
            // highlight card and recommended label are passed false for visibility.
            if (viewModel != null) {
                viewModelLevelRanges = viewModel.getLevelRanges();
                viewModelIsUserLevel = viewModel.isUserLevel();
                viewModelLevelIndicatorIcon = viewModel.getLevelIndicatorIcon();
                viewModelLevelTitle = viewModel.getLevelTitle();
                viewModelLevelDescription = viewModel.getLevelDescription();
                viewModelIsRecommendedLevel = viewModel.isRecommendedLevel();
            }
            dirtyFlags |= viewModelIsUserLevel ? 0x8L : 0x4L;
            // The resource is resolved against the root view: background_gray for the user's own
            // level, palette_white for any other row.
            viewModelCardBackgroundColor = getColorFromResource(this.mboundView0, viewModelIsUserLevel ? R.color.background_gray : R.color.palette_white);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLevelIndicator, viewModelLevelIndicatorIcon);
            this.mboundView0.setBackgroundColor(viewModelCardBackgroundColor);
            // The highlight card's visibility follows the same isUserLevel value as the
            // background, so the two always change together.
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.mboundView2, viewModelIsUserLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelDescription, viewModelLevelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelRanges, viewModelLevelRanges);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevelTitle, viewModelLevelTitle);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.tvRecommended, viewModelIsRecommendedLevel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Both text views get the same main dynamic colour from the root view's context. A
            // branding change only shows after invalidateAll.
            this.mboundView3.setTextColor(com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory.getMainDynamicColor(getRoot().getContext()));
            this.tvRecommended.setTextColor(com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory.getMainDynamicColor(getRoot().getContext()));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isUserLevel ? background_gray : palette_white
        flag 3 (0x8L): viewModel.isUserLevel ? background_gray : palette_white
    flag mapping end*/
}

/*
 * Binds one leaderboard row layout to a LeaderBoardListItemViewModel and an
 * IGymRankingListItemActionListener. Setters record which input changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * the view-model getters once, and pushes the avatar, background colour, badge, points, incognito
 * text, name and rank into the views. Row clicks go through one callback that reads the current
 * listener at click time.
 */
package com.tortevo.mobile.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.activity.BR;
import com.tortevo.mobile.activity.R;

public class ViewActivityLeaderBoardListItemBindingImpl extends ViewActivityLeaderBoardListItemBinding implements com.tortevo.mobile.activity.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // user_name_container has an id but no bound expression, so it is mapped to slot 8 and
        // handed to the base class as the LinearLayout.
        sViewsWithIds.put(R.id.user_name_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ViewActivityLeaderBoardListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, and the private constructor casts each
        // slot by that layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewActivityLeaderBoardListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvActivityPoints.setTag(null);
        this.tvIncognito.setTag(null);
        this.tvName.setTag(null);
        this.tvRanking.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.tortevo.mobile.activity.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, because bit 0x4 alone already selects
                // every update in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false so the caller knows the variable is not part of this layout. A
        // value of the wrong type fails with ClassCastException on the cast.
        if (BR.listener == variableId) {
            setListener((com.tortevo.mobile.activity.gym_ranking.presenter.IGymRankingListItemActionListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.activity.gym_ranking.viewmodel.LeaderBoardListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.tortevo.mobile.activity.gym_ranking.presenter.IGymRankingListItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings has no branch for bit 0x1 because the listener is read when a click
            // arrives, so changing it rebinds no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.activity.gym_ranking.viewmodel.LeaderBoardListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls under the 0x6 mask, so every view-model-driven view is refreshed, but
            // the click listener, guarded by 0x4 only, is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter racing with this method sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tortevo.mobile.activity.gym_ranking.viewmodel.LeaderBoardListItemViewModel viewModel = mViewModel;
        // viewModel.abbreviationVisible
        boolean viewModelIsAbbreviationVisible = false;
        // viewModel.incognitoVisible
        boolean viewModelIsIncognitoVisible = false;
        // viewModel.backgroundColor
        int viewModelBackgroundColor = 0;
        // color value resolved from viewModel.backgroundColor
        int rootContextColorViewModelBackgroundColor = 0;
        // viewModel.abbreviationText
        java.lang.String viewModelAbbreviationText = null;
        // viewModel.points
        java.lang.String viewModelPoints = null;
        // viewModel.incognitoText
        java.lang.String viewModelIncognitoText = null;
        // viewModel.name
        java.lang.String viewModelName = null;
        // viewModel.rank
        java.lang.String viewModelRank = null;
        // viewModel.imageUrl
        java.lang.String viewModelImageUrl = null;

        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so all getters
        // run. A listener-only change gives 0x1, which skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model every value keeps its default: false visibilities, null texts
            // and colour id 0.
            if (viewModel != null) {
                viewModelImageUrl = viewModel.getImageUrl();
                viewModelPoints = viewModel.getPoints();
                viewModelRank = viewModel.getRank();
                viewModelIsAbbreviationVisible = viewModel.isAbbreviationVisible();
                viewModelIsIncognitoVisible = viewModel.isIncognitoVisible();
                viewModelIncognitoText = viewModel.getIncognitoText();
                viewModelName = viewModel.getName();
                viewModelAbbreviationText = viewModel.getAbbreviationText();
                viewModelBackgroundColor = viewModel.getBackgroundColor();
            }
            // backgroundColor holds a color resource id
            rootContextColorViewModelBackgroundColor = getRoot().getContext().getColor(viewModelBackgroundColor);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.displayIcon(this.ivAvatar, viewModelImageUrl, 0, 0, true);
            this.mboundView0.setBackgroundColor(rootContextColorViewModelBackgroundColor);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.mboundView3, viewModelIsAbbreviationVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAbbreviationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityPoints, viewModelPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncognito, viewModelIncognitoText);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.tvIncognito, viewModelIsIncognitoVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRanking, viewModelRank);
        }
        // The click listener depends on no variable, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tortevo.mobile.activity.gym_ranking.presenter.IGymRankingListItemActionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // With a null listener the click does nothing instead of throwing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onUserClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

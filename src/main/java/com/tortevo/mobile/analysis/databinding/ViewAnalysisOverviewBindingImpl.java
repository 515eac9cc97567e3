/*
 * Binds the analysis overview screen to an AnalysisBioAgeOverviewViewModel and an
 * IAnalysisOverviewActionListener, and drives an included assistant widget binding as a child.
 * Setters record changes as bits in mDirtyFlags (0x1 assistant changed, 0x2 listener, 0x4 view
 * model, 0x8 full rebind) and request a rebind. executeBindings takes and clears those bits under
 * the lock, writes the bio-age, button and person-image views, passes the listener and the
 * assistant view model down to the child and then runs the child's own bindings. Clicks on the
 * info button, share button and update-time text arrive in _internalCallbackOnClick and are
 * forwarded to the listener by source id.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.analysis.BR;
import com.tortevo.mobile.analysis.R;

public class ViewAnalysisOverviewBindingImpl extends ViewAnalysisOverviewBinding implements com.tortevo.mobile.analysis.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots, indexes 0 to 13; the assistant_widget layout included inside the
        // view at index 1 is bound as a child binding stored at index 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"assistant_widget"},
            new int[] {9},
            new int[] {R.layout.assistant_widget});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id and get no values in executeBindings; they are passed to the
        // base constructor with the other views.
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.guideline_bio_age_top_border, 10);
        sViewsWithIds.put(R.id.bio_age_shevron_update_time, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.overview_fragment_host, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Click callback ids are 1 for infoButton (mCallback26), 2 for shareButton (mCallback27) and 3
     * for bioAgeUpdateTime (mCallback28); _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ViewAnalysisOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewAnalysisOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the assistant binding, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.tortevo.mobile.analysis.databinding.AssistantWidgetBinding) bindings[9]
            , (com.tortevo.mobile.analysis.overview.widget.OverviewBioAgeCircle) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            );
        setContainedBinding(this.assistant);
        this.bioAgeContainer.setTag(null);
        this.bioAgeUpdateTime.setTag(null);
        this.content.setTag(null);
        this.infoButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personModel.setTag(null);
        this.shareButton.setTag(null);
        this.totalBioAgeUpdateTimeGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.tortevo.mobile.analysis.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.tortevo.mobile.analysis.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.tortevo.mobile.analysis.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x8 replaces earlier bits; 0x8 falls inside both the 0xa and
                // the 0xc masks, and alone it attaches the click callbacks.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind of the screen also fully rebinds the
        // assistant widget.
        assistant.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here, even when this binding's own flags are 0.
        if (assistant.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.analysis.overview.viewmodel.AnalysisBioAgeOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener Listener) {
        // Bit 0x2 is in the 0xa mask, so the next pass hands this listener to the assistant; the
        // click callbacks read mListener directly and need no rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.analysis.overview.viewmodel.AnalysisBioAgeOverviewViewModel ViewModel) {
        // Bit 0x4 is in the 0xc mask, so the next pass rereads every view-model value and gives
        // the assistant its new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings follow one owner.
        assistant.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAssistant((com.tortevo.mobile.analysis.databinding.AssistantWidgetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssistant(com.tortevo.mobile.analysis.databinding.AssistantWidgetBinding Assistant, int fieldId) {
        // Only a change of all properties (BR._all) of the assistant marks bit 0x1; other field
        // ids return false and leave the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets changes that arrive during this pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalBioAgeLastUpdateText = null;
        boolean viewModelIsTotalBioAgeVisible = false;
        com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener listener = mListener;
        com.tortevo.mobile.analysis.overview.viewmodel.AnalysisBioAgeOverviewViewModel viewModel = mViewModel;
        boolean viewModelIsShareButtonVisible = false;
        android.graphics.drawable.Drawable viewModelPersonDrawable = null;
        com.tortevo.mobile.analysis.overview.viewmodel.AssistantViewModel viewModelAssistantViewModel = null;
        boolean viewModelIsInfoButtonVisible = false;
        boolean textUtilsIsEmptyViewModelTotalBioAgeLastUpdateTextNot = false;
        boolean viewModelIsTotalBioAgeVisibleAndUpdateTextNotEmpty = false;
        int viewModelIsTotalBioAgeVisibleAndUpdateTextNotEmptyViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xcL) != 0) {



                // With a null view model the defaults stay: every flag false, and the texts,
                // drawable and assistant view model null.
                if (viewModel != null) {
                    // read viewModel.isTotalBioAgeVisible
                    viewModelIsTotalBioAgeVisible = viewModel.isTotalBioAgeVisible();
                    // read viewModel.isShareButtonVisible
                    viewModelIsShareButtonVisible = viewModel.isShareButtonVisible();
                    // read viewModel.totalBioAgeLastUpdateText
                    viewModelTotalBioAgeLastUpdateText = viewModel.getTotalBioAgeLastUpdateText();
                    // read viewModel.isInfoButtonVisible
                    viewModelIsInfoButtonVisible = viewModel.isInfoButtonVisible();
                    // read viewModel.personDrawable
                    viewModelPersonDrawable = viewModel.getPersonDrawable();
                    // read viewModel.assistantViewModel
                    viewModelAssistantViewModel = viewModel.getAssistantViewModel();
                }


            if ((dirtyFlags & 0xcL) != 0) {
                // Bit 0x20 is set only on the local copy and only when the total bio age is
                // visible; it gates the emptiness test below.
                if(viewModelIsTotalBioAgeVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // TextUtils.isEmpty is evaluated only when the total bio age is visible; otherwise the
        // negated result stays false.
        if ((dirtyFlags & 0x20L) != 0) {

                    // read !TextUtils.isEmpty(viewModel.totalBioAgeLastUpdateText)
                    textUtilsIsEmptyViewModelTotalBioAgeLastUpdateTextNot = !android.text.TextUtils.isEmpty(viewModelTotalBioAgeLastUpdateText);
        }

        if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel.isTotalBioAgeVisible ? !TextUtils.isEmpty(viewModel.totalBioAgeLastUpdateText) : false
                    viewModelIsTotalBioAgeVisibleAndUpdateTextNotEmpty = viewModelIsTotalBioAgeVisible ? textUtilsIsEmptyViewModelTotalBioAgeLastUpdateTextNot : false;

            if ((dirtyFlags & 0xcL) != 0) {
                if(viewModelIsTotalBioAgeVisibleAndUpdateTextNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (viewModel.isTotalBioAgeVisible ? !TextUtils.isEmpty(viewModel.totalBioAgeLastUpdateText) : false) ? View.VISIBLE : View.INVISIBLE
                viewModelIsTotalBioAgeVisibleAndUpdateTextNotEmptyViewVISIBLEViewINVISIBLE = viewModelIsTotalBioAgeVisibleAndUpdateTextNotEmpty ? android.view.View.VISIBLE : android.view.View.INVISIBLE;

        }
        // 0xa means a listener change or a full rebind passes the same listener object to the
        // assistant, so both bindings call one listener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.assistant.setListener(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.assistant.setViewModel(viewModelAssistantViewModel);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.bioAgeContainer, viewModelIsTotalBioAgeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioAgeUpdateTime, viewModelTotalBioAgeLastUpdateText);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.infoButton, viewModelIsInfoButtonVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.personModel, viewModelPersonDrawable);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.shareButton, viewModelIsShareButtonVisible);
            // INVISIBLE, not GONE, hides the update-time group while keeping its space in the
            // layout.
            this.totalBioAgeUpdateTimeGroup.setVisibility(viewModelIsTotalBioAgeVisibleAndUpdateTextNotEmptyViewVISIBLEViewINVISIBLE);
        }
        // Click callbacks are attached only on a full rebind; they never change, and each reads
        // mListener at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bioAgeUpdateTime.setOnClickListener(mCallback28);
            this.infoButton.setOnClickListener(mCallback26);
            this.shareButton.setOnClickListener(mCallback27);
        }
        // The child assistant binding is executed at the end of every pass, after its listener and
        // view model have been set.
        executeBindingsOn(assistant);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current listener and does nothing when it is null; an id other than
        // 1, 2 or 3 matches no case.
        switch(sourceId) {
            case 2: {
                com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onShareClick();
                }
                break;
            }
            case 3: {
                com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onBioAgeClick();
                }
                break;
            }
            case 1: {
                com.tortevo.mobile.analysis.overview.presenter.IAnalysisOverviewActionListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onInfoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

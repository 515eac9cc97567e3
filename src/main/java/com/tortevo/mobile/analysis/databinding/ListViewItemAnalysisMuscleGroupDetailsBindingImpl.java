/*
 * Binds one row of a muscle-group imbalance list to an AnalysisGroupMusclesDetailsItemViewModel
 * and an item listener. Setters and invalidateAll record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * then writes texts, colours, icons, visibilities and bar settings into the views. Bit 0x1 marks
 * the listener, 0x2 the view model and 0x4 a full rebind, so view values are rewritten only when
 * 0x2 or 0x4 is set. The listener itself is read only when the take-strength-test button is
 * clicked, through the single click callback.
 */
package com.tortevo.mobile.analysis.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortevo.mobile.analysis.BR;
import com.tortevo.mobile.analysis.R;

/**
 * Implementing the callback Listener interface lets the button's click wrapper call back into
 * _internalCallbackOnClick with its source id.
 */
public class ListViewItemAnalysisMuscleGroupDetailsBindingImpl extends ListViewItemAnalysisMuscleGroupDetailsBinding implements com.tortevo.mobile.analysis.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This row has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // text_balance_ratio is found by its id, stored at index 18 and passed to the base
        // constructor with the other views; executeBindings never sets anything on that view.
        sViewsWithIds.put(R.id.text_balance_ratio, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to the button only on a full
     * rebind, so it is never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ListViewItemAnalysisMuscleGroupDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 19 slots, indexes 0 to 18, which the
        // private constructor casts into the view fields by position; a slot holding a view of
        // another type would fail with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListViewItemAnalysisMuscleGroupDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[17]
            , (com.tortevo.mobile.core.dynamic_branding.widget.TortevoButton2) bindings[14]
            , (com.tortevo.mobile.analysis.muscle_imbalance.widget.MuscleImbalanceBar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[15]
            );
        // Clearing each view's tag after mapping leaves the tag free once the view has been found.
        this.bottomScreenSpace.setTag(null);
        this.buttonTakeStrengthTest.setTag(null);
        this.imbalanceBar.setTag(null);
        this.imbalanceBarQuestionMark.setTag(null);
        this.imgFirstMuscle.setTag(null);
        this.imgSecondMuscle.setTag(null);
        this.imgSecondMuscleQuestionMark.setTag(null);
        // Index 0 holds the row's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusDescription.setTag(null);
        this.statusDescriptionGameday.setTag(null);
        this.statusTitle.setTag(null);
        this.textBalanceRatioValue.setTag(null);
        this.textFirstMuscleGroup.setTag(null);
        this.textFirstMuscleGroupValue.setTag(null);
        this.textSecondMuscle.setTag(null);
        this.textSecondMuscleValue.setTag(null);
        this.updateTimeAlert.setTag(null);
        this.updateTimeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.tortevo.mobile.analysis.generated.callback.OnClickListener(this, 1);
        // Requesting the first bind here means the row is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any earlier bits, including the all-ones
                // start value of mDirtyFlags; 0x4 alone is enough because every view branch in
                // executeBindings tests 0x6 or 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a listener-only 0x1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id; a value of the wrong type for listener or
        // viewModel fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setListener((com.tortevo.mobile.analysis.muscle_imbalance.presenter.IAnalysisMuscleImbalanceItemViewListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tortevo.mobile.analysis.muscle_imbalance.viewmodel.AnalysisGroupMusclesDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.tortevo.mobile.analysis.muscle_imbalance.presenter.IAnalysisMuscleImbalanceItemViewListener Listener) {
        // No branch in executeBindings tests 0x1 alone, so a listener change updates no view. It
        // takes effect at the next click, when _internalCallbackOnClick reads mListener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tortevo.mobile.analysis.muscle_imbalance.viewmodel.AnalysisGroupMusclesDetailsItemViewModel ViewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so a new view model, or null, rewrites every
        // value-bound view on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This row registers no observable fields (the base constructor gets 0), so there is never
        // a field change to react to. Changes inside the view model reach the views only through
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortevo.mobile.analysis.muscle_imbalance.viewmodel.AnalysisGroupMusclesDetailsItemViewModel viewModel = mViewModel;
        // These defaults stay in place when viewModel is null: texts and drawables null, numbers
        // 0, flags false.
        java.lang.Integer viewModelUpdateStatusTextDescColor = null;
        java.lang.String viewModelOpenExerciseLabel = null;
        int viewModelStatusTextColor = 0;
        java.lang.String viewModelMuscleImbalanceRatioValue = null;
        boolean mViewModelIsGamedayInfoVisibleGet = false;
        boolean mViewModelIsManualButtonAvailableGet = false;
        int viewModelUpdatedTimeColor = 0;
        java.lang.Integer viewModelUpdatedAgonistColor = null;
        boolean viewModelIsGamedayInfoVisible = false;
        java.lang.Integer viewModelUpdatedAntagonistColor = null;
        android.graphics.drawable.Drawable viewModelSecondMuscleIconRes = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelAntagonistStrengthValue = null;
        java.lang.String viewModelFirstMuscleLabel = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelSecondMuscleLabel = null;
        boolean viewModelIsManualButtonAvailable = false;
        android.graphics.drawable.Drawable viewModelFirstMuscleIconRes = null;
        boolean viewModelIsUpdatedAlertIconVisible = false;
        java.lang.String viewModelAgonistStrengthValue = null;
        java.lang.String viewModelUpdatedTimeLabel = null;
        int viewModelRangeSize = 0;
        int viewModelOptimalRangeStartPosition = 0;
        int viewModelOptimalRangeEndPosition = 0;
        int viewModelPosition = 0;
        int viewModelUpdateStatusTextDescColorIntValue = 0;
        int viewModelIsGamedayInfoVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsGamedayInfoVisibleNot = false;
        int mViewModelIsGamedayInfoVisibleGetViewGONEViewVISIBLE = 0;
        int viewModelUpdatedAntagonistColorIntValue = 0;
        int mViewModelIsManualButtonAvailableGetViewVISIBLEViewGONE = 0;
        boolean viewModelIsManualButtonAvailableNot = false;
        int viewModelUpdatedAgonistColorIntValue = 0;

        // 0x6 covers a view-model change (0x2) or a full rebind (0x4); a listener-only pass (0x1)
        // skips all reads and writes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model every getter is skipped, so the row is bound with the
                // defaults above; for example, both the game-day flag and the manual-button flag
                // stay false.
                if (viewModel != null) {
                    // read viewModel.updateStatusTextDescColor
                    viewModelUpdateStatusTextDescColor = viewModel.getUpdateStatusTextDescColor();
                    // read viewModel.openExerciseLabel
                    viewModelOpenExerciseLabel = viewModel.getOpenExerciseLabel();
                    // read viewModel.isUpdatedAlertIconVisible
                    viewModelIsUpdatedAlertIconVisible = viewModel.isUpdatedAlertIconVisible();
                    // read viewModel.isGamedayInfoVisible
                    viewModelIsGamedayInfoVisible = viewModel.isGamedayInfoVisible();
                    // read viewModel.muscleImbalanceRatioValue
                    viewModelMuscleImbalanceRatioValue = viewModel.getMuscleImbalanceRatioValue();
                    // read viewModel.statusTextColor
                    viewModelStatusTextColor = viewModel.getStatusTextColor();
                    // read viewModel.secondMuscleIconRes
                    viewModelSecondMuscleIconRes = viewModel.getSecondMuscleIconRes();
                    // read viewModel.isGamedayInfoVisible()
                    mViewModelIsGamedayInfoVisibleGet = viewModel.isGamedayInfoVisible();
                    // read viewModel.updatedAntagonistColor
                    viewModelUpdatedAntagonistColor = viewModel.getUpdatedAntagonistColor();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.optimalRangeEndPosition
                    viewModelOptimalRangeEndPosition = viewModel.getOptimalRangeEndPosition();
                    // read viewModel.optimalRangeStartPosition
                    viewModelOptimalRangeStartPosition = viewModel.getOptimalRangeStartPosition();
                    // read viewModel.antagonistStrengthValue
                    viewModelAntagonistStrengthValue = viewModel.getAntagonistStrengthValue();
                    // read viewModel.firstMuscleLabel
                    viewModelFirstMuscleLabel = viewModel.getFirstMuscleLabel();
                    // read viewModel.isManualButtonAvailable()
                    mViewModelIsManualButtonAvailableGet = viewModel.isManualButtonAvailable();
                    // read viewModel.agonistStrengthValue
                    viewModelAgonistStrengthValue = viewModel.getAgonistStrengthValue();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                    // read viewModel.updatedTimeColor
                    viewModelUpdatedTimeColor = viewModel.getUpdatedTimeColor();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.updatedTimeLabel
                    viewModelUpdatedTimeLabel = viewModel.getUpdatedTimeLabel();
                    // read viewModel.isManualButtonAvailable
                    viewModelIsManualButtonAvailable = viewModel.isManualButtonAvailable();
                    // read viewModel.updatedAgonistColor
                    viewModelUpdatedAgonistColor = viewModel.getUpdatedAgonistColor();
                    // read viewModel.firstMuscleIconRes
                    viewModelFirstMuscleIconRes = viewModel.getFirstMuscleIconRes();
                    // read viewModel.secondMuscleLabel
                    viewModelSecondMuscleLabel = viewModel.getSecondMuscleLabel();
                    // read viewModel.rangeSize
                    viewModelRangeSize = viewModel.getRangeSize();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsGamedayInfoVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(mViewModelIsGamedayInfoVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(mViewModelIsManualButtonAvailableGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.updateStatusTextDescColor.intValue()
                viewModelUpdateStatusTextDescColorIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateStatusTextDescColor);
                // read viewModel.isGamedayInfoVisible ? View.VISIBLE : View.GONE
                viewModelIsGamedayInfoVisibleViewVISIBLEViewGONE = viewModelIsGamedayInfoVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !viewModel.isGamedayInfoVisible
                viewModelIsGamedayInfoVisibleNot = !viewModelIsGamedayInfoVisible;
                // read viewModel.isGamedayInfoVisible() ? View.GONE : View.VISIBLE
                mViewModelIsGamedayInfoVisibleGetViewGONEViewVISIBLE = mViewModelIsGamedayInfoVisibleGet ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.updatedAntagonistColor.intValue()
                viewModelUpdatedAntagonistColorIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatedAntagonistColor);
                // read viewModel.isManualButtonAvailable() ? View.VISIBLE : View.GONE
                mViewModelIsManualButtonAvailableGetViewVISIBLEViewGONE = mViewModelIsManualButtonAvailableGet ? android.view.View.VISIBLE : android.view.View.GONE;
                // read !viewModel.isManualButtonAvailable
                viewModelIsManualButtonAvailableNot = !viewModelIsManualButtonAvailable;
                // read viewModel.updatedAgonistColor.intValue()
                viewModelUpdatedAgonistColorIntValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdatedAgonistColor);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // bottomScreenSpace, updateTimeAlert and updateTimeText share the inverted game-day
            // rule: GONE when isGamedayInfoVisible() is true, VISIBLE otherwise.
            this.bottomScreenSpace.setVisibility(mViewModelIsGamedayInfoVisibleGetViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTakeStrengthTest, viewModelOpenExerciseLabel);
            this.buttonTakeStrengthTest.setVisibility(mViewModelIsManualButtonAvailableGetViewVISIBLEViewGONE);
            // The bar settings are handed over unchanged; with a null view model, position, range
            // size and both optimal range ends are all 0.
            this.imbalanceBar.balanceBarPosition(viewModelPosition);
            this.imbalanceBar.barRangeSize(viewModelRangeSize);
            // The balance mark gets the negated manual-button flag: when the manual test button is
            // available, the mark gets false while both question-mark images get true.
            this.imbalanceBar.isBalanceMarkVisible(viewModelIsManualButtonAvailableNot);
            this.imbalanceBar.optimalRangeEndPosition(viewModelOptimalRangeEndPosition);
            this.imbalanceBar.optimalRangeStartPosition(viewModelOptimalRangeStartPosition);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.imbalanceBarQuestionMark, viewModelIsManualButtonAvailable);
            // The icon getters return Drawable objects that go straight into the two muscle
            // images; a null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgFirstMuscle, viewModelFirstMuscleIconRes);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSecondMuscle, viewModelSecondMuscleIconRes);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.imgSecondMuscleQuestionMark, viewModelIsManualButtonAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusDescription, viewModelDescription);
            // Worked case with isGamedayInfoVisible true: statusDescriptionGameday becomes
            // VISIBLE, while statusTitle and statusDescription receive false in the visible
            // adapter. Both strength values receive true, and bottomScreenSpace and updateTimeText
            // become GONE.
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.statusDescription, viewModelIsGamedayInfoVisibleNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusDescriptionGameday, viewModelDescription);
            // safeUnbox turned a null colour Integer into 0, so a missing description colour sets
            // colour value 0 instead of throwing on unboxing.
            this.statusDescriptionGameday.setTextColor(viewModelUpdateStatusTextDescColorIntValue);
            this.statusDescriptionGameday.setVisibility(viewModelIsGamedayInfoVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTitle, viewModelStatus);
            // statusTextColor is read as a primitive int, unlike the boxed description colour, so
            // it needs no unboxing.
            this.statusTitle.setTextColor(viewModelStatusTextColor);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.statusTitle, viewModelIsGamedayInfoVisibleNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBalanceRatioValue, viewModelMuscleImbalanceRatioValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirstMuscleGroup, viewModelFirstMuscleLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirstMuscleGroupValue, viewModelAgonistStrengthValue);
            this.textFirstMuscleGroupValue.setTextColor(viewModelUpdatedAgonistColorIntValue);
            // Both strength values share the game-day flag, so they are passed true exactly when
            // the game-day description is VISIBLE.
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.textFirstMuscleGroupValue, viewModelIsGamedayInfoVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondMuscle, viewModelSecondMuscleLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondMuscleValue, viewModelAntagonistStrengthValue);
            this.textSecondMuscleValue.setTextColor(viewModelUpdatedAntagonistColorIntValue);
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.textSecondMuscleValue, viewModelIsGamedayInfoVisible);
            this.updateTimeAlert.setVisibility(mViewModelIsGamedayInfoVisibleGetViewGONEViewVISIBLE);
            // updateTimeAlert first gets the game-day visibility and then the alert-icon flag
            // through the visible adapter; the adapter call runs last for this view.
            com.tortevo.mobile.core.databinding.CustomBindingsAdapter.visible(this.updateTimeAlert, viewModelIsUpdatedAlertIconVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, viewModelUpdatedTimeLabel);
            this.updateTimeText.setTextColor(viewModelUpdatedTimeColor);
            this.updateTimeText.setVisibility(mViewModelIsGamedayInfoVisibleGetViewGONEViewVISIBLE);
        }
        // Only a full rebind (0x4) attaches the click callback; the callback object never changes,
        // so setters need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonTakeStrengthTest.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at click time, so the latest setListener value is used even if no
        // rebind has run since; sourceId is not checked because this row has one callback.
        com.tortevo.mobile.analysis.muscle_imbalance.presenter.IAnalysisMuscleImbalanceItemViewListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener makes the click a no-op.
        if (listenerJavaLangObjectNull) {



            listener.openMachineExercise();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

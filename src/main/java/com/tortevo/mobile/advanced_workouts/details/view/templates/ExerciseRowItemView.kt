/*
 * Builds one horizontal row of set-entry fields for an exercise template, inflating a data-bound
 * item view for each shown entry in the view model's item list and wiring editable fields to the
 * actions listener. Every displayData call clears the container and rebuilds it, so
 * initViewComponents must have found the container first. The stored model is reused by
 * releaseViewComponents to find each field by its code tag and detach its focus listener. A
 * trailing add or remove button follows the fields, chosen by the model's flags.
 */
package com.tortevo.mobile.advanced_workouts.details.view.templates

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.databinding.SetRowItemViewBinding
import com.tortevo.mobile.advanced_workouts.details.listeners.OnRowChangedListener
import com.tortevo.mobile.advanced_workouts.details.viewModel.templates.SimpleExerciseTemplateViewModel
import com.tortevo.mobile.core.dynamic_branding.BrandingDrawableFactory
import com.tortevo.mobile.core.presentation.view.impl.BaseDataView2
import com.tortevo.mobile.core.util.UIUtils
import com.tortevo.mobile.base.R as BaseR

class ExerciseRowItemView :
    BaseDataView2<SimpleExerciseTemplateViewModel, OnRowChangedListener>(R.layout.set_row_view) {

    /**
     * Gap in pixels between neighbouring items and before the trailing button.
     */
    private val horizontalItemsMargin = UIUtils.dpToPx(8)

    private var rowContainer: LinearLayout? = null
    /**
     * Starts as an empty model so releaseViewComponents has a list to walk even if displayData
     * never ran.
     */
    private var data: SimpleExerciseTemplateViewModel = SimpleExerciseTemplateViewModel(emptyList())
    /**
     * Built once on first use: a gray-tinted rounded background with the close icon inset 6dp on
     * every side, wrapped in a ripple of the dark gray at alpha 153 of 255 (60%), masked by the
     * background shape.
     */
    private val closeIconDrawable by lazy {
        val size = UIUtils.dpToPx(6)
        val baseColor = ContextCompat.getColor(viewContext, BaseR.color.dark_gray)
        val rippleColor = ColorUtils.setAlphaComponent(baseColor, 153)
        val background = viewContext
            .getDrawable(BaseR.drawable.bg_solid_4dp)
            ?.apply {
                val color = ContextCompat.getColor(viewContext, BaseR.color.background_gray)
                setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        // mutate() gives this icon its own state, so the color filter does not tint other users of
        // the same drawable resource.
        val foreground = viewContext.getDrawable(BaseR.drawable.ic_egym_close)?.mutate()?.apply {
            setColorFilter(baseColor, PorterDuff.Mode.SRC_ATOP)
        }
        val closeIcon = LayerDrawable(arrayOf<Drawable?>(background, foreground)).apply {
            setLayerInset(1, size, size, size, size)
        }
        RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            closeIcon,
            background
        )
    }

    /**
     * Plus icon tinted by the branding factory, created on first use.
     */
    private val addIconDrawable by lazy {
        val drawable = viewContext.getDrawable(BaseR.drawable.ic_egym_plus)
        BrandingDrawableFactory.getBrandedIcon(viewContext, drawable)
    }

    override fun initViewComponents(rootView: View?) {
        super.initViewComponents(rootView)
        rowContainer = rootView?.findViewById(R.id.set_row_container)
    }

    override fun displayData(data: SimpleExerciseTemplateViewModel) {
        this.data = data
        // Clearing first keeps repeated calls from stacking duplicate rows.
        rowContainer?.removeAllViews()
        // Items whose code contains "recovery_time" are not shown in the row
        val filtered = data.itemList.filter { it.code.contains("recovery_time").not() }
        filtered.forEachIndexed { index, item ->
            val rowItem: View = LayoutInflater.from(viewContext)
                .inflate(R.layout.set_row_item_view, null, false)
            val rowBinding = DataBindingUtil.bind<SetRowItemViewBinding>(rowItem)
            // A failed bind ends displayData entirely, so later items and the trailing button are
            // not added.
            rowBinding ?: return

            rowBinding.viewModel = item
            rowBinding.executePendingBindings()
            rowContainer?.addView(rowItem)
            val rowItemView = rowBinding.setRowItemValue
            // The code tag tells the focus listener which field it reports and lets
            // releaseViewComponents find the field again.
            rowItemView.tag = item.code
            rowItemView.filters = (item.inputFilters ?: emptyList()).toTypedArray()

            if (item.isEditable) {
                rowItemView.setSelectAllOnFocus(true)
                rowItemView.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        val editText = view as EditText
                        // The value is reported only when focus leaves the field, not on gaining
                        // it.
                        if (!hasFocus) {
                            actionsListener?.onFocusChanged(
                                editText.text.toString(),
                                editText.tag.toString()
                            )
                        }
                    }
                rowItemView.addTextChangedListener(
                    ExerciseRowItemTextWatcher(item, rowItemView, this)
                )
                // Enter or IME done clears focus, which fires the focus listener's report before
                // onActionDone; returning true consumes every editor action.
                rowItemView.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                    if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus()
                        val inputMethodManager =
                            viewContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                        actionsListener?.onActionDone()
                    }
                    true
                })
            }
            rowItemView.imeOptions = EditorInfo.IME_ACTION_DONE
            // The inflated view had no params, so addView above must run first: it gives the child
            // default LinearLayout params, which makes this cast hold.
            val layoutParams = rowItem.layoutParams as LinearLayout.LayoutParams
            // A sets field has a fixed width; other fields split the leftover width by weight, so
            // a switch field next to a plain one gets two thirds of it.
            if (item.isSetsField) {
                layoutParams.width =
                    viewContext.resources.getDimensionPixelSize(R.dimen.add_exercise_item_size)
            } else {
                layoutParams.weight = if (item.hasSwitch) 2.0f else 1.0f
                layoutParams.width = 0
            }

            // The last field has no end margin because the trailing button brings its own start
            // margin.
            if (index != filtered.size - 1) {
                layoutParams.marginEnd = horizontalItemsMargin
            }
            rowItem.layoutParams = layoutParams
        }

        // Add wins over remove; when neither flag is set, no button is appended.
        if (data.addSetsEnabled) {
            val addButton = ImageView(viewContext)
            val addButtonParams =
                LinearLayout.LayoutParams(data.buttonSize, data.buttonSize).apply {
                    marginStart = horizontalItemsMargin
                }
            addButton.layoutParams = addButtonParams
            addButton.setImageDrawable(addIconDrawable)
            addButton.setOnClickListener { actionsListener?.onSetAdded() }
            addButton.tag = "addSet"
            rowContainer?.addView(addButton)
        } else if (data.isDeletable) {
            val removeButton = ImageView(viewContext)
            val removeButtonParams =
                LinearLayout.LayoutParams(data.buttonSize, data.buttonSize).apply {
                    marginStart = horizontalItemsMargin
                }
            removeButton.layoutParams = removeButtonParams
            removeButton.setImageDrawable(closeIconDrawable)
            removeButton.setOnClickListener { actionsListener?.onRowRemoved(data.position) }
            rowContainer?.addView(removeButton)
        }
    }

    override fun releaseViewComponents() {
        super.releaseViewComponents()
        // Walks the full item list, filtered codes included; those find no EditText and are
        // skipped.
        data.itemList.forEach {
            val view = rootView.findViewWithTag<View>(it.code)
            if (view is EditText) {
                view.onFocusChangeListener = null
            }
        }
    }
}

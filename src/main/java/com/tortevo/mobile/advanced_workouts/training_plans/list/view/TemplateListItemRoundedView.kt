/*
 * Lays out one template row: it sizes the row to a fixed width-to-height ratio, shows the model's
 * image or a placeholder, and reports taps to the actions listener. initViewComponents runs the
 * sizing and click setup once, after the base class has prepared binding. displayData then fills
 * the image before handing the model on to the base class.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.list.view

import android.view.ViewGroup
import android.view.View
import com.tortevo.mobile.advanced_workouts.R
import com.tortevo.mobile.advanced_workouts.databinding.ViewTemplateLandingBinding
import com.tortevo.mobile.advanced_workouts.landing.adapter.IAdvancedWorkoutsTemplateListItemActionsListener
import com.tortevo.mobile.advanced_workouts.landing.viewmodel.AdvancedWorkoutsLandingTemplatesViewModel
import com.tortevo.mobile.core.presentation.view.impl.DataBindingView
import com.tortevo.mobile.core.util.PicassoUtils
import com.tortevo.mobile.core.util.UIUtils
import kotlin.math.roundToInt

class TemplateListItemRoundedView : DataBindingView<ViewTemplateLandingBinding, AdvancedWorkoutsLandingTemplatesViewModel, IAdvancedWorkoutsTemplateListItemActionsListener>(R.layout.view_template_landing) {

    override fun initViewComponents(rootView: View?) {
        super.initViewComponents(rootView)

        adjustItemSize()
        setItemListener()
    }

    private fun setItemListener() {
        binding.rootLayout.setOnClickListener {
            actionsListener.onSelect(this)
        }
    }

    private fun adjustItemSize() {
        // Row width is the screen width less 32dp. For example, 1080px minus 96px (if dpToPx(32)
        // gives 96) is 984px, and 984 / 2.05 rounds to a 480px row height.
        val screenWidth = UIUtils.getScreenWidth(viewContext) - UIUtils.dpToPx(32)
        val rowHeight = (screenWidth / WIDTH_HEIGHT_RATIO).roundToInt()
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight)
        binding.root.layoutParams = params
    }

    override fun displayData(data: AdvancedWorkoutsLandingTemplatesViewModel) {
        if (data.image.isEmpty()) {
            binding.image.setImageResource(data.imagePlaceholder)
        } else {
            // Clears the previous image so it does not stay visible while the new one loads; on a
            // load error Picasso falls back to the placeholder.
            binding.image.setImageDrawable(null)
            PicassoUtils.with(viewContext)
                    .load(data.image)
                    .error(data.imagePlaceholder)
                    .into(binding.image)
        }
        super.displayData(data)
    }

    companion object {
        private const val WIDTH_HEIGHT_RATIO = 2.05f
    }

}

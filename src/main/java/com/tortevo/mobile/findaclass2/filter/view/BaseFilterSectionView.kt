/*
 * Abstract base for a filter section that binds a layout holding a category list, a selection
 * label and a header. Subclasses supply the list adapter and two click callbacks, and
 * initViewComponents wires them in after the superclass step. The selection label gets an end icon
 * tinted with the brand's main color.
 */
package com.tortevo.mobile.findaclass2.filter.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortevo.mobile.R
import com.tortevo.mobile.core.dynamic_branding.BrandingColorFactory
import com.tortevo.mobile.core.presentation.view.impl.DataBindingView
import com.tortevo.mobile.databinding.ClassFilterSectionViewBinding
import com.tortevo.mobile.findaclass2.filter.viewmodel.BaseFilterSectionViewModel

abstract class BaseFilterSectionView<VM : BaseFilterSectionViewModel, L>
    : DataBindingView<ClassFilterSectionViewBinding, VM, L>(R.layout.class_filter_section_view) {

    /**
     * This is read once in initViewComponents, so an implementation must return a usable adapter
     * by the time that runs.
     */
    abstract val listAdapter: RecyclerView.Adapter<*>
    abstract val selectionLabelClickListener: () -> Unit
    abstract val headerClickListener: () -> Unit

    override fun initViewComponents(rootView: View) {
        // This runs before binding is used below.
        super.initViewComponents(rootView)

        with(binding) {
            categoryList.adapter = listAdapter
            categoryList.layoutManager = LinearLayoutManager(viewContext)

            // The icon goes in the third slot, which is the end side and follows the layout
            // direction.
            selectionLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                with(viewContext.getDrawable(com.tortevo.mobile.lsesu.R.drawable.ic_egym_close)) {
                    // If getDrawable returns null, the label simply gets no end icon. SRC_IN keeps
                    // the icon's shape but replaces its colors with the brand color.
                    this?.also {
                        it.setColorFilter(
                            PorterDuffColorFilter(
                                BrandingColorFactory.getMainDynamicColor(viewContext),
                                PorterDuff.Mode.SRC_IN
                            )
                        )
                    }
                },
                null
            )

            // The property is read on each click rather than captured here, so an implementation
            // whose getter changes takes effect on the next click.
            selectionLabel.setOnClickListener {
                selectionLabelClickListener()
            }
            header.setOnClickListener {
                headerClickListener()
            }
        }
    }
}

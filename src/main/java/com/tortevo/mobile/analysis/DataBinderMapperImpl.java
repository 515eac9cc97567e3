/*
 * Turns a layout resource id into its binding for this module in two steps. A sparse array first
 * maps the resource id to a small local constant, and a switch on that constant then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString names the
 * BR ids. Ids and tags missing from these tables give null or 0.
 */
package com.tortevo.mobile.analysis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.analysis.databinding.AnalysisMuscleImbalanceListHeaderBindingImpl;
import com.tortevo.mobile.analysis.databinding.AssistantWidgetBindingImpl;
import com.tortevo.mobile.analysis.databinding.ListItemStrengthInfoBindingImpl;
import com.tortevo.mobile.analysis.databinding.ListViewItemAnalysisMuscleGroupDetailsBindingImpl;
import com.tortevo.mobile.analysis.databinding.ViewAnalysisOverviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts by resource id and root tag. Other modules' layouts belong to the
 * mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout is not in this module.
   */
  private static final int LAYOUT_ANALYSISMUSCLEIMBALANCELISTHEADER = 1;

  private static final int LAYOUT_LISTITEMSTRENGTHINFO = 2;

  private static final int LAYOUT_LISTVIEWITEMANALYSISMUSCLEGROUPDETAILS = 3;

  private static final int LAYOUT_ASSISTANTWIDGET = 4;

  private static final int LAYOUT_VIEWANALYSISOVERVIEW = 5;

  /**
   * There is one entry per layout of this module. Adding a layout means changing this array, the
   * switch in getDataBinder and InnerLayoutIdLookup together.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analysis_muscle_imbalance_list_header, LAYOUT_ANALYSISMUSCLEIMBALANCELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_strength_info, LAYOUT_LISTITEMSTRENGTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_item_analysis_muscle_group_details, LAYOUT_LISTVIEWITEMANALYSISMUSCLEGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assistant_widget, LAYOUT_ASSISTANTWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_analysis_overview, LAYOUT_VIEWANALYSISOVERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module maps to 0, skips the tag checks and ends in the null return
    // below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only layouts of this module reach this check, and they must carry a root tag; a root view
      // without a tag throws here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ANALYSISMUSCLEIMBALANCELISTHEADER: {
          // The tag must match exactly. Any other tag on this layout throws
          // IllegalArgumentException naming both the layout and the tag received.
          if ("layout/analysis_muscle_imbalance_list_header_0".equals(tag)) {
            return new AnalysisMuscleImbalanceListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for analysis_muscle_imbalance_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTRENGTHINFO: {
          if ("layout/list_item_strength_info_0".equals(tag)) {
            return new ListItemStrengthInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_strength_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWITEMANALYSISMUSCLEGROUPDETAILS: {
          if ("layout/list_view_item_analysis_muscle_group_details_0".equals(tag)) {
            return new ListViewItemAnalysisMuscleGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_view_item_analysis_muscle_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTWIDGET: {
          if ("layout/assistant_widget_0".equals(tag)) {
            return new AssistantWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWANALYSISOVERVIEW: {
          if ("layout/view_analysis_overview_0".equals(tag)) {
            return new ViewAnalysisOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_analysis_overview is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not resolved here; the result is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/assistant_widget_0" gives R.layout.assistant_widget, while any tag not
    // in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the three BR values registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its two mappers: the library's base adapters first, then the base
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevo.mobile.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys are this module's BR values 0, 5 and 15, each mapped to its field name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the same five tags that the switch in getDataBinder checks, each mapped back to its
     * layout resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/analysis_muscle_imbalance_list_header_0", R.layout.analysis_muscle_imbalance_list_header);
      sKeys.put("layout/list_item_strength_info_0", R.layout.list_item_strength_info);
      sKeys.put("layout/list_view_item_analysis_muscle_group_details_0", R.layout.list_view_item_analysis_muscle_group_details);
      sKeys.put("layout/assistant_widget_0", R.layout.assistant_widget);
      sKeys.put("layout/view_analysis_overview_0", R.layout.view_analysis_overview);
    }
  }
}

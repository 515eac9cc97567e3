/*
 * Maps this module's three bound layouts, an edit list screen, a set row and a template landing
 * view, to their binding classes. getDataBinder turns the layout resource id into a local id,
 * checks the root's tag and builds the binding, while getLayoutId maps a tag back to its resource
 * id. Only viewModel and _all get names from convertBrIdToString, and the library's base adapters
 * mapper is the one dependency listed.
 */
package com.tortevo.mobile.advanced_workouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.advanced_workouts.databinding.ActivityAdvancedWorkoutsEditListBindingImpl;
import com.tortevo.mobile.advanced_workouts.databinding.SetRowItemViewBindingImpl;
import com.tortevo.mobile.advanced_workouts.databinding.ViewTemplateLandingBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this module's bound layouts by resource id and root tag. Other modules' layouts belong
 * to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering from 1 matters: SparseIntArray.get returns 0 for an unknown id, which is read below
   * as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYADVANCEDWORKOUTSEDITLIST = 1;

  private static final int LAYOUT_SETROWITEMVIEW = 2;

  private static final int LAYOUT_VIEWTEMPLATELANDING = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_workouts_edit_list, LAYOUT_ACTIVITYADVANCEDWORKOUTSEDITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_row_item_view, LAYOUT_SETROWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_template_landing, LAYOUT_VIEWTEMPLATELANDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids end in the null return, leaving the layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be checked, so it fails rather than falling through to null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVANCEDWORKOUTSEDITLIST: {
          // A tag from another layout under this id throws, so a binding never wraps views it was
          // not built for.
          if ("layout/activity_advanced_workouts_edit_list_0".equals(tag)) {
            return new ActivityAdvancedWorkoutsEditListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advanced_workouts_edit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SETROWITEMVIEW: {
          if ("layout/set_row_item_view_0".equals(tag)) {
            return new SetRowItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_row_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTEMPLATELANDING: {
          if ("layout/view_template_landing_0".equals(tag)) {
            return new ViewTemplateLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_template_landing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, so no layout is resolved from an array of roots here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag matches none of the strings, since equals is called on the constant, and ends at
    // 0.
    if ("layout/activity_advanced_workouts_edit_list_0".equals(tag)) {
      return R.layout.activity_advanced_workouts_edit_list;
    }
    if ("layout/set_row_item_view_0".equals(tag)) {
      return R.layout.set_row_item_view;
    }
    if ("layout/view_template_landing_0".equals(tag)) {
      return R.layout.view_template_landing;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR.viewModel is 15 and BR._all is 0; every other id gives null.
    return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

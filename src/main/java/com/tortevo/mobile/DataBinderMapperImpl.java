/*
 * Maps the app module's four bound layouts to their binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the inflated root's tag and builds the matching binding, while
 * getLayoutId runs the other way, from tag to resource id. Variable names come from
 * convertBrIdToString, and layouts of other modules are left to the mappers listed by
 * collectDependencies.
 */
package com.tortevo.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.databinding.ClassFilterSectionViewBindingImpl;
import com.tortevo.mobile.databinding.EgymAppTourBindingImpl;
import com.tortevo.mobile.databinding.EgymLinkingBindingImpl;
import com.tortevo.mobile.databinding.ViewFormPasswordTextinputFieldDbBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the app module's bound layouts by resource id and root tag. Other modules' layouts
 * belong to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_EGYMAPPTOUR = 1;

  private static final int LAYOUT_EGYMLINKING = 2;

  private static final int LAYOUT_VIEWFORMPASSWORDTEXTINPUTFIELDDB = 3;

  private static final int LAYOUT_CLASSFILTERSECTIONVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.egym_app_tour, LAYOUT_EGYMAPPTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.egym_linking, LAYOUT_EGYMLINKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_form_password_textinput_field_db, LAYOUT_VIEWFORMPASSWORDTEXTINPUTFIELDDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_filter_section_view, LAYOUT_CLASSFILTERSECTIONVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id of another module gives 0 here and ends in the null return below, so the lookup
    // can move on to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this fails at once rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EGYMAPPTOUR: {
          // Only this layout's own root tag is accepted; a root inflated from another layout under
          // this id throws instead of being bound with the wrong views.
          if ("layout/egym_app_tour_0".equals(tag)) {
            return new EgymAppTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egym_app_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_EGYMLINKING: {
          if ("layout/egym_linking_0".equals(tag)) {
            return new EgymLinkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egym_linking is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFORMPASSWORDTEXTINPUTFIELDDB: {
          if ("layout/view_form_password_textinput_field_db_0".equals(tag)) {
            return new ViewFormPasswordTextinputFieldDbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_form_password_textinput_field_db is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSFILTERSECTIONVIEW: {
          if ("layout/class_filter_section_view_0".equals(tag)) {
            return new ClassFilterSectionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for class_filter_section_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array variant resolves nothing here: it returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag matches none of the strings, since equals is called on the constant,
    // and yields 0.
    if ("layout/egym_app_tour_0".equals(tag)) {
      return R.layout.egym_app_tour;
    }
    if ("layout/egym_linking_0".equals(tag)) {
      return R.layout.egym_linking;
    }
    if ("layout/view_form_password_textinput_field_db_0".equals(tag)) {
      return R.layout.view_form_password_textinput_field_db;
    }
    if ("layout/class_filter_section_view_0".equals(tag)) {
      return R.layout.class_filter_section_view;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0, 5 and 15 are the ids of _all, listener and viewModel in the activity module's BR; any
    // other id maps to null.
    return localId == 5 ? "listener" : localId == 15 ? "viewModel" : localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds two new mappers, the library's base adapters and the base module's, for the
    // layouts outside this module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevo.mobile.base.DataBinderMapperImpl());
    return result;
  }
}

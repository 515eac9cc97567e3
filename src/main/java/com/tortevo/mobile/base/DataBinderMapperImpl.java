/*
 * Maps this module's single data-bound layout to its binding class. getDataBinder builds the
 * binding only when both the layout id and the root's tag match. It throws when the id matches but
 * the tag does not, and returns null for any other id. getLayoutId does the reverse lookup from a
 * tag.
 */
package com.tortevo.mobile.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.base.databinding.ViewFormAutocompleTextinputFieldDbBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves this module's layouts by resource id and root tag; other modules' layouts belong to the
 * mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.view_form_autocomple_textinput_field_db) {
      if ("layout/view_form_autocomple_textinput_field_db_0".equals(view.getTag())) {
        return new ViewFormAutocompleTextinputFieldDbBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_form_autocomple_textinput_field_db is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views have no binding here, so null is returned for all of them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag gives 0, meaning no layout of this module.
    return "layout/view_form_autocomple_textinput_field_db_0".equals(tag) ? R.layout.view_form_autocomple_textinput_field_db : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable ids are mapped to names here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

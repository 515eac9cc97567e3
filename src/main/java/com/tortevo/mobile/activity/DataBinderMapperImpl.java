/*
 * Maps this module's two bound list-item layouts to their binding classes. getDataBinder checks
 * the layout id against INTERNAL_LAYOUT_ID_LOOKUP and the root tag before building a binding,
 * while getLayoutId and convertBrIdToString read the tables in InnerLayoutIdLookup and
 * InnerBrLookup, which the JVM builds only on first use of each nested class.
 */
package com.tortevo.mobile.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.activity.databinding.ViewActivityLeaderBoardListItemBindingImpl;
import com.tortevo.mobile.activity.databinding.ViewActivityLevelsInfoListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts by resource id and root tag. Other modules' layouts belong to the
 * mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1: SparseIntArray.get gives 0 for a missing key, which getDataBinder treats as a
   * layout this module does not own.
   */
  private static final int LAYOUT_VIEWACTIVITYLEADERBOARDLISTITEM = 1;

  private static final int LAYOUT_VIEWACTIVITYLEVELSINFOLISTITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_leader_board_list_item, LAYOUT_VIEWACTIVITYLEADERBOARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_levels_info_list_item, LAYOUT_VIEWACTIVITYLEVELSINFOLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids of other modules give 0 here and end in the null return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWACTIVITYLEADERBOARDLISTITEM: {
          // Only the root tag of this exact layout is accepted; any other tag throws, so a view is
          // never wrapped by the wrong binding class.
          if ("layout/view_activity_leader_board_list_item_0".equals(tag)) {
            return new ViewActivityLeaderBoardListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_leader_board_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITYLEVELSINFOLISTITEM: {
          if ("layout/view_activity_levels_info_list_item_0".equals(tag)) {
            return new ViewActivityLevelsInfoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_levels_info_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup; an unknown tag also ends at 0 below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, 5 and 15, the three BR entries loaded
    // below.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevo.mobile.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same root tags that getDataBinder checks, mapped back to their layout resource
     * ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/view_activity_leader_board_list_item_0", R.layout.view_activity_leader_board_list_item);
      sKeys.put("layout/view_activity_levels_info_list_item_0", R.layout.view_activity_levels_info_list_item);
    }
  }
}

/*
 * Turns a layout root view into the matching binding object for the module's three layouts, and
 * answers the reverse lookups the data-binding runtime needs: a layout id from a root tag, and a
 * variable name from a BR id. A static table first reduces a resource id to a small local code.
 * Only codes above zero go on to the tag check, so layout ids not in the table fall through to
 * null. Mappers for the base-adapters library and two sibling modules come back from
 * collectDependencies, so the runtime can consult them as well.
 */
package com.tortevo.mobile.onboarding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevo.mobile.onboarding.databinding.ActivityOnboardingBindingImpl;
import com.tortevo.mobile.onboarding.databinding.FragmentEmailConsentBindingImpl;
import com.tortevo.mobile.onboarding.databinding.ViewEmailVerificationPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYONBOARDING = 1;

  private static final int LAYOUT_FRAGMENTEMAILCONSENT = 2;

  private static final int LAYOUT_VIEWEMAILVERIFICATIONPAGE = 3;

  /**
   * Maps an R.layout id to one of the local codes above. SparseIntArray.get returns 0 for an
   * absent key, so 0 is never used as a code and callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_consent, LAYOUT_FRAGMENTEMAILCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_email_verification_page, LAYOUT_VIEWEMAILVERIFICATIONPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry a tag. A missing tag throws here instead of returning null, so a known
      // layout never silently goes unbound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own exact tag string. For example, passing
      // R.layout.activity_onboarding with a root tagged "layout/fragment_email_consent_0" throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILCONSENT: {
          if ("layout/fragment_email_consent_0".equals(tag)) {
            return new FragmentEmailConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMAILVERIFICATIONPAGE: {
          if ("layout/view_email_verification_page_0".equals(tag)) {
            return new ViewEmailVerificationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_email_verification_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. For a known layout the first view must
    // still have a tag, but no binding is built from an array here, so the result is null whenever
    // the call does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check: "layout/fragment_email_consent_0" gives
    // R.layout.fragment_email_consent. Null or unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not listed in InnerBrLookup. For example, BR.schedule (10) has no
    // entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevo.mobile.base.DataBinderMapperImpl());
    result.add(new com.tortevo.mobile.email_settings.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names six of the seventeen BR ids. Each key equals its BR constant (listener is 5, title is
   * 14), so the two must change together.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "email");
      sKeys.put(4, "label");
      sKeys.put(5, "listener");
      sKeys.put(14, "title");
      sKeys.put(15, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Keys are the same tag strings that getDataBinder checks. Adding a layout needs matching
   * entries in INTERNAL_LAYOUT_ID_LOOKUP, in this map and in the switch.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/fragment_email_consent_0", R.layout.fragment_email_consent);
      sKeys.put("layout/view_email_verification_page_0", R.layout.view_email_verification_page);
    }

    private InnerLayoutIdLookup() {}
  }
}

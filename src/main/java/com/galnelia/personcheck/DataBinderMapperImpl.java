/*
 * Turns an inflated layout's root view into its generated binding object, and answers the reverse
 * lookups from tag to layout and from property id to name. getDataBinder maps the R.layout id to a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * constructs the matching binding class. getLayoutId goes from tag back to the layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names ids from BR. Each layout must appear with the
 * same tag string in the lookup table, in a switch case and in InnerLayoutIdLookup, or one
 * direction of the lookup fails.
 */
package com.galnelia.personcheck;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.galnelia.personcheck.databinding.ActivityAboutBindingImpl;
import com.galnelia.personcheck.databinding.ActivityAlarmIsRemindBindingImpl;
import com.galnelia.personcheck.databinding.ActivityAlarmPeopleBindingImpl;
import com.galnelia.personcheck.databinding.ActivityHighSearchBindingImpl;
import com.galnelia.personcheck.databinding.ActivityLoginBindingImpl;
import com.galnelia.personcheck.databinding.ActivityNormalPeopleBindingImpl;
import com.galnelia.personcheck.databinding.ActivityPhotoBindingImpl;
import com.galnelia.personcheck.databinding.FragmentPersonCheckBindingImpl;
import com.galnelia.personcheck.databinding.FragmentPersonSetBindingImpl;
import com.galnelia.personcheck.databinding.RecycleItemAlarmIsRemindBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYALARMISREMIND = 2;

  private static final int LAYOUT_ACTIVITYALARMPEOPLE = 3;

  private static final int LAYOUT_ACTIVITYHIGHSEARCH = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYNORMALPEOPLE = 6;

  private static final int LAYOUT_ACTIVITYPHOTO = 7;

  private static final int LAYOUT_FRAGMENTPERSONCHECK = 8;

  private static final int LAYOUT_FRAGMENTPERSONSET = 9;

  private static final int LAYOUT_RECYCLEITEMALARMISREMIND = 10;

  /**
   * Maps each R.layout resource id to one of the ten local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_is_remind, LAYOUT_ACTIVITYALARMISREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_people, LAYOUT_ACTIVITYALARMPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_high_search, LAYOUT_ACTIVITYHIGHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_people, LAYOUT_ACTIVITYNORMALPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_check, LAYOUT_FRAGMENTPERSONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_person_set, LAYOUT_FRAGMENTPERSONSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_item_alarm_is_remind, LAYOUT_RECYCLEITEMALARMISREMIND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 5; a layout not in the table gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared against the expected layout string below; without one no match is
      // possible, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0"; e.g. case 5 with tag
      // "layout/activity_login_0" builds ActivityLoginBindingImpl, and any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMISREMIND: {
          if ("layout/activity_alarm_is_remind_0".equals(tag)) {
            return new ActivityAlarmIsRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_is_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMPEOPLE: {
          if ("layout/activity_alarm_people_0".equals(tag)) {
            return new ActivityAlarmPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIGHSEARCH: {
          if ("layout/activity_high_search_0".equals(tag)) {
            return new ActivityHighSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_high_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALPEOPLE: {
          if ("layout/activity_normal_people_0".equals(tag)) {
            return new ActivityNormalPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONCHECK: {
          if ("layout/fragment_person_check_0".equals(tag)) {
            return new FragmentPersonCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONSET: {
          if ("layout/fragment_person_set_0".equals(tag)) {
            return new FragmentPersonSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person_set is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLEITEMALARMISREMIND: {
          if ("layout/recycle_item_alarm_is_remind_0".equals(tag)) {
            return new RecycleItemAlarmIsRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_item_alarm_is_remind is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; an unknown layout skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; with no switch here, every call that passes the
      // check ends at return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_about_0" gives R.layout.activity_about; any other string misses
    // the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give "_all", "data" and "listener"; SparseArray.get returns null for any other
    // id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the data binding library's base adapters mapper alongside this one.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Pairs each BR constant's value with its field name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "listener");
    }
  }

  /**
   * Reverse of the switch tags: each tag string maps to its R.layout id, and this class loads only
   * when getLayoutId first runs.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_alarm_is_remind_0", R.layout.activity_alarm_is_remind);
      sKeys.put("layout/activity_alarm_people_0", R.layout.activity_alarm_people);
      sKeys.put("layout/activity_high_search_0", R.layout.activity_high_search);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_normal_people_0", R.layout.activity_normal_people);
      sKeys.put("layout/activity_photo_0", R.layout.activity_photo);
      sKeys.put("layout/fragment_person_check_0", R.layout.fragment_person_check);
      sKeys.put("layout/fragment_person_set_0", R.layout.fragment_person_set);
      sKeys.put("layout/recycle_item_alarm_is_remind_0", R.layout.recycle_item_alarm_is_remind);
    }
  }
}

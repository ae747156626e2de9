/*
 * Maps this app's data-binding layouts to their generated binding classes. A layout resource id is
 * first turned into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against the expected tag string, and only a match creates the binding, while
 * unknown layouts yield null and collectDependencies returns two further mappers. LayoutTags
 * handles the tag-to-layout direction, and BrIds turns binding variable ids into names. The lookup
 * table, the switch and LayoutTags must list the same layouts and tag strings.
 */
package com.gb.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gb.android.databinding.ActivityAboutUsBindingImpl;
import com.gb.android.databinding.ActivityLoginBindingImpl;
import com.gb.android.databinding.ActivityMainBindingImpl;
import com.gb.android.databinding.ActivityMoreBindingImpl;
import com.gb.android.databinding.ActivityPayAfterUseBindingImpl;
import com.gb.android.databinding.ActivityServicesBindingImpl;
import com.gb.android.databinding.ActivitySettingBindingImpl;
import com.gb.android.databinding.ActivityVideoCourseBindingImpl;
import com.gb.android.databinding.ActivityVipBindingImpl;
import com.gb.android.databinding.ActivityWebBindingImpl;
import com.gb.android.databinding.BindingTitleWebBindingImpl;
import com.gb.android.databinding.FragmentChooseGradeBindingImpl;
import com.gb.android.databinding.FragmentHomeBindingImpl;
import com.gb.android.databinding.FragmentMineBindingImpl;
import com.gb.android.databinding.FragmentVideoCourceInfoBindingImpl;
import com.gb.android.databinding.ListLayoutBindingImpl;
import com.gb.android.databinding.ListLayoutRefreshBindingImpl;
import com.teach.sxqm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as an unknown layout; each must be unique and match a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMORE = 4;

  private static final int LAYOUT_ACTIVITYPAYAFTERUSE = 5;

  private static final int LAYOUT_ACTIVITYSERVICES = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYVIDEOCOURSE = 8;

  private static final int LAYOUT_ACTIVITYVIP = 9;

  private static final int LAYOUT_ACTIVITYWEB = 10;

  private static final int LAYOUT_BINDINGTITLEWEB = 11;

  private static final int LAYOUT_FRAGMENTCHOOSEGRADE = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_FRAGMENTVIDEOCOURCEINFO = 15;

  private static final int LAYOUT_LISTLAYOUT = 16;

  private static final int LAYOUT_LISTLAYOUTREFRESH = 17;

  /**
   * Capacity 17 matches the number of entries put in the static block below, so the array need not
   * grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are resource ids from R.layout and values are the internal numbers; adding a layout
    // needs an entry here, a case in getDataBinder and a tag in LayoutTags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_after_use, LAYOUT_ACTIVITYPAYAFTERUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_services, LAYOUT_ACTIVITYSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_course, LAYOUT_ACTIVITYVIDEOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_title_web, LAYOUT_BINDINGTITLEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_grade, LAYOUT_FRAGMENTCHOOSEGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_cource_info, LAYOUT_FRAGMENTVIDEOCOURCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout, LAYOUT_LISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout_refresh, LAYOUT_LISTLAYOUTREFRESH);
  }

  /**
   * Builds the binding for a single root view, or returns null when the layout is not one of this
   * module's.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login yields 2, while an unlisted layout id yields 0 and falls
    // straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for known layouts, so a tagless view of an unlisted layout still
      // gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag; for instance a view tagged layout/activity_main_0
      // passed with R.layout.activity_login fails the equals test and throws
      // IllegalArgumentException naming activity_login.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // equals is called on the literal, so a tag that is not a String simply fails the test
          // instead of throwing a ClassCastException.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYAFTERUSE: {
          if ("layout/activity_pay_after_use_0".equals(tag)) {
            return new ActivityPayAfterUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_after_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICES: {
          if ("layout/activity_services_0".equals(tag)) {
            return new ActivityServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOURSE: {
          if ("layout/activity_video_course_0".equals(tag)) {
            return new ActivityVideoCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGTITLEWEB: {
          if ("layout/binding_title_web_0".equals(tag)) {
            return new BindingTitleWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_title_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEGRADE: {
          if ("layout/fragment_choose_grade_0".equals(tag)) {
            return new FragmentChooseGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCOURCEINFO: {
          if ("layout/fragment_video_cource_info_0".equals(tag)) {
            return new FragmentVideoCourceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_cource_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLAYOUT: {
          if ("layout/list_layout_0".equals(tag)) {
            return new ListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLAYOUTREFRESH: {
          if ("layout/list_layout_refresh_0".equals(tag)) {
            return new ListLayoutRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_layout_refresh is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every internal
    // number from 1 to 17 has a case that returns or throws.
    return null;
  }

  /**
   * Handles layouts bound from several root views; none of this module's layouts produces a
   * binding here, so the result is always null unless a missing tag throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is required, and a missing one throws; the
      // other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its layout resource id, returning 0 for a null or
   * unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: layout/fragment_home_0 yields R.layout.fragment_home; the null check on the boxed
    // result keeps an unknown tag from failing on unboxing.
    Integer tmpVal = LayoutTags.tags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id from BrIds; SparseArray.get returns null for ids outside 0 to 4.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.names.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers, the baseAdapters one and com.gb.core's, created fresh on each
   * call; capacity 2 matches the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gb.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 4 and their names, read by convertBrIdToString; the nested class is
   * loaded and filled on first use.
   */
  private static class BrIds {
    /**
     * Capacity 5 matches the five entries put in the static block.
     */
    static final SparseArray<String> names = new SparseArray<String>(5);

    static {
      names.put(0, "_all");
      names.put(1, "mytitle");
      names.put(2, "titleweb");
      names.put(3, "vm");
      names.put(4, "vmTitle");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder, keyed by tag with R.layout ids as values;
   * built on first use by getLayoutId.
   */
  private static class LayoutTags {
    /**
     * A requested capacity of 17 gives a 32-slot table with a resize threshold of 24 at the
     * default load factor, so all 17 entries fit without rehashing.
     */
    static final HashMap<String, Integer> tags = new HashMap<String, Integer>(17);

    static {
      tags.put("layout/activity_about_us_0", R.layout.activity_about_us);
      tags.put("layout/activity_login_0", R.layout.activity_login);
      tags.put("layout/activity_main_0", R.layout.activity_main);
      tags.put("layout/activity_more_0", R.layout.activity_more);
      tags.put("layout/activity_pay_after_use_0", R.layout.activity_pay_after_use);
      tags.put("layout/activity_services_0", R.layout.activity_services);
      tags.put("layout/activity_setting_0", R.layout.activity_setting);
      tags.put("layout/activity_video_course_0", R.layout.activity_video_course);
      tags.put("layout/activity_vip_0", R.layout.activity_vip);
      tags.put("layout/activity_web_0", R.layout.activity_web);
      tags.put("layout/binding_title_web_0", R.layout.binding_title_web);
      tags.put("layout/fragment_choose_grade_0", R.layout.fragment_choose_grade);
      tags.put("layout/fragment_home_0", R.layout.fragment_home);
      tags.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tags.put("layout/fragment_video_cource_info_0", R.layout.fragment_video_cource_info);
      tags.put("layout/list_layout_0", R.layout.list_layout);
      tags.put("layout/list_layout_refresh_0", R.layout.list_layout_refresh);
    }
  }
}

/*
 * Resolves Android layout resource ids and root-view tags to the ViewDataBinding subclass that
 * binds each of 40 layouts. Three lookups work together. InnerLayoutIdLookup turns a root tag such
 * as "layout/item_news_0" into an R.layout id. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a
 * local constant from 1 to 40. getDataBinder switches on the constant, checks the view's tag again
 * and constructs the binding. Layouts missing from these tables give 0 or null rather than an
 * error, and BrIdLookup supplies names for binding variable ids, holding only id 0.
 */
package com.welvitor.bear;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityAboutBinding;
import app.databinding.ActivityAdSettingBinding;
import app.databinding.ActivityIdentification1Binding;
import app.databinding.ActivityIdentificationBinding;
import app.databinding.ActivityIdentificationListBinding;
import app.databinding.ActivityLoginBinding;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityPermissionsBinding;
import app.databinding.ActivityPrivacySettingBinding;
import app.databinding.ActivityResetPsdBinding;
import app.databinding.DialogProtocolSaveBinding;
import app.databinding.DialogSeriesChooseBindingImpl;
import app.databinding.EpisodeBinding;
import app.databinding.FeedbackBinding;
import app.databinding.FragmentDramaListBinding;
import app.databinding.FragmentDramaNewBinding;
import app.databinding.FragmentHotvideoBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.FragmentProfileRecordBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.ItemCardBinding;
import app.databinding.ItemNewsBinding;
import app.databinding.ItemPermissionBindingImpl;
import app.databinding.ItemProfileDramaListBindingImpl;
import app.databinding.ItemTodayHotBinding;
import app.databinding.ItemTvBannerBinding;
import app.databinding.ItemViewedByBinding;
import app.databinding.MineBindingImpl;
import app.databinding.ModeDialogBinding;
import app.databinding.OpenAgreementBindingImpl;
import app.databinding.PrivacyPolicyBinding;
import app.databinding.SearchBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TextBinding;
import app.databinding.TitleBarBaseBindingImpl;
import app.databinding.TitleBarBindingImpl;
import app.databinding.VerifyCodeBindingImpl;
import app.databinding.VideoDetailBinding;
import app.databinding.VideoInfoBinding;
import app.databinding.WebPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four structures must stay in step: each layout needs a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in getDataBinder and an sKeys entry. Leaving one out
 * makes that layout resolve to 0 or null instead of a binding, so adding or removing a layout
 * means touching all four places.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 40 with no gaps or repeats. They must stay above 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". For example, activity_about gets 1, so a lookup of R.layout.activity_about yields 1
   * and reaches the first case of the switch.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADSETTING = 2;

  private static final int LAYOUT_ACTIVITYADOLESCENTMODEL = 3;

  private static final int LAYOUT_ACTIVITYADOLESCENTPSD = 4;

  private static final int LAYOUT_ACTIVITYDRAMADETAIL = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYHISTORY = 7;

  private static final int LAYOUT_ACTIVITYIDENTIFICATION = 8;

  private static final int LAYOUT_ACTIVITYIDENTIFICATION1 = 9;

  private static final int LAYOUT_ACTIVITYIDENTIFICATIONLIST = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYPERMISSIONS = 13;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 14;

  private static final int LAYOUT_ACTIVITYRESETPSD = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYSERIES = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYWEB = 19;

  private static final int LAYOUT_DIALOGADOLENSCENT = 20;

  private static final int LAYOUT_DIALOGPROTOCOL = 21;

  private static final int LAYOUT_DIALOGPROTOCOLSAVE = 22;

  private static final int LAYOUT_DIALOGSERIESCHOOSE = 23;

  private static final int LAYOUT_FRAGMENTDRAMALIST = 24;

  private static final int LAYOUT_FRAGMENTDRAMANEW = 25;

  private static final int LAYOUT_FRAGMENTHOTVIDEO = 26;

  private static final int LAYOUT_FRAGMENTPROFILE = 27;

  private static final int LAYOUT_FRAGMENTPROFILERECORD = 28;

  private static final int LAYOUT_FRAGMENTPROFILEV2 = 29;

  private static final int LAYOUT_FRAGMENTTVSERIES = 30;

  private static final int LAYOUT_FRAGMENTVIDEO = 31;

  private static final int LAYOUT_ITEMDRAMALIST = 32;

  private static final int LAYOUT_ITEMEPISODES = 33;

  private static final int LAYOUT_ITEMEPISODESRANGE = 34;

  private static final int LAYOUT_ITEMNEWS = 35;

  private static final int LAYOUT_ITEMPERMISSION = 36;

  private static final int LAYOUT_ITEMPROFILEDRAMALIST = 37;

  private static final int LAYOUT_ITEMTODAYHOT = 38;

  private static final int LAYOUT_ITEMTVBANNER = 39;

  /**
   * The largest local id equals the number of entries, 40, which is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to sKeys.
   */
  private static final int LAYOUT_ITEMVIEWEDBY = 40;

  /**
   * Maps each R.layout id to its local LAYOUT_ constant, which is the value the switch in
   * getDataBinder dispatches on. It is sized for its 40 entries, so the static block fills it
   * without the array having to grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Filled once, when the class is first initialised and before any method can read it. Each
    // line must pair a layout with its own constant. A swapped pair would send a view to another
    // layout's case, whose tag check would then fail and throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_setting, LAYOUT_ACTIVITYADSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adolescent_model, LAYOUT_ACTIVITYADOLESCENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adolescent_psd, LAYOUT_ACTIVITYADOLESCENTPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_detail, LAYOUT_ACTIVITYDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identification, LAYOUT_ACTIVITYIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identification_1, LAYOUT_ACTIVITYIDENTIFICATION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identification_list, LAYOUT_ACTIVITYIDENTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psd, LAYOUT_ACTIVITYRESETPSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_series, LAYOUT_ACTIVITYSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adolenscent, LAYOUT_DIALOGADOLENSCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol_save, LAYOUT_DIALOGPROTOCOLSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_series_choose, LAYOUT_DIALOGSERIESCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_list, LAYOUT_FRAGMENTDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_new, LAYOUT_FRAGMENTDRAMANEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hotvideo, LAYOUT_FRAGMENTHOTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_record, LAYOUT_FRAGMENTPROFILERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_v2, LAYOUT_FRAGMENTPROFILEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tvseries, LAYOUT_FRAGMENTTVSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drama_list, LAYOUT_ITEMDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episodes, LAYOUT_ITEMEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_episodes_range, LAYOUT_ITEMEPISODESRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_drama_list, LAYOUT_ITEMPROFILEDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_today_hot, LAYOUT_ITEMTODAYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tv_banner, LAYOUT_ITEMTVBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewed_by, LAYOUT_ITEMVIEWEDBY);
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the base adapters
   * library mapper. The data binding framework also consults that mapper for layouts and variable
   * ids this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that mapper has the same simple name as this
    // class, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Delegates to BrIdLookup.brIdNames. SparseArray.get returns null for an absent key, and this
   * method passes that null on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrId = BrIdLookup.brIdNames.get(localId);
    return tmpBrId;
  }

  /**
   * Works in two steps: layoutId becomes a local constant, then the root view's tag must equal the
   * "layout/<name>_0" string for that layout. For example, R.layout.item_news maps to 35. Case
   * LAYOUT_ITEMNEWS compares the tag with "layout/item_news_0", and a match returns a new
   * ItemNewsBinding built on component and view. An unlisted layoutId returns null. A listed one
   * whose view has no tag throws RuntimeException, and any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, and the check below treats 0 as "not
    // handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so an untagged view of some
      // other layout reaches the final return null instead of the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a listed layout, a missing tag is an unchecked error rather than a null result, so
        // callers cannot confuse it with "unknown layout".
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so none falls through into the next. With the table as
      // filled, every local id it can produce has a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the string literal works for a tag of any type. A tag that is not a
          // String, or a String for another layout, fails the test and leads to the throw. The
          // "_0" suffix matches the key stored for this layout in InnerLayoutIdLookup.sKeys, so
          // getLayoutId and this check accept the same tag.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(component, view);
          }
          // The message appends the received tag, so when the id passed in disagrees with the
          // inflated view, it shows which layout the view actually came from.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSETTING: {
          if ("layout/activity_ad_setting_0".equals(tag)) {
            return new ActivityAdSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADOLESCENTMODEL: {
          if ("layout/activity_adolescent_model_0".equals(tag)) {
            // The case, not the class name, decides which binding a layout gets:
            // activity_adolescent_model views are bound by OpenAgreementBindingImpl. Renaming a
            // binding class therefore means editing its case here.
            return new OpenAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adolescent_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADOLESCENTPSD: {
          if ("layout/activity_adolescent_psd_0".equals(tag)) {
            return new VerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adolescent_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAMADETAIL: {
          if ("layout/activity_drama_detail_0".equals(tag)) {
            return new VideoInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            // Each case constructs a new binding on every call; nothing here caches a binding for
            // a view. activity_history is served by TitleBarBaseBindingImpl, while activity_series
            // below uses TitleBarBindingImpl.
            return new TitleBarBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFICATION: {
          if ("layout/activity_identification_0".equals(tag)) {
            return new ActivityIdentificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFICATION1: {
          // The layout's own "_1" comes before the "_0" suffix, giving
          // "layout/activity_identification_1_0". This keeps it distinct from
          // "layout/activity_identification_0" in the case above.
          if ("layout/activity_identification_1_0".equals(tag)) {
            return new ActivityIdentification1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identification_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTIFICATIONLIST: {
          if ("layout/activity_identification_list_0".equals(tag)) {
            return new ActivityIdentificationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identification_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new ActivityPermissionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYSETTING: {
          if ("layout/activity_privacy_setting_0".equals(tag)) {
            return new ActivityPrivacySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPSD: {
          if ("layout/activity_reset_psd_0".equals(tag)) {
            return new ActivityResetPsdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_psd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERIES: {
          if ("layout/activity_series_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADOLENSCENT: {
          if ("layout/dialog_adolenscent_0".equals(tag)) {
            return new ModeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_adolenscent is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new PrivacyPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOLSAVE: {
          if ("layout/dialog_protocol_save_0".equals(tag)) {
            return new DialogProtocolSaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSERIESCHOOSE: {
          if ("layout/dialog_series_choose_0".equals(tag)) {
            return new DialogSeriesChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_series_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMALIST: {
          if ("layout/fragment_drama_list_0".equals(tag)) {
            return new FragmentDramaListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMANEW: {
          if ("layout/fragment_drama_new_0".equals(tag)) {
            return new FragmentDramaNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTVIDEO: {
          if ("layout/fragment_hotvideo_0".equals(tag)) {
            return new FragmentHotvideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hotvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILERECORD: {
          if ("layout/fragment_profile_record_0".equals(tag)) {
            return new FragmentProfileRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEV2: {
          if ("layout/fragment_profile_v2_0".equals(tag)) {
            return new MineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTVSERIES: {
          if ("layout/fragment_tvseries_0".equals(tag)) {
            // fragment_tvseries views get a HomeBindingImpl. The tag is still checked against the
            // layout's name, not the binding's.
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tvseries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new VideoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAMALIST: {
          if ("layout/item_drama_list_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODES: {
          if ("layout/item_episodes_0".equals(tag)) {
            return new EpisodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODESRANGE: {
          if ("layout/item_episodes_range_0".equals(tag)) {
            // item_episodes_range is bound by TextBinding. A view tagged "layout/item_episodes_0"
            // arriving here with this layout id would throw, because each case accepts only its
            // own tag.
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episodes_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSION: {
          if ("layout/item_permission_0".equals(tag)) {
            return new ItemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEDRAMALIST: {
          if ("layout/item_profile_drama_list_0".equals(tag)) {
            return new ItemProfileDramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_drama_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTODAYHOT: {
          if ("layout/item_today_hot_0".equals(tag)) {
            return new ItemTodayHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_today_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTVBANNER: {
          if ("layout/item_tv_banner_0".equals(tag)) {
            return new ItemTvBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tv_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWEDBY: {
          if ("layout/item_viewed_by_0".equals(tag)) {
            return new ItemViewedByBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewed_by is invalid. Received: " + tag);
        }
      }
    }
    // With the table as filled, this is reached only when layoutId is absent from
    // INTERNAL_LAYOUT_ID_LOOKUP (local id 0), because every case inside the switch returns or
    // throws.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag into its R.layout id through
   * InnerLayoutIdLookup.sKeys. A null tag and an unknown tag both give 0, so callers test for 0
   * instead of catching. For example, "layout/activity_web_0" gives R.layout.activity_web, while a
   * tag with no "_0" suffix, such as "layout/activity_web", is not a key and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the lookup keeps a null tag from being used as a key, and treats it the
    // same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields a null Integer, which is turned into 0 before any unboxing could fail.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The multi-root form. A null or empty array gives null. For a listed layout, the first view
   * must carry a tag or RuntimeException is thrown. Every other path, including a tagged first
   * view of a listed layout, returns null, because no branch here builds a binding from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload, so a layout is "listed" in exactly the same
    // sense in both methods.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The remaining views are never inspected, not even for their tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the tag-to-layout map in a nested static class. Java initialises it only when
   * getLayoutId first touches sKeys, not when the outer class loads, so the 40 string puts are
   * skipped until a tag lookup is needed.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same strings getDataBinder compares against, one per LAYOUT_ constant. Each
     * value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so getLayoutId's
     * output can be fed straight into getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // A duplicated key would keep only the later put and silently drop the earlier layout from
      // getLayoutId. Each tag string must therefore be unique and spelled exactly as in its switch
      // case.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_ad_setting_0", R.layout.activity_ad_setting);
      sKeys.put("layout/activity_adolescent_model_0", R.layout.activity_adolescent_model);
      sKeys.put("layout/activity_adolescent_psd_0", R.layout.activity_adolescent_psd);
      sKeys.put("layout/activity_drama_detail_0", R.layout.activity_drama_detail);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_identification_0", R.layout.activity_identification);
      sKeys.put("layout/activity_identification_1_0", R.layout.activity_identification_1);
      sKeys.put("layout/activity_identification_list_0", R.layout.activity_identification_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_reset_psd_0", R.layout.activity_reset_psd);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_series_0", R.layout.activity_series);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_adolenscent_0", R.layout.dialog_adolenscent);
      sKeys.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      sKeys.put("layout/dialog_protocol_save_0", R.layout.dialog_protocol_save);
      sKeys.put("layout/dialog_series_choose_0", R.layout.dialog_series_choose);
      sKeys.put("layout/fragment_drama_list_0", R.layout.fragment_drama_list);
      sKeys.put("layout/fragment_drama_new_0", R.layout.fragment_drama_new);
      sKeys.put("layout/fragment_hotvideo_0", R.layout.fragment_hotvideo);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_record_0", R.layout.fragment_profile_record);
      sKeys.put("layout/fragment_profile_v2_0", R.layout.fragment_profile_v2);
      sKeys.put("layout/fragment_tvseries_0", R.layout.fragment_tvseries);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_drama_list_0", R.layout.item_drama_list);
      sKeys.put("layout/item_episodes_0", R.layout.item_episodes);
      sKeys.put("layout/item_episodes_range_0", R.layout.item_episodes_range);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_permission_0", R.layout.item_permission);
      sKeys.put("layout/item_profile_drama_list_0", R.layout.item_profile_drama_list);
      sKeys.put("layout/item_today_hot_0", R.layout.item_today_hot);
      sKeys.put("layout/item_tv_banner_0", R.layout.item_tv_banner);
      sKeys.put("layout/item_viewed_by_0", R.layout.item_viewed_by);
    }
  }

  /**
   * Names for binding variable ids, read only through convertBrIdToString. As a nested class, it
   * too is initialised on first use.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString turns 0 into "_all" and returns null for 1
      // or any other id.
      brIdNames.put(0, "_all");
    }
  }
}

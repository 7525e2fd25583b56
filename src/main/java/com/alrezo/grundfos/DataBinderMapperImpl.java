/*
 * Builds the data-binding object for a root view of one of this package's layouts. A layout
 * resource id is first turned into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. The
 * view's tag is then checked against the expected "layout/<name>_0" string, and the matching
 * *BindingImpl is constructed. getLayoutId runs the other way, turning such a tag string back into
 * a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a BR number back into
 * its property name through InnerBrLookup. The three tables are filled in static initializers and
 * only read afterwards, so adding a layout means updating the constants, both layout tables and
 * the switch together.
 */
package com.alrezo.grundfos;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.alrezo.grundfos.databinding.ActivityDynamicUrlBindingImpl;
import com.alrezo.grundfos.databinding.ActivityFilterBindingImpl;
import com.alrezo.grundfos.databinding.ActivityHomeBindingImpl;
import com.alrezo.grundfos.databinding.ActivityLeaderboardBindingImpl;
import com.alrezo.grundfos.databinding.ActivityNotificationsBindingImpl;
import com.alrezo.grundfos.databinding.ActivityOpinionPollsQuizzSurveysBindingImpl;
import com.alrezo.grundfos.databinding.ActivityQrcodeBindingImpl;
import com.alrezo.grundfos.databinding.ActivityQrcodeSacnResultBindingImpl;
import com.alrezo.grundfos.databinding.ActivitySessionDetailBindingImpl;
import com.alrezo.grundfos.databinding.ActivitySpeakerDetailsBindingImpl;
import com.alrezo.grundfos.databinding.AgendaBookmarkLayoutBindingImpl;
import com.alrezo.grundfos.databinding.AgendaDateItemLayoutBindingImpl;
import com.alrezo.grundfos.databinding.AgendaHeaderViewBindingImpl;
import com.alrezo.grundfos.databinding.AgendaListItemBindingImpl;
import com.alrezo.grundfos.databinding.AgendaSpeakerItemLayoutBindingImpl;
import com.alrezo.grundfos.databinding.AttendeeSettingsCellBindingImpl;
import com.alrezo.grundfos.databinding.AttendeeSettingsLayoutBindingImpl;
import com.alrezo.grundfos.databinding.BookmarkLayoutBindingImpl;
import com.alrezo.grundfos.databinding.FilterItemLayoutBindingImpl;
import com.alrezo.grundfos.databinding.FragmentAgendaBindingImpl;
import com.alrezo.grundfos.databinding.FragmentHomeBindingImpl;
import com.alrezo.grundfos.databinding.FragmentSampleBindingImpl;
import com.alrezo.grundfos.databinding.FragmentSessionViewBindingImpl;
import com.alrezo.grundfos.databinding.HptssFilterItemLayoutBindingImpl;
import com.alrezo.grundfos.databinding.MenuLayoutBindingImpl;
import com.alrezo.grundfos.databinding.ScreenWebviewFragmentBindingImpl;
import com.alrezo.grundfos.databinding.ViewFilterDividerBindingImpl;
import com.alrezo.grundfos.databinding.ViewFullScreenCloseButtonBindingImpl;
import com.alrezo.grundfos.databinding.ViewOpinionItemLayoutBindingImpl;

import java.util.HashMap;

/**
 * Holds no instance state; every override only reads the static tables, so one instance can serve
 * any number of lookups from any caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run from 1 to 29 with no gaps and none equal to 0. SparseIntArray.get
   * returns 0 for an absent key, so getDataBinder reads 0 as "layout not handled here"; a code of
   * 0 would make its layout unreachable. The codes only need to be unique; their order among the
   * fields has no effect.
   */
  private static final int LAYOUT_ACTIVITYDYNAMICURL = 15;

  private static final int LAYOUT_ACTIVITYFILTER = 10;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 5;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONS = 13;

  private static final int LAYOUT_ACTIVITYOPINIONPOLLSQUIZZSURVEYS = 29;

  private static final int LAYOUT_ACTIVITYQRCODE = 1;

  private static final int LAYOUT_ACTIVITYQRCODESACNRESULT = 24;

  private static final int LAYOUT_ACTIVITYSESSIONDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSPEAKERDETAILS = 16;

  private static final int LAYOUT_AGENDABOOKMARKLAYOUT = 21;

  private static final int LAYOUT_AGENDADATEITEMLAYOUT = 11;

  private static final int LAYOUT_AGENDAHEADERVIEW = 20;

  private static final int LAYOUT_AGENDALISTITEM = 14;

  private static final int LAYOUT_AGENDASPEAKERITEMLAYOUT = 18;

  private static final int LAYOUT_ATTENDEESETTINGSCELL = 19;

  private static final int LAYOUT_ATTENDEESETTINGSLAYOUT = 27;

  private static final int LAYOUT_BOOKMARKLAYOUT = 23;

  private static final int LAYOUT_FILTERITEMLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTAGENDA = 28;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTSAMPLE = 8;

  private static final int LAYOUT_FRAGMENTSESSIONVIEW = 17;

  private static final int LAYOUT_HPTSSFILTERITEMLAYOUT = 25;

  private static final int LAYOUT_MENULAYOUT = 7;

  private static final int LAYOUT_SCREENWEBVIEWFRAGMENT = 2;

  private static final int LAYOUT_VIEWFILTERDIVIDER = 3;

  private static final int LAYOUT_VIEWFULLSCREENCLOSEBUTTON = 26;

  private static final int LAYOUT_VIEWOPINIONITEMLAYOUT = 12;

  /**
   * Maps an R.layout resource id to one of the codes above. The initial capacity of 29 equals the
   * number of entries put in the static block, so the array does not grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each of the 29 layouts is registered once. A layout left out of this block makes
    // getDataBinder return null for it, even though it still has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.screen_webview_fragment, LAYOUT_SCREENWEBVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.view_filter_divider, LAYOUT_VIEWFILTERDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_leaderboard, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_session_detail, LAYOUT_ACTIVITYSESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.menu_layout, LAYOUT_MENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.fragment_sample, LAYOUT_FRAGMENTSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.filter_item_layout, LAYOUT_FILTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.agenda_date_item_layout, LAYOUT_AGENDADATEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.view_opinion_item_layout, LAYOUT_VIEWOPINIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_notifications, LAYOUT_ACTIVITYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.agenda_list_item, LAYOUT_AGENDALISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_dynamic_url, LAYOUT_ACTIVITYDYNAMICURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_speaker_details, LAYOUT_ACTIVITYSPEAKERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.fragment_session_view, LAYOUT_FRAGMENTSESSIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.agenda_speaker_item_layout, LAYOUT_AGENDASPEAKERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.attendee_settings_cell, LAYOUT_ATTENDEESETTINGSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.agenda_header_view, LAYOUT_AGENDAHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.agenda_bookmark_layout, LAYOUT_AGENDABOOKMARKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.bookmark_layout, LAYOUT_BOOKMARKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_qrcode_sacn_result, LAYOUT_ACTIVITYQRCODESACNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.hptss_filter_item_layout, LAYOUT_HPTSSFILTERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.view_full_screen_close_button, LAYOUT_VIEWFULLSCREENCLOSEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.attendee_settings_layout, LAYOUT_ATTENDEESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.fragment_agenda, LAYOUT_FRAGMENTAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.alrezo.grundfos.R.layout.activity_opinion__polls_quizz_surveys, LAYOUT_ACTIVITYOPINIONPOLLSQUIZZSURVEYS);
  }

  /**
   * Returns a new binding for a root view of one of the 29 layouts and null for any other layout
   * id. It throws if the view's tag is missing or does not match the layout it was asked for.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: menu_layout's resource id yields 7 (LAYOUT_MENULAYOUT). Any id not put in the
    // static block yields 0, which skips the whole branch and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked before the switch. A known layout whose root view has no
      // tag therefore fails with RuntimeException instead of the per-layout
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string and otherwise throws, naming the layout and the tag
      // received. There is no default branch because each code stored in INTERNAL_LAYOUT_ID_LOOKUP
      // has its own case here.
      switch(localizedLayoutId) {
        // Cases are written in numeric order of the codes, 1 to 29, but their order inside the
        // switch does not affect which case runs.
        case  LAYOUT_ACTIVITYQRCODE: {
          // equals is called on the literal, so a tag that is not a String, or a String with
          // another suffix, fails the match and reaches the throw below without any cast or null
          // risk.
          if ("layout/activity_qrcode_0".equals(tag)) {
            return new ActivityQrcodeBindingImpl(component, view);
          }
          // Known layout with the wrong tag: the caller learns both which layout was expected and
          // what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_SCREENWEBVIEWFRAGMENT: {
          if ("layout/screen_webview_fragment_0".equals(tag)) {
            return new ScreenWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for screen_webview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERDIVIDER: {
          if ("layout/view_filter_divider_0".equals(tag)) {
            return new ViewFilterDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leaderboard_0".equals(tag)) {
            return new ActivityLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSESSIONDETAIL: {
          if ("layout/activity_session_detail_0".equals(tag)) {
            return new ActivitySessionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MENULAYOUT: {
          if ("layout/menu_layout_0".equals(tag)) {
            return new MenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLE: {
          if ("layout/fragment_sample_0".equals(tag)) {
            return new FragmentSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEMLAYOUT: {
          if ("layout/filter_item_layout_0".equals(tag)) {
            return new FilterItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDADATEITEMLAYOUT: {
          if ("layout/agenda_date_item_layout_0".equals(tag)) {
            return new AgendaDateItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_date_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWOPINIONITEMLAYOUT: {
          if ("layout/view_opinion_item_layout_0".equals(tag)) {
            return new ViewOpinionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_opinion_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONS: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new ActivityNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDALISTITEM: {
          if ("layout/agenda_list_item_0".equals(tag)) {
            return new AgendaListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICURL: {
          if ("layout/activity_dynamic_url_0".equals(tag)) {
            return new ActivityDynamicUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEAKERDETAILS: {
          if ("layout/activity_speaker_details_0".equals(tag)) {
            return new ActivitySpeakerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speaker_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONVIEW: {
          if ("layout/fragment_session_view_0".equals(tag)) {
            return new FragmentSessionViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDASPEAKERITEMLAYOUT: {
          if ("layout/agenda_speaker_item_layout_0".equals(tag)) {
            return new AgendaSpeakerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_speaker_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDEESETTINGSCELL: {
          if ("layout/attendee_settings_cell_0".equals(tag)) {
            return new AttendeeSettingsCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendee_settings_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDAHEADERVIEW: {
          if ("layout/agenda_header_view_0".equals(tag)) {
            return new AgendaHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENDABOOKMARKLAYOUT: {
          if ("layout/agenda_bookmark_layout_0".equals(tag)) {
            return new AgendaBookmarkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agenda_bookmark_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKLAYOUT: {
          if ("layout/bookmark_layout_0".equals(tag)) {
            return new BookmarkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmark_layout is invalid. Received: " + tag);
        }
        // The tag keeps the resource name exactly as written. It must change together with
        // R.layout.activity_qrcode_sacn_result and its key in InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYQRCODESACNRESULT: {
          if ("layout/activity_qrcode_sacn_result_0".equals(tag)) {
            return new ActivityQrcodeSacnResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_sacn_result is invalid. Received: " + tag);
        }
        case  LAYOUT_HPTSSFILTERITEMLAYOUT: {
          if ("layout/hptss_filter_item_layout_0".equals(tag)) {
            return new HptssFilterItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hptss_filter_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFULLSCREENCLOSEBUTTON: {
          if ("layout/view_full_screen_close_button_0".equals(tag)) {
            return new ViewFullScreenCloseButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_full_screen_close_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTENDEESETTINGSLAYOUT: {
          if ("layout/attendee_settings_layout_0".equals(tag)) {
            return new AttendeeSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendee_settings_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGENDA: {
          if ("layout/fragment_agenda_0".equals(tag)) {
            return new FragmentAgendaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agenda is invalid. Received: " + tag);
        }
        // The double underscore in this tag matches the resource name
        // activity_opinion__polls_quizz_surveys character for character. The literal, the
        // InnerLayoutIdLookup key and the R.layout field must all agree, or this case always
        // throws.
        case  LAYOUT_ACTIVITYOPINIONPOLLSQUIZZSURVEYS: {
          if ("layout/activity_opinion__polls_quizz_surveys_0".equals(tag)) {
            return new ActivityOpinionPollsQuizzSurveysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion__polls_quizz_surveys is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; for known layouts the switch
    // either returns a binding or throws.
    return null;
  }

  /**
   * This overload returns null for every input. A null or empty array returns at once. For a known
   * layout it only checks that the first view has a tag, throwing RuntimeException if it does not,
   * and then still returns null; no binding object is built from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones that passed the tag check above.
    return null;
  }

  /**
   * Inverse of the tag test in getDataBinder. For example, "layout/fragment_home_0" yields
   * R.layout.fragment_home, while null or any string that is not a key yields 0, the same "not
   * found" value used with INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a missing entry's null
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR number back into its property name. For example, 14 gives "name" and 0 gives
   * "_all", while a number outside 0 to 25 returns null because SparseArray.get yields null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeping this table in a nested class means the JVM builds it only when sKeys is first touched,
   * from convertBrIdToString, not when the mapper class loads. Its 26 entries, hence the capacity,
   * must match BR's constants one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Keys are the BR values 0 to 25 in order, each paired with that constant's own name. For
      // example, BR.speakerName (20) maps to "speakerName".
      sKeys.put(0, "_all");
      sKeys.put(1, "agendaData");
      sKeys.put(2, "backArrowVisibility");
      sKeys.put(3, "companyName");
      sKeys.put(4, "date");
      sKeys.put(5, "day");
      sKeys.put(6, "dayLabel");
      sKeys.put(7, "description");
      sKeys.put(8, "designation");
      sKeys.put(9, "fullDate");
      sKeys.put(10, "groupDescription");
      sKeys.put(11, "groupName");
      sKeys.put(12, "highlightColor");
      sKeys.put(13, "iconName");
      sKeys.put(14, "name");
      sKeys.put(15, "roomName");
      sKeys.put(16, "secondaryColor");
      sKeys.put(17, "selectedDate");
      sKeys.put(18, "sessionName");
      sKeys.put(19, "speakerDesignation");
      sKeys.put(20, "speakerName");
      sKeys.put(21, "tagColor");
      sKeys.put(22, "tagName");
      sKeys.put(23, "textName");
      sKeys.put(24, "time");
      sKeys.put(25, "timeIndicator");
    }
  }

  /**
   * Maps each tag string that getDataBinder accepts to its R.layout id, for use by getLayoutId.
   * Like InnerBrLookup, it is built lazily on first access. Its 29 keys must be the same strings
   * as the switch literals; otherwise a tag that binds would not resolve back to its layout, or a
   * resolvable tag would fail to bind.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Entry order has no effect in a HashMap. Each key is the layout resource name wrapped as
      // "layout/<name>_0", and each value is the id that INTERNAL_LAYOUT_ID_LOOKUP uses as its
      // key.
      sKeys.put("layout/activity_session_detail_0", com.alrezo.grundfos.R.layout.activity_session_detail);
      sKeys.put("layout/filter_item_layout_0", com.alrezo.grundfos.R.layout.filter_item_layout);
      sKeys.put("layout/activity_filter_0", com.alrezo.grundfos.R.layout.activity_filter);
      sKeys.put("layout/fragment_home_0", com.alrezo.grundfos.R.layout.fragment_home);
      sKeys.put("layout/activity_qrcode_sacn_result_0", com.alrezo.grundfos.R.layout.activity_qrcode_sacn_result);
      sKeys.put("layout/menu_layout_0", com.alrezo.grundfos.R.layout.menu_layout);
      sKeys.put("layout/fragment_agenda_0", com.alrezo.grundfos.R.layout.fragment_agenda);
      sKeys.put("layout/agenda_speaker_item_layout_0", com.alrezo.grundfos.R.layout.agenda_speaker_item_layout);
      sKeys.put("layout/fragment_session_view_0", com.alrezo.grundfos.R.layout.fragment_session_view);
      sKeys.put("layout/fragment_sample_0", com.alrezo.grundfos.R.layout.fragment_sample);
      sKeys.put("layout/activity_qrcode_0", com.alrezo.grundfos.R.layout.activity_qrcode);
      sKeys.put("layout/view_full_screen_close_button_0", com.alrezo.grundfos.R.layout.view_full_screen_close_button);
      sKeys.put("layout/view_filter_divider_0", com.alrezo.grundfos.R.layout.view_filter_divider);
      sKeys.put("layout/attendee_settings_cell_0", com.alrezo.grundfos.R.layout.attendee_settings_cell);
      sKeys.put("layout/view_opinion_item_layout_0", com.alrezo.grundfos.R.layout.view_opinion_item_layout);
      sKeys.put("layout/screen_webview_fragment_0", com.alrezo.grundfos.R.layout.screen_webview_fragment);
      sKeys.put("layout/activity_home_0", com.alrezo.grundfos.R.layout.activity_home);
      sKeys.put("layout/activity_opinion__polls_quizz_surveys_0", com.alrezo.grundfos.R.layout.activity_opinion__polls_quizz_surveys);
      sKeys.put("layout/agenda_bookmark_layout_0", com.alrezo.grundfos.R.layout.agenda_bookmark_layout);
      sKeys.put("layout/agenda_date_item_layout_0", com.alrezo.grundfos.R.layout.agenda_date_item_layout);
      sKeys.put("layout/agenda_list_item_0", com.alrezo.grundfos.R.layout.agenda_list_item);
      sKeys.put("layout/bookmark_layout_0", com.alrezo.grundfos.R.layout.bookmark_layout);
      sKeys.put("layout/activity_speaker_details_0", com.alrezo.grundfos.R.layout.activity_speaker_details);
      sKeys.put("layout/activity_dynamic_url_0", com.alrezo.grundfos.R.layout.activity_dynamic_url);
      sKeys.put("layout/activity_notifications_0", com.alrezo.grundfos.R.layout.activity_notifications);
      sKeys.put("layout/hptss_filter_item_layout_0", com.alrezo.grundfos.R.layout.hptss_filter_item_layout);
      sKeys.put("layout/activity_leaderboard_0", com.alrezo.grundfos.R.layout.activity_leaderboard);
      sKeys.put("layout/attendee_settings_layout_0", com.alrezo.grundfos.R.layout.attendee_settings_layout);
      sKeys.put("layout/agenda_header_view_0", com.alrezo.grundfos.R.layout.agenda_header_view);
    }
  }
}

/*
 * Holds the route strings that the GrundfosApiInterface annotations refer to. Annotation values
 * must be compile-time constants, so each URL is built by concatenating string literals onto
 * BASE_URL. The brace segments are Retrofit path placeholders, and their names must match the
 * @Path values in the interface.
 */
package com.alrezo.grundfos.webservice;

public interface WebConstants {
    String BASE_DOMAIN = "http://app.eventapp.example";
    /**
     * Each route constant begins with this absolute URL, so Retrofit uses the full address as
     * given instead of resolving it against the client's base URL.
     */
    String BASE_URL = "https://web.eventapp.example/web/client/event_2019/index.php/api_home/";
    String LOGIN_URL = BASE_URL+"login/{event_id}/{content_type}/{content_id}";
    String AGENDA_URL = BASE_URL+"agenda/{event_id}/{reg_no}";
    String AGENDA_UPDATED_URL = BASE_URL+"agenda/{event_id}/{reg_no}/{update_date}";
    String NOTIFICATION_COUNT_URL = BASE_URL+"notification_count/{reg_no}";
    String LEADERBOARD_COUNT_URL = BASE_URL+"points/{reg_no}";
    String MENU_URL = BASE_URL+"menu/{event_id}/{last_updated_time}";
    String PROFILE_URL = BASE_URL+"profile/{reg_no}";
    String HOME_API = BASE_URL+"home_api/{reg_no}";
    String SCANQR_URL = BASE_URL+"qr_scan/{event_id}/{content_type}/{content_id}/{reg_no}";
    String SIGN_IN = BASE_URL+ "/email_login/{email}";
    String HPTSS_LOG_IN = BASE_URL+ "/email_login/{email}/{reg_no}";
    String HPTSS_RESEND_REG = BASE_URL+ "/resend_regno/{email}";

    String EVENT_SETTINGS_URL = BASE_URL + "event_settings/{event_id}";
    /**
     * The platform name is fixed in the path, which is why getAppVersion needs no parameters.
     */
    String APP_VERSION = BASE_URL + "app_version/Android";
    String DEVICE_DETAILS_URL = BASE_URL + "device_details";
    String OFF_NOTIFICATION_URL = BASE_URL + "device_details_delete/{event_id}/{reg_no}";

    String DELETE_BOOKMARK = BASE_URL + "bookmark_delete/{reg_no}/{type_id}/{type}";
    String BOOKMARK_LIST_API = BASE_URL + "bookmark/{reg_no}";
    String BOOKMARK_LIST_BY_TYPE_API = BASE_URL + "bookmark/{reg_no}/{type}";
    String SPEAKER_BOOKMARK_CHECK = BASE_URL + "bookmark_check_speaker/{reg_no}/{speaker_id}";
    String SEND_EMAIL_URL = BASE_URL + "bookmark_send_mail/{CONTENT_ID}";
    String CHECK_SESSION_CAPACITY = BASE_URL + "check_session_capacity";
    /**
     * The trailing slash is kept in the request path after the placeholders are substituted.
     */
    String BOOKMARK_UPDATE_API = BASE_URL + "bookmark_update/{reg_no}/{type}/{type_id}/";
    String BOOKMARK_GROUP_UPDATE_API = BASE_URL + "/bookmark_update/{reg_no}/{type}/{type_id}/{type_id_new}/";
}

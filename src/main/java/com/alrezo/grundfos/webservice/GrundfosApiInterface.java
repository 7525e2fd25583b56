/*
 * Declares the Retrofit service for the event backend, where each method maps one endpoint URL
 * from WebConstants to a typed Call that Retrofit implements at runtime. Every @Path argument
 * fills the brace placeholder of the same name in its URL, so a template and its method must be
 * changed together. Nothing is sent until the caller executes or enqueues the returned Call. The
 * response body is then converted into the declared type by the converter the Retrofit instance
 * was built with. All endpoints are GET except the device-details upload, and most are keyed by a
 * registration number or event id.
 */
package com.alrezo.grundfos.webservice;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkSessionResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFullResponse;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerCheckResponse;
import com.alrezo.grundfos.ui.home.HomeResponse;
import com.alrezo.grundfos.ui.home.SendEmailResponse;
import com.alrezo.grundfos.ui.home.menu.Menu;
import com.alrezo.grundfos.ui.home.profile.LeaderboardCountRespo;
import com.alrezo.grundfos.ui.home.profile.ProfileResponse;
import com.alrezo.grundfos.ui.home.qr_code.SacnResponse;
import com.alrezo.grundfos.ui.login.LogInResponse;
import com.alrezo.grundfos.ui.pushnotification.DeviceParams;
import com.alrezo.grundfos.ui.pushnotification.NotifCountResponse;
import com.alrezo.grundfos.ui.pushnotification.ResponseFromAPI;
import com.alrezo.grundfos.ui.signIn.EventSettingsResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface GrundfosApiInterface {
    /**
     * The three values are substituted into login/{event_id}/{content_type}/{content_id}, and
     * Retrofit URL-encodes each one because encoded is not set.
     */
    @GET(WebConstants.LOGIN_URL)
    Call<LogInResponse> loginUser(@Path("event_id") String event_id,
                                  @Path("content_type") String content_Type,
                                  @Path("content_id")String content_id);

    @GET(WebConstants.SCANQR_URL)
    Call<SacnResponse> scanQRCode(@Path("event_id") String event_id,
                                  @Path("content_type") String content_Type,
                                  @Path("content_id")String content_id,
                                  @Path("reg_no") String reg_no);

    /**
     * Overloaded with the two-argument form below: this one sends only the email, while the other
     * appends the registration number as a further path segment.
     */
    @GET(WebConstants.SIGN_IN)
    Call<LogInResponse> signInUser(@Path("email") String email);

    @GET(WebConstants.HPTSS_LOG_IN)
    Call<LogInResponse> signInUser(@Path("email") String email,@Path("reg_no") String reg_no);

    @GET(WebConstants.HPTSS_RESEND_REG)
    Call<LogInResponse> resendReg(@Path("email") String email);

    @GET(WebConstants.AGENDA_URL)
    Call<AgendaResponse> getAgendaResponse(@Path("event_id") String event_id,
                                           @Path("reg_no")String reg_no);


    /**
     * Uses the same agenda route and AgendaResponse type as getAgendaResponse, with update_date
     * added as a trailing segment, so both results can be handled by the same code.
     */
    @GET(WebConstants.AGENDA_UPDATED_URL)
    Call<AgendaResponse> getUpdatedAgendaResponse(@Path("event_id") String event_id,
                                                  @Path("reg_no")String reg_no,
                                                  @Path("update_date")String update_date);

    @GET(WebConstants.NOTIFICATION_COUNT_URL)
    Call<NotifCountResponse> getNotificationCountResponse(@Path("reg_no")String reg_no);

    @GET(WebConstants.LEADERBOARD_COUNT_URL)
    Call<LeaderboardCountRespo> getLeaderboardCountResponse(@Path("reg_no")String reg_no);

    /**
     * last_updated_time travels as a path segment, so a timestamp containing characters such as
     * spaces or slashes is percent-encoded rather than splitting the path.
     */
    @GET(WebConstants.MENU_URL)
    Call<Menu> getMenuResponse(@Path("event_id") String event_id,
                               @Path("last_updated_time")String last_updated_time);

    @GET(WebConstants.PROFILE_URL)
    Call<ProfileResponse> getProfileResponse(@Path("reg_no")String reg_no);

    @GET(WebConstants.HOME_API)
    Call<HomeResponse> getHomeResponse(@Path("reg_no")String reg_no);

    @GET(WebConstants.EVENT_SETTINGS_URL)
    Call<EventSettingsResponse> getEventSettings(@Path("event_id") String event_id);

    /**
     * Takes no parameters because the platform segment is fixed inside the URL constant.
     */
    @GET(WebConstants.APP_VERSION)
    Call<AppVersion> getAppVersion();

    /**
     * This is the only POST: the DeviceParams object is serialized as the request body by the
     * configured converter instead of being placed in the path.
     */
    @POST(WebConstants.DEVICE_DETAILS_URL)
    Call<ResponseFromAPI> postUserDeviceDetails(@Body DeviceParams deviceParams);

    @GET(WebConstants.OFF_NOTIFICATION_URL)
    Call<ResponseFromAPI> offNotification(@Path("event_id")String eventId, @Path("reg_no")String regNumber);

    /**
     * Takes type_id before type, matching bookmark_delete's URL order, whereas updateBookmark
     * takes type before type_id; Retrofit binds each value by placeholder name, not by position.
     */
    @GET(WebConstants.DELETE_BOOKMARK)
    Call<BookmarkResponse> deleteBookmark(@Path("reg_no")String regNumber,
                                   @Path("type_id")String bookmarkId,
                                   @Path("type")String bookmarkType);

    @GET(WebConstants.BOOKMARK_LIST_BY_TYPE_API)
    Call<BookmarkSessionResponse> getBookmarkListByType(@Path("reg_no") String regNumber,
                                                        @Path("type") String bookmarkType);

    /**
     * Returns the raw ResponseBody, so no converter runs; the caller must read and parse the
     * stream itself and close it.
     */
    @GET(WebConstants.BOOKMARK_LIST_API)
    Call<ResponseBody> getBookmarkList(@Path("reg_no") String regNumber);

    @GET(WebConstants.SPEAKER_BOOKMARK_CHECK)
    Call<SpeakerCheckResponse> checkSpeakerBookmark(@Path("reg_no")String regNumber, @Path("speaker_id")String speakerId);

    /**
     * The placeholder is upper-case CONTENT_ID, and the annotation value must match that spelling
     * exactly for Retrofit to bind it.
     */
    @GET(WebConstants.SEND_EMAIL_URL)
    Call<SendEmailResponse> getSendEmailResponse(@Path("CONTENT_ID")String content_id);

    /**
     * Takes no arguments, so the request carries no user or event identifier.
     */
    @GET(WebConstants.CHECK_SESSION_CAPACITY)
    Call<SessionFullResponse> getSessionFullResponse();

    @GET(WebConstants.BOOKMARK_UPDATE_API)
    Call<BookmarkResponse> updateBookmark(@Path("reg_no") String regNumber,
                                          @Path("type") String bookmarkType,
                                          @Path("type_id") String bookmarkTypeId);

    /**
     * Extends the bookmark_update route with type_id_new after type_id, carrying both the current
     * and the new type id in the path of one request.
     */
    @GET(WebConstants.BOOKMARK_GROUP_UPDATE_API)
    Call<BookmarkResponse> updateGroupBookmark(@Path("reg_no") String regNumber,
                                          @Path("type") String bookmarkType,
                                          @Path("type_id") String bookmarkTypeId,
                                               @Path("type_id_new") String bookmarkTypeIdNew);
}

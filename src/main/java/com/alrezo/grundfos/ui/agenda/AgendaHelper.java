/*
 * Prepares agenda data for the screens and carries out bookmark changes against the server.
 * sortAgendaData and agendaDateSelection order the days and pick the default one, relative to a
 * given current time. prepareHomeData flattens the days into HomeModel rows, tags each session
 * with a time indicator and records in the shared currentPosition the first row that is current or
 * ahead. checkBookmarkSession decides whether a bookmark change may go ahead and shows the reason
 * when it may not. callBookmarkApi and callGroupBookmarkApi send the change; their Retrofit
 * callbacks report to a listener and update the home view model's stored bookmarks, while the
 * updatedSelectedSession methods clear clashing bookmarks in the same time slot. Tag lists are
 * kept as JSON text through Gson.
 */
package com.alrezo.grundfos.ui.agenda;

import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.GroupDetail;
import com.alrezo.grundfos.ui.agenda.model.Message;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.utils.DateUtils;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.ui.widgets.GrunfosCustomAlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgendaHelper {


    /**
     * One instance per process, created by the first newInstance call; because of this the
     * currentPosition below is shared by every caller.
     */
    private static AgendaHelper INSTANCE = null;

    /**
     * Index, in the list last returned by prepareHomeData, of the first row tagged NOW, UP NEXT or
     * UPCOMING; -1 before any call or when no such row was added.
     */
    private int currentPosition =  -1;


    public static AgendaHelper newInstance() {
        if (INSTANCE == null) {

            GrundfosLog.e("new Instance....");
            INSTANCE = new AgendaHelper();

        }

        GrundfosLog.e("old Instance....");
        return INSTANCE;
    }


    /**
     * Sort Date based on its days order
     * @param list
     * @return
     */
    public  List<AgendaData> sortAgendaData(List<AgendaData> list){

        // todayTime comes from the current date parsed with the same date-only pattern used for
        // each day below, so the distances compare like with like.
        String currentDate = DateUtils.getCurrentDate();
        Date date = DateUtils.convertDateFormat(currentDate, "yyyy-MM-dd");
        final long todayTime = date.getTime();
        // Collections.sort reorders the given list in place, and that same list is returned.
        Collections.sort(list, new Comparator<AgendaData>() {
            @Override
            public int compare(AgendaData agendaData, AgendaData t1) {

                Date date1 = DateUtils.getDateFromString(agendaData.getDate(), "yyyy-MM-dd");
                Date date2 = DateUtils.getDateFromString(t1.getDate(), "yyyy-MM-dd");
                GrundfosLog.d("compare "+todayTime);
             GrundfosLog.d("date1:"+agendaData.getDate());
               GrundfosLog.d("date2:"+t1.getDate());
                long dist1 = date1.getTime()  - todayTime;
                long dist2 = date2.getTime() - todayTime;


                GrundfosLog.d("compare orginal:"+date1.getTime()+" dist1:"+dist1);
                GrundfosLog.d("compare orginal:"+date2.getTime()+" dist2:"+dist2);
                // Each day falls in one of two groups: today and later (1) or earlier (-1).
                // Integer.compare(comp2, comp1) puts the today-and-later group first.
                int comp1 = dist1 >= 0 ? 1 : -1;
                int comp2 = dist2 >= 0 ? 1 : -1;

                int comp = Integer.compare(comp2, comp1);
                // Within a group, multiplying by comp1 makes upcoming days ascend by distance and
                // past days descend, so the most recent past day comes first. Example: today is
                // day 10 and the list holds days 9, 10, 12 and 7; the result is 10, 12, 9, 7,
                // since 9 (one day back) comes before 7 (three back).
                if (comp == 0)
                    return comp1 * Long.compare(dist1, dist2);
                else
                    return comp;

            }
        });

        return list;

    }


    public List<HomeModel> prepareHomeData(AgendaResponse response,String currentDate) {
        // Reset so that each call finds the position for its own list.
        currentPosition = -1;
        GrundfosLog.e("prepareHomeData");
        List<HomeModel> homeModels = new ArrayList<>();



        // currentDate is parsed with seconds; strCurrentDate is its day part, compared as text
        // against each AgendaData date to find today.
        Date currentTime = DateUtils.getDateFromString(currentDate, "yyyy-MM-dd HH:mm:ss");

        String strCurrentDate  =  DateUtils.getStringFromDate(currentTime,"yyyy-MM-dd");
        GrundfosLog.e("strCurrentDate:"+strCurrentDate);
        // Set once a session today has been tagged UP NEXT, so only the first session today that
        // starts after the current time gets that tag and later ones get UPCOMING.
        boolean isUpnext=false;

        for (int i = 0; i < response.getData().size(); i++) {
            AgendaData agendaData = response.getData().get(i);
            for (int j = 0; j < agendaData.getSessionDetails().size(); j++) {
                SessionDetail sessionDetail = agendaData.getSessionDetails().get(j);


                // A session is kept unless the branch for past sessions on other days drops it;
                // sessions missing a start or end time, or whose times do not parse, are kept with
                // no indicator set.
                boolean isSessionAdded=true;

                if(!TextUtils.isNullOrEmpty(sessionDetail.getStartTime()) && !TextUtils.isNullOrEmpty(sessionDetail.getEndTime())){

                    // Session times carry only the clock time, so each is joined to the day's date
                    // and parsed with "yyyy-MM-dd HH:mm".
                    String startTime = agendaData.getDate() + " " +
                            sessionDetail.getStartTime();
                    String endTime = agendaData.getDate() + " " +
                            sessionDetail.getEndTime();

                    Date startDate = DateUtils.getDateFromString(startTime,"yyyy-MM-dd HH:mm");
                    Date endDate = DateUtils.getDateFromString(endTime,"yyyy-MM-dd HH:mm");

                    if(startDate!=null && endDate!=null){

                        //session on the current day

                        if(agendaData.getDate().equalsIgnoreCase(strCurrentDate)) {
                            // NOW covers start <= current < end, so a session ending exactly at
                            // the current time falls to EARLIER. Example at 10:30 with sessions
                            // 09:00-10:00, 10:00-11:00, 11:00-12:00 and 13:00-14:00: EARLIER, NOW,
                            // UP NEXT, UPCOMING, and currentPosition becomes 1.
                            if (currentTime.equals(startDate) || (currentTime.after(startDate)
                                    && currentTime.before(endDate))) {
                                // homeModels.size() is the index this session gets when it is
                                // added below; only the first qualifying session sets it.
                                if(currentPosition<0){
                                    currentPosition = homeModels.size();
                                }
                                sessionDetail.setTimeIndicator("NOW");

                            }else {

                                //Checking Upnext
                                if(startDate.after(currentTime)){
                                    if(!isUpnext) {
                                        isUpnext = true;
                                        if(currentPosition<0){
                                            currentPosition = homeModels.size();
                                        }
                                        sessionDetail.setTimeIndicator("UP NEXT");
                                    }else{
                                        if(currentPosition<0){
                                            currentPosition = homeModels.size();
                                        }
                                        sessionDetail.setTimeIndicator("UPCOMING");
                                    }


                                }else{
                                    // Past sessions of the current day stay in the list, unlike
                                    // those of other days.
                                    sessionDetail.setTimeIndicator("EARLIER");
                                }


                            }

                        }else{

                            // For other days the test is against the full current timestamp, so
                            // every session of a later day is UPCOMING and every session of an
                            // earlier day is EARLIER.
                            if (startDate.after(currentTime)) {
                                if(currentPosition<0){
                                    currentPosition = homeModels.size();
                                }
                                sessionDetail.setTimeIndicator("UPCOMING");

                            }else {
                                sessionDetail.setTimeIndicator("EARLIER");
                                // past sessions of other days are kept only for the last day when nothing is current yet
                                if(!(i==response.getData().size()-1 && currentPosition<0)){
                                    isSessionAdded=false;
                                }

                            }
                        }
                    }

                }

                if(isSessionAdded){
                    // The indicator was set on the response's own SessionDetail, so the response
                    // objects carry the tags as well.
                    HomeModel homeModel = new HomeModel(sessionDetail,agendaData.getDate());
                    homeModels.add(homeModel);
                }



            }
        }


        return homeModels;
    }

    /**
     * Meaningful only for the list from the latest prepareHomeData call on the shared instance.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Overwrites the shared position; the next prepareHomeData call resets it to -1.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    /**
     * Returns the index of the day to show first: the first day in list order that is today or
     * starts after the current time, else the last day. Example: yesterday, today, tomorrow gives
     * 1; three past days give 2; an empty list gives -1.
     */
    public int agendaDateSelection(AgendaResponse response, String currentDate) {
        Date currentTime = DateUtils.getDateFromString(currentDate, "yyyy-MM-dd HH:mm:ss");

        String strCurrentDate  =  DateUtils.getStringFromDate(currentTime,"yyyy-MM-dd");
        GrundfosLog.e("strCurrentDate:"+strCurrentDate);

        int selectedDate=-1;
        for (int i = 0; i < response.getData().size(); i++) {
            AgendaData agendaData = response.getData().get(i);

            // A date-only parse, so a later day counts as ahead of currentTime while today's date
            // is caught by the text match.
            Date startDate = DateUtils.getDateFromString(agendaData.getDate(),"yyyy-MM-dd");

            if(agendaData.getDate().equalsIgnoreCase(strCurrentDate)){
                // The selectedDate<0 checks keep the first match, so later days never replace it.
                if(selectedDate<0){
                    selectedDate=i;
                }
            }else{
                if(startDate.after(currentTime) && selectedDate<0){
                    selectedDate=i;
                }
            }

        }

        if(selectedDate<0){
            selectedDate = response.getData().size()-1;
        }

        return selectedDate;
    }

    /**
     * Returns true only when the bookmark change may go ahead. Otherwise it shows a dialog and
     * returns false. isBookmark true means the user wants to add the bookmark; adding to a full
     * session is always refused, and isStrict refuses removing one from a full session too.
     */
    public boolean checkBookmarkSession(AppCompatActivity activity,SessionDetail sessionDetail,
                                        boolean isBookmark,List<Message> alertData,boolean isStrict){

        // Empty defaults; in the expired case they stay unused unless alertData supplies the text.
        String title="";
        String message = "";

        // An expired session refuses both adding and removing. Its dialog appears only when
        // alertData holds exactly six messages, using entry 4; otherwise false is returned with no
        // dialog.
        if(sessionDetail.isSessionExpired()){
            if(alertData.size() == 6){
                title = alertData.get(4).getText1();
                message = alertData.get(4).getText2();

                GrunfosCustomAlertDialog.newInstance(
                        title,
                        message,
                        null,
                        true,
                        "",
                        "","").show(activity.getSupportFragmentManager(),"BookMark");
            }

            return false;

        }

        // Removal checks run in a fixed order and the first match decides: compulsory, full (only
        // with isStrict), permanent, then not deselectable.
        if(!isBookmark){

            // Resource text is the default, replaced by entry 3 when alertData has exactly six
            // entries; the full-capacity checks use entry 2 the same way.
            if(sessionDetail.getCompulsorySession().equalsIgnoreCase(activity.getString(R.string.trueStr))){
                title = activity.getString(R.string.error);
                message = activity.getString(R.string.alertCompulsory);

                if(alertData.size() == 6){
                    title = alertData.get(3).getText1();
                     message = alertData.get(3).getText2();

                }

                GrunfosCustomAlertDialog.newInstance(title,message, null, true, "", "", "").show(activity.getSupportFragmentManager(), "BookMark");
                return false;
            }else   if (sessionDetail.getCapacity().equalsIgnoreCase("full") && isStrict) {

                title = activity.getString(R.string.error);
                message = activity.getString(R.string.alertFull);

                if(alertData.size() == 6){
                    title = alertData.get(2).getText1();
                    message = alertData.get(2).getText2();

                }

                //checkCapacity
                GrunfosCustomAlertDialog.newInstance(title, message,
                        null, true, "", "", "").show(activity.getSupportFragmentManager(), "BookMark");
                return false;

            }else if(sessionDetail.getPermanentSession().equalsIgnoreCase("yes")){

                // A session marked permanent ("yes", any case) cannot be removed; this message
                // always comes from resources.
                GrunfosCustomAlertDialog.newInstance(
                        activity.getString(R.string.error),
                        activity.getString(R.string.alertPermanent),
                        null,
                        true,
                        "",
                        "","").show(activity.getSupportFragmentManager(),"BookMark");
                return false;
            }else if(sessionDetail.getDeselectSession().equalsIgnoreCase("false")){
                //check group  information
                if(sessionDetail.getGroupDetails().size()>0){
                    // A session that cannot be deselected refuses removal whether or not it has a
                    // group, but this dialog appears only when group details exist, and it passes
                    // the first group's name for both format arguments.
                    GrunfosCustomAlertDialog.newInstance(
                            activity.getString(R.string.error),
                            String.format(activity.getString(R.string.alertGroup),sessionDetail.getGroupDetails().get(0).getGroupName(),
                                    sessionDetail.getGroupDetails().get(0).getGroupName()),
                            null,
                            true,
                            "",
                            "","").show(activity.getSupportFragmentManager(),"BookMark");
                }


                return false;
            }

        }else{

            // When adding, only capacity is checked; compulsory, permanent and deselect flags do
            // not matter.
            if(sessionDetail.getCapacity().equalsIgnoreCase("full")){
                title = activity.getString(R.string.error);
                message = activity.getString(R.string.alertFull);

                if(alertData.size() == 6){
                     title = alertData.get(2).getText1();
                    message = alertData.get(2).getText2();

                }

                //checkCapacity
                GrunfosCustomAlertDialog.newInstance(
                        title,
                        message,
                        null,
                        true,
                        "",
                        "","").show(activity.getSupportFragmentManager(),"BookMark");
                return false;
            }

        }


        // Reached when no check refused, e.g. adding to a session whose capacity is not "full", or
        // removing one that is not compulsory, not permanent, can be deselected and, with
        // isStrict, is not full.
        return true;
    }

    /**
     * Call Bookmark API
     */


    public void callBookmarkApi(BaseActivity activity,int sessionId,boolean isBookmark,AgendaBookMarkListener agendaBookMarkListener) {
        // Without connectivity only a toast is shown and the listener is never called.
        if (DeviceUtils.isInternetConnectivity(activity)) {
            if (isBookmark) {
                // The session id is sent as decimal text, together with the registration number
                // and the session label resource.
                activity.getApiInterface().updateBookmark(activity.getRegNo(), activity.getString(R.string.sessionLabel), sessionId + "").
                        enqueue(new Callback<BookmarkResponse>() {
                            @Override
                            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                                BookmarkResponse bookmarkResponse = response.body();
                                // Success needs a body whose success field equals 1. Any other
                                // body, or a null body from an HTTP error, goes to
                                // onBookMarkFailed, which can therefore receive null.
                                if (bookmarkResponse != null && bookmarkResponse.getSuccess().equals(1)) {



                                    agendaBookMarkListener.onBookMarkApi(bookmarkResponse,true);

                                    // The listener runs before local storage changes. The bookmark
                                    // is stored only when messageId is empty or "-1", so a
                                    // response with any other message id leaves local storage as
                                    // it was.
                                    if(TextUtils.isNullOrEmpty(bookmarkResponse.getMessageId()) || bookmarkResponse.getMessageId().equalsIgnoreCase("-1")){
                                        activity.getHomeViewModel().updateBookmark(bookmarkResponse,String.valueOf(sessionId));
                                    }

                                } else {
                                    agendaBookMarkListener.onBookMarkFailed(bookmarkResponse);

                                }
                            }

                            @Override
                            public void onFailure(Call<BookmarkResponse> call, Throwable t) {
                                // A network or conversion failure calls onBookMarkApi with null
                                // rather than onBookMarkFailed; the flag tells the listener which
                                // action it was.
                                agendaBookMarkListener.onBookMarkApi(null,true);
                            }
                        });

            } else {
                activity.getApiInterface().deleteBookmark(activity.getRegNo(),
                        sessionId+"", activity.getString(R.string.sessionLabel)).enqueue(new Callback<BookmarkResponse>() {
                    @Override
                    public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                        BookmarkResponse bookmarkResponse = response.body();
                        if (bookmarkResponse != null && bookmarkResponse.getSuccess().equals(1)) {


                            agendaBookMarkListener.onBookMarkApi(bookmarkResponse,false);

                            // Unlike adding, a successful delete always updates local storage,
                            // with no messageId check.
                            activity.getHomeViewModel().deleteBookmarkUpdate(bookmarkResponse,String.valueOf(sessionId));


                        } else {
                            agendaBookMarkListener.onBookMarkFailed(bookmarkResponse);

                        }
                    }

                    @Override
                    public void onFailure(Call<BookmarkResponse> call, Throwable t) {
                        // As for adding, a transport failure reaches onBookMarkApi with a null
                        // response, here with false.
                        agendaBookMarkListener.onBookMarkApi(null,false);

                    }
                });
            }


        } else {
            DeviceUtils.showToastMessage(activity, activity.getString(R.string.internet_connection_is_required));
        }
    }

    /**
     * Moves a group booking from previousSessionId to selectedSessionId in one request; with no
     * earlier choice in the group (a negative previousSessionId) selectedSessionId is sent as the
     * previous one. previousPosition and position are not sent.
     */
    public void callGroupBookmarkApi(BaseActivity activity,int previousSessionId, int selectedSessionId, final int previousPosition, int position,AgendaGroupBookMarkListener agendaGroupBookMarkListener){

        // Same connectivity rule as callBookmarkApi: no network means a toast and no listener
        // call.
        if (DeviceUtils.isInternetConnectivity(activity)) {


                activity.getApiInterface().updateGroupBookmark(activity.getRegNo(),
                        activity.getString(R.string.sessionLabel), (previousSessionId >= 0 ? previousSessionId : selectedSessionId) + "",
                        selectedSessionId+"").
                        enqueue(new Callback<BookmarkResponse>() {
                            @Override
                            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                                BookmarkResponse bookmarkResponse = response.body();
                                if (bookmarkResponse != null && bookmarkResponse.getSuccess().equals(1)) {


                                    agendaGroupBookMarkListener.onBookMarkApi(bookmarkResponse);

                                    // Under the same messageId rule as a single bookmark, the new
                                    // session is stored and the previous one is removed from local
                                    // storage; a negative previousSessionId is passed to the
                                    // delete as that negative number in text.
                                    if(TextUtils.isNullOrEmpty(bookmarkResponse.getMessageId()) || bookmarkResponse.getMessageId().equalsIgnoreCase("-1")){
                                        activity.getHomeViewModel().updateBookmark(bookmarkResponse,String.valueOf(selectedSessionId));
                                        activity.getHomeViewModel().deleteBookmarkId(String.valueOf(previousSessionId));
                                    }

                                } else {
                                    agendaGroupBookMarkListener.onBookMarkFailed(bookmarkResponse);

                                }
                            }

                            @Override
                            public void onFailure(Call<BookmarkResponse> call, Throwable t) {
                                // A transport failure reaches onBookMarkApi with null, not
                                // onBookMarkFailed.
                                agendaGroupBookMarkListener.onBookMarkApi(null);
                            }
                        });

        } else {
            DeviceUtils.showToastMessage(activity, activity.getString(R.string.internet_connection_is_required));
        }
    }



    /**
     * Finds the first bookmarked session whose first group entry has the given group id. It
     * returns that session's id and its index in sessionDetailList, or -1 for both when none
     * matches; only group entry 0 of each session is checked.
     */
    public AgendaGroupModel getPreviousGroupSelection(List<SessionDetail> sessionDetailList, int groupId) {
        int selectedPosition=-1;
        int sessionId=-1;
        for (int i = 0; i < sessionDetailList.size(); i++) {
            if(((sessionDetailList.get(i).getGroupDetails().size()>0)&&(
                    sessionDetailList.get(i).getGroupDetails().get(0).getGroupId().equals(groupId))) && (sessionDetailList.get(i).getBookMarked())){
                selectedPosition = i;
                sessionId  = sessionDetailList.get(i).getSessionId();
                break;
            }
        }

        return new AgendaGroupModel(sessionId,selectedPosition);
    }

    /**
     * Same search over home rows; the returned position indexes homeModels, not a single day's
     * session list.
     */
    public AgendaGroupModel getPreviousGroupSelection(int groupId, List<HomeModel> homeModels) {
        int selectedPosition=-1;
        int sessionId=-1;
        for (int i = 0; i < homeModels.size(); i++) {
            if(((homeModels.get(i).getSessionDetail().getGroupDetails().size()>0)&&(
                    homeModels.get(i).getSessionDetail().getGroupDetails().get(0).getGroupId().equals(groupId))) && (homeModels.get(i).getSessionDetail().getBookMarked())){
                selectedPosition = i;
                sessionId  = homeModels.get(i).getSessionDetail().getSessionId();
                break;
            }
        }

        return new AgendaGroupModel(sessionId,selectedPosition);
    }


    /**
     * checking current user type access details
     */
    public boolean checkMultipleUserAccess(String sessionAccessType, String userType){
        // userType may list several types separated by commas; each is trimmed, and access is
        // granted if any one matches. Example: access "Dealer, Staff" with user "guest, staff"
        // gives true through "staff". A single userType is passed on untrimmed.
        if(userType.contains(",")){
            String[] userTypes = TextUtils.splitString(userType,",");
            for (String user:userTypes) {
                if(checkSessionAccess(sessionAccessType,user.trim())){
                    return true;
                }
            }
        }else{
            if(checkSessionAccess(sessionAccessType,userType)){
                return true;
            }
        }

        return false;
    }

    private boolean checkSessionAccess(String sessionAccessType,String userType){

        // Each listed access type is trimmed and compared ignoring case; a single access type is
        // compared as it stands, so surrounding spaces make the match fail.
        if(sessionAccessType.contains(",")){
            String[] userTypes = TextUtils.splitString(sessionAccessType,",");
            for (String accessType:userTypes) {
                if(accessType.trim().equalsIgnoreCase(userType)){
                    return true;
                }
            }
        }else{
            if(sessionAccessType.equalsIgnoreCase(userType)){
                return true;
            }
        }

        return false;
    }



    /**
     * Assigning grey to all same time slot and assigning top priority to for previous selected session
     * Deleting bookmark or webinar
     * @param activity
     * @param sessionDetailList
     * @param position
     */
    public void updatedSelectedSession(BaseActivity activity, List<SessionDetail> sessionDetailList, int position,boolean shouldGrey) {
        // Sessions with the same start time must sit next to each other, because the loop stops at
        // the first different start time once another session in that slot has been handled.
        SessionDetail session =  sessionDetailList.get(position);
        boolean isRemovedBookmarkOrWebinar=false;

        for (int i = 0; i < sessionDetailList.size(); i++) {

            // Rows before the slot are skipped; after the slot, the return ends the walk, so later
            // slots are untouched.
            if(!sessionDetailList.get(i).getStartTime().equalsIgnoreCase(session.getStartTime())){
                if(isRemovedBookmarkOrWebinar){
                    return;
                }
                continue;
            }

            //Different session with same start time
            if(!sessionDetailList.get(i).getSessionId().equals(session.getSessionId())){

                // Every other session in the slot gets the shouldGrey flag and loses its local
                // bookmark flag at once, before the server answers.
                sessionDetailList.get(i).setShouldBeGreyed(shouldGrey);
                isRemovedBookmarkOrWebinar=true;

                // Only sessions already bookmarked trigger a delete request; no connectivity check
                // is made here and no listener hears the outcome.
                if(sessionDetailList.get(i).getBookMarked()){
                    final int pos = i;
                    // Call Delete Bookmark API
                    activity.getApiInterface().deleteBookmark(activity.getRegNo(),
                            sessionDetailList.get(i).getSessionId()+"", activity.getString(R.string.sessionLabel)).enqueue(new Callback<BookmarkResponse>() {
                        @Override
                        public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                            BookmarkResponse bookmarkResponse = response.body();
                            if (bookmarkResponse != null && bookmarkResponse.getSuccess().equals(1)) {

                                // pos is read when the answer arrives, so the list must still hold
                                // the same session at that index.
                                activity.getHomeViewModel().deleteBookmarkId(String.valueOf(sessionDetailList.get(pos).getSessionId()));


                            } else {
                                // A refused delete is only logged; the local flag stays false.
                                GrundfosLog.e("updatedSelectedSession--"+(bookmarkResponse != null ? bookmarkResponse.getMessage() : null));

                            }
                        }

                        // A failed delete marks the session bookmarked again, as the server and the
                        // stored bookmarks still have it.
                        @Override
                        public void onFailure(Call<BookmarkResponse> call, Throwable t) {
                            sessionDetailList.get(pos).setBookMarked(true);
                        }
                    });

                }

                // Cleared after the request is queued; a failure callback can set it back to true.
                sessionDetailList.get(i).setBookMarked(false);


            } else{

                // Same Session
                sessionDetailList.get(i).setShouldBeGreyed(false);
            }
        }
    }


    /**
     * Same procedure over home rows, but slots are matched by getTime() instead of start time; a
     * delete that fails on the network sets the row's bookmark flag back.
     */
    public void updatedSelectedSessionForHome(BaseActivity activity, List<HomeModel> homeModels, int position,boolean shouldGrey) {
        SessionDetail session =  homeModels.get(position).getSessionDetail();
        boolean isRemovedBookmarkOrWebinar=false;

        for (int i = 0; i < homeModels.size(); i++) {


            // Rows must be grouped by this time text for the early return to cover a whole slot.
            if(!homeModels.get(i).getSessionDetail().getTime().equalsIgnoreCase(session.getTime())){
                if(isRemovedBookmarkOrWebinar){
                    return;
                }
                continue;
            }

            //Different session with same start time
            if(!homeModels.get(i).getSessionDetail().getSessionId().equals(session.getSessionId())){

                homeModels.get(i).getSessionDetail().setShouldBeGreyed(shouldGrey);
                isRemovedBookmarkOrWebinar=true;

                if(homeModels.get(i).getSessionDetail().getBookMarked()){
                    final int pos = i;
                    // Call Delete Bookmark API
                    activity.getApiInterface().deleteBookmark(activity.getRegNo(),
                            homeModels.get(i).getSessionDetail().getSessionId()+"", activity.getString(R.string.sessionLabel)).enqueue(new Callback<BookmarkResponse>() {
                        @Override
                        public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                            BookmarkResponse bookmarkResponse = response.body();
                            if (bookmarkResponse != null && bookmarkResponse.getSuccess().equals(1)) {

                                activity.getHomeViewModel().deleteBookmarkId(String.valueOf(homeModels.get(pos).getSessionDetail().getSessionId()));

                            } else {
                                GrundfosLog.e("updatedSelectedSession--"+(bookmarkResponse != null ? bookmarkResponse.getMessage() : null));

                            }
                        }

                        @Override
                        public void onFailure(Call<BookmarkResponse> call, Throwable t) {
                            homeModels.get(pos).getSessionDetail().setBookMarked(true);
                        }
                    });

                }

                homeModels.get(i).getSessionDetail().setBookMarked(false);


            } else{

                // Same Session
                homeModels.get(i).getSessionDetail().setShouldBeGreyed(false);
            }
        }
    }



    /**
     *Checking time slot having any bookmark selection return true if found
     */
    public boolean checkBookmarkExistForTime(List<SessionDetail> sessionDetailList,List<BookmarkTable> bookmarkTable, int position){

        // Looks at position and the rows after it while the start time stays the same; an earlier
        // row with the same start is not checked.
        String startTime = ((sessionDetailList.get(position)).getStartTime());

        for (int i = position; i < sessionDetailList.size(); i++) {
            SessionDetail sessionDetail = (sessionDetailList.get(i));

            if(startTime.equalsIgnoreCase(sessionDetail.getStartTime())){
                //Checking session is existing in bookmark table
                for (int j = 0; j < bookmarkTable.size(); j++) {
                    // A match means a bookmark row's type id equals the session id as decimal
                    // text.
                    if((bookmarkTable.get(j).getTypeId()).equals(String.valueOf(sessionDetail.getSessionId()))){
                        return true;
                    }
                }

            }else{
                // Stops at the first different start time, so rows must be ordered by start time
                // for the whole slot to be checked.
                break;
            }

        }

        return false;
    }

    /**
     * Uses the sessions' own bookmark flags instead of a bookmark table, and does not stop at a
     * different start time, so the row at position or any later row with an equal start (ignoring
     * case) counts.
     */
    public boolean checkBookmarkExistForTime(List<SessionDetail> sessionDetailList, int position) {
        String startTime = ((sessionDetailList.get(position)).getStartTime());

        for (int i = position; i < sessionDetailList.size(); i++) {
            SessionDetail sessionDetail = (sessionDetailList.get(i));

            //Checking any following session with the same start time is bookmarked
            if(startTime.equalsIgnoreCase(sessionDetail.getStartTime()) && sessionDetail.isBookMarked()){

                return true;
            }

        }

        return false;
    }

    /**
     * Convert String to tag Model
     * @return
     */
    public List<TagModel> stringToTagModel(String value){

        // Null or empty input gives an immutable empty list, so callers must not add to it.
        if(TextUtils.isNullOrEmpty(value)){
            return Collections.emptyList();
        }

        // The TypeToken keeps the element type that erasure would lose, so Gson builds TagModel
        // objects rather than maps. Malformed JSON throws JsonSyntaxException, and the text "null"
        // gives null.
        Type listType = new TypeToken<List<TagModel>>() {}.getType();
        List<TagModel> tagModels = (new Gson()).fromJson(value, listType);
        return tagModels;
    }




    /**
     * Convert tagModels to string
     */

    public String tagModelToString(List<TagModel> tagModels){
        // Gson writes a JSON array that stringToTagModel can read back; a null list is written as
        // the text "null".
        Gson gson = new Gson();
        return gson.toJson(tagModels);
    }


    /**
     * No session's greyed flag is changed here; greying for a slot is done by
     * updatedSelectedSession and updatedSelectedSessionForHome.
     */
    public boolean checkShouldBeGreyedFromTimeSlot(List<SessionDetail> webinarList, SessionDetail webinarDetail) {

        // the comparison result is not used; this always returns false
        for (SessionDetail sessionDetail: webinarList) {

            sessionDetail.getTimeSlot().equalsIgnoreCase(webinarDetail.getTimeSlot());

        }

        return false;
    }
}

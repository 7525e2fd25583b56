/*
 * Holds one agenda session as Gson decodes it from JSON with capitalized, underscore-separated
 * keys. It also holds several unmapped fields that keep their initial values until a setter
 * changes them. The nested lists attach opinion, room, group, tag, access, resource and speaker
 * records to the session. Many yes/no style values arrive as strings rather than booleans, so
 * callers compare text. The class has no logic beyond field access: each accessor reads or writes
 * exactly one field.
 */
package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SessionDetail implements Serializable {

    /**
     * Times are stored as the raw strings the server sends, never parsed here, so any sorting or
     * comparison depends on how the caller parses that format.
     */
    @SerializedName("Start_Time")
    @Expose
    private String startTime;
    @SerializedName("Time_Slot")
    @Expose
    private String timeSlot;
    @SerializedName("End_Time")
    @Expose
    private String endTime;
    @SerializedName("Time")
    @Expose
    private String time;
    @SerializedName("Session_Name")
    @Expose
    private String sessionName;
    /**
     * Boxed Integer, so a missing Session_Id stays null, and unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("Session_Id")
    @Expose
    private Integer sessionId;
    @SerializedName("Capacity")
    @Expose
    private String capacity;
    @SerializedName("Session_Description")
    @Expose
    private String sessionDescription;
    /**
     * The compulsory, permanent, deselect, disable, switch-in-group and multiple-session flags are
     * all strings. Their accepted values come from the server and are tested by callers, not here.
     */
    @SerializedName("Compulsory_Session")
    @Expose
    private String compulsorySession;
    @SerializedName("Permanent_Session")
    @Expose
    private String permanentSession;
    /**
     * Each list starts null and stays null when its key is absent from the JSON, so callers must
     * check for null before iterating rather than expect an empty list.
     */
    @SerializedName("Opinion_Details")
    @Expose
    private List<OpinionDetail> opinionDetails = null;
    @SerializedName("Room_Details")
    @Expose
    private List<RoomDetail> roomDetails = null;
    @SerializedName("Group_Details")
    @Expose
    private List<GroupDetail> groupDetails = null;
    @SerializedName("Tag_Details")
    @Expose
    private List<TagDetail> tagDetails = null;
    @SerializedName("Access_Details")
    @Expose
    private List<AccessDetail> accessDetails = null;
    @SerializedName("Deselect_Session")
    @Expose
    private String deselectSession;
    @SerializedName("Disable_Session")
    @Expose
    private String disableSession;
    @SerializedName("Switch_In_Group")
    @Expose
    private String switchInGroup;
    @SerializedName("Resources_Details")
    @Expose
    private List<ResourcesDetail> resourcesDetails = null;
    @SerializedName("Speaker_Details")
    @Expose
    private List<SpeakerDetail> speakerDetails = null;
    @SerializedName("Multiple_Session")
    @Expose
    private String hasMultipleSession;
    private boolean disableCheckBox = false;
    private boolean timeSlotAvailable = false;
    private boolean sessionExpired = false;
    /**
     * Defaults to 0 when never set, and that default cannot be told apart from a position
     * deliberately set to 0.
     */
    private int timeSlotPosition = 0;
    /**
     * timeIndicator, sessionDate and previousId start as empty strings rather than null. Their
     * setters do not check the argument, so a null can still be stored later.
     */
    private String timeIndicator = "";
    private String sessionDate = "";
    private boolean isBookMarked = false;
    private boolean shouldBeGreyed = false;
    /**
     * Unlike its unmapped neighbours, timeGroup is read from the JSON key Time_Group.
     */
    @SerializedName("Time_Group")
    @Expose
    private String timeGroup;

    private String previousId = "";


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getSessionDescription() {
        return sessionDescription;
    }

    public void setSessionDescription(String sessionDescription) {
        this.sessionDescription = sessionDescription;
    }

    public String getCompulsorySession() {
        return compulsorySession;
    }

    public void setCompulsorySession(String compulsorySession) {
        this.compulsorySession = compulsorySession;
    }

    public String getPermanentSession() {
        return permanentSession;
    }

    public void setPermanentSession(String permanentSession) {
        this.permanentSession = permanentSession;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this session's
     * data.
     */
    public List<OpinionDetail> getOpinionDetails() {
        return opinionDetails;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through this object.
     */
    public void setOpinionDetails(List<OpinionDetail> opinionDetails) {
        this.opinionDetails = opinionDetails;
    }

    public List<RoomDetail> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(List<RoomDetail> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public List<GroupDetail> getGroupDetails() {
        return groupDetails;
    }

    public void setGroupDetails(List<GroupDetail> groupDetails) {
        this.groupDetails = groupDetails;
    }

    public List<TagDetail> getTagDetails() {
        return tagDetails;
    }

    public void setTagDetails(List<TagDetail> tagDetails) {
        this.tagDetails = tagDetails;
    }

    public List<AccessDetail> getAccessDetails() {
        return accessDetails;
    }

    public void setAccessDetails(List<AccessDetail> accessDetails) {
        this.accessDetails = accessDetails;
    }

    public List<ResourcesDetail> getResourcesDetails() {
        return resourcesDetails;
    }

    public void setResourcesDetails(List<ResourcesDetail> resourcesDetails) {
        this.resourcesDetails = resourcesDetails;
    }

    public List<SpeakerDetail> getSpeakerDetails() {
        return speakerDetails;
    }

    public void setSpeakerDetails(List<SpeakerDetail> speakerDetails) {
        this.speakerDetails = speakerDetails;
    }

    public String getTimeIndicator() {
        return timeIndicator;
    }

    public void setTimeIndicator(String timeIndicator) {
        this.timeIndicator = timeIndicator;
    }

    public String getSessionDate() {
        return sessionDate;
    }

    public void setSessionDate(String sessionDate) {
        this.sessionDate = sessionDate;
    }

    public String getDeselectSession() {
        return deselectSession;
    }

    public void setDeselectSession(String deselectSession) {
        this.deselectSession = deselectSession;
    }

    /**
     * getBookMarked and isBookMarked both return the same isBookMarked field. Either name reads
     * the value written by setBookMarked.
     */
    public boolean getBookMarked() {
        return isBookMarked;
    }

    public void setBookMarked(boolean bookMarked) {
        isBookMarked = bookMarked;
    }

    public boolean isBookMarked() {
        return isBookMarked;
    }

    public String getSwitchInGroup() {
        return switchInGroup;
    }

    public void setSwitchInGroup(String switchInGroup) {
        this.switchInGroup = switchInGroup;
    }

    public boolean isShouldBeGreyed() {
        return shouldBeGreyed;
    }

    public void setShouldBeGreyed(boolean shouldBeGreyed) {
        this.shouldBeGreyed = shouldBeGreyed;
    }

    public String getHasMultipleSession() {
        return hasMultipleSession;
    }

    public void setHasMultipleSession(String hasMultipleSession) {
        this.hasMultipleSession = hasMultipleSession;
    }

    public String getDisableSession() {
        return disableSession;
    }

    public void setDisableSession(String disableSession) {
        this.disableSession = disableSession;
    }

    public boolean isDisableCheckBox() {
        return disableCheckBox;
    }

    public void setDisableCheckBox(boolean disableCheckBox) {
        this.disableCheckBox = disableCheckBox;
    }

    public boolean isTimeSlotAvailable() {
        return timeSlotAvailable;
    }

    public void setTimeSlotAvailable(boolean timeSlotAvailable) {
        this.timeSlotAvailable = timeSlotAvailable;
    }

    public int getTimeSlotPosition() {
        return timeSlotPosition;
    }

    public void setTimeSlotPosition(int timeSlotPosition) {
        this.timeSlotPosition = timeSlotPosition;
    }

    public boolean isSessionExpired() {
        return sessionExpired;
    }

    public void setSessionExpired(boolean sessionExpired) {
        this.sessionExpired = sessionExpired;
    }

    public String getTimeGroup() {
        return timeGroup;
    }

    public void setTimeGroup(String timeGroup) {
        this.timeGroup = timeGroup;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getPreviousId() {
        return previousId;
    }

    public void setPreviousId(String previousId) {
        this.previousId = previousId;
    }
}

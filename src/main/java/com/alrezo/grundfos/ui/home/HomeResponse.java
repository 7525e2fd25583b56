/*
 * Describes the home call's reply, which is also its Room row. Each Output entry holds a Success
 * flag plus one notification panel and one opinion panel. When nothing is cached,
 * HomeDetailFragment fetches this object and inserts it through HomeViewModel, then reads it back
 * as the observed row. It keeps an entry only when Success equals 1 and its subclass's getRow
 * returns a row.
 */
package com.alrezo.grundfos.ui.home;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Room table and JSON body of the home call: the latest notification and opinion panels. The output
 * list is stored through GrundfosConverters.
 */
@Entity
public class HomeResponse {

    /**
     * Room generates this key on insert. It is absent from the JSON, so a freshly parsed response
     * holds 0 until it is saved.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Null when the key is missing; once a cached row exists, HomeDetailFragment iterates it
     * directly.
     */
    @Expose
    @SerializedName("Output")
    private List<Output> output = null;

    public List<Output> getOutput() {
        return output;
    }

    public void setOutput(List<Output> output) {
        // Lets Room set the private field when it reads the row back.
        this.output = output;
    }

    /**
     * One panel pair of the home call. Success is an Integer, so a missing key stays null.
     * HomeDetailFragment compares it with Integer.valueOf(1).equals, which treats null as a
     * failure instead of throwing.
     */
    public static class Output implements Serializable {

        @Expose
        @SerializedName("Success")
        private Integer success;
        @Expose
        @SerializedName("Notification_Details")
        private NotificationDetails notificationDetails;
        @Expose
        @SerializedName("Opinion_Details")
        private OpinonDetails opinonDetails;

        public Integer getSuccess() {
            return success;
        }

        public NotificationDetails getNotificationDetails() {
            return notificationDetails;
        }

        public OpinonDetails getOpinonDetails() {
            return opinonDetails;
        }
    }

    /**
     * Notification panel of an Output entry: FontAwesome icon code, type label, message and
     * description. The date and time are kept as two separate strings.
     */
    public static class NotificationDetails implements Serializable {

        @Expose
        @SerializedName("Notification_Icon")
        private String notificationIcon;
        @Expose
        @SerializedName("Type")
        private String type;
        @Expose
        @SerializedName("Notification_Message")
        private String notificationMessage;
        @Expose
        @SerializedName("Notification_Description")
        private String notificationDescription;
        @Expose
        @SerializedName("Notification_Date")
        private String notificationDate;
        @Expose
        @SerializedName("Notification_Time")
        private String notificationTime;

        public String getNotificationIcon() {
            return notificationIcon;
        }

        public String getType() {
            return type;
        }

        public String getNotificationMessage() {
            return notificationMessage;
        }

        public String getNotificationDescription() {
            return notificationDescription;
        }

        public String getNotificationDate() {
            return notificationDate;
        }

        public String getNotificationTime() {
            return notificationTime;
        }
    }

    /**
     * Opinion panel of an Output entry: icon code, type, name, description and two message texts,
     * all kept as raw strings.
     */
    public static class OpinonDetails implements Serializable {

        @Expose
        @SerializedName("Opinion_Icon")
        private String opinionIcon;
        @Expose
        @SerializedName("Opinion_Type")
        private String opinionType;
        @Expose
        @SerializedName("Opinion_Name")
        private String opinionName;
        @Expose
        @SerializedName("Opinion_Description")
        private String opinionDescription;
        @Expose
        @SerializedName("Opinion_Message1")
        private String opinionMessage1;
        @Expose
        @SerializedName("Opinion_Message2")
        private String opinionMessage2;

        public String getOpinionIcon() {
            return opinionIcon;
        }

        public String getOpinionType() {
            return opinionType;
        }

        public String getOpinionName() {
            return opinionName;
        }

        public String getOpinionDescription() {
            return opinionDescription;
        }

        public String getOpinionMessage1() {
            return opinionMessage1;
        }

        public String getOpinionMessage2() {
            return opinionMessage2;
        }
    }
}

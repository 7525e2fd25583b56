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

    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("Output")
    @Expose
    private List<Output> output = null;

    public List<Output> getOutput() { return output; }

    public void setOutput(List<Output> output) { this.output = output; }

    public static class Output implements Serializable {

        @SerializedName("Success")
        @Expose
        private Integer success;
        @SerializedName("Notification_Details")
        @Expose
        private NotificationDetails notificationDetails;
        @SerializedName("Opinion_Details")
        @Expose
        private OpinonDetails opinonDetails;

        public Integer getSuccess() { return success; }

        public NotificationDetails getNotificationDetails() { return notificationDetails; }

        public OpinonDetails getOpinonDetails() { return opinonDetails; }
    }

    public static class NotificationDetails implements Serializable {

        @SerializedName("Notification_Icon")
        @Expose
        private String notificationIcon;
        @SerializedName("Type")
        @Expose
        private String type;
        @SerializedName("Notification_Message")
        @Expose
        private String notificationMessage;
        @SerializedName("Notification_Description")
        @Expose
        private String notificationDescription;
        @SerializedName("Notification_Date")
        @Expose
        private String notificationDate;
        @SerializedName("Notification_Time")
        @Expose
        private String notificationTime;

        public String getNotificationIcon() { return notificationIcon; }

        public String getType() { return type; }

        public String getNotificationMessage() { return notificationMessage; }

        public String getNotificationDescription() { return notificationDescription; }

        public String getNotificationDate() { return notificationDate; }

        public String getNotificationTime() { return notificationTime; }
    }

    public static class OpinonDetails implements Serializable {

        @SerializedName("Opinion_Icon")
        @Expose
        private String opinionIcon;
        @SerializedName("Opinion_Type")
        @Expose
        private String opinionType;
        @SerializedName("Opinion_Name")
        @Expose
        private String opinionName;
        @SerializedName("Opinion_Description")
        @Expose
        private String opinionDescription;
        @SerializedName("Opinion_Message1")
        @Expose
        private String opinionMessage1;
        @SerializedName("Opinion_Message2")
        @Expose
        private String opinionMessage2;

        public String getOpinionIcon() { return opinionIcon; }

        public String getOpinionType() { return opinionType; }

        public String getOpinionName() { return opinionName; }

        public String getOpinionDescription() { return opinionDescription; }

        public String getOpinionMessage1() { return opinionMessage1; }

        public String getOpinionMessage2() { return opinionMessage2; }
    }
}

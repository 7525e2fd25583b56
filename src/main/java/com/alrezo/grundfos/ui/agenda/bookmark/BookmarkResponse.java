/*
 * Gson fills these fields from a JSON reply, matching each field to the key in its
 * @SerializedName, and the getters and setters only pass the values through. Integer wrappers and
 * lists stay null when a key is absent.
 */
package com.alrezo.grundfos.ui.agenda.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarkResponse {

    @SerializedName("Output")
    @Expose
    private Integer output;

    @SerializedName("Success")
    @Expose
    private Integer success;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Message_Id")
    @Expose
    private String messageId;

    /**
     * Filled from the "Overlap_Id" key rather than the field name, so renaming the field is
     * harmless but changing the key string breaks the mapping.
     */
    @SerializedName("Overlap_Id")
    @Expose
    private List<Integer> overlapId;

    /**
     * Filled from "Overlap_Id1"; the field name shares nothing with the key, so only the
     * annotation links them.
     */
    @SerializedName("Overlap_Id1")
    @Expose
    private List<Integer> previousOverlapId;

    public Integer getOutput() {
        return output;
    }

    public void setOutput(Integer output) {
        this.output = output;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public List<Integer> getOverlapId() {
        return overlapId;
    }

    public void setOverlapId(List<Integer> overlapId) {
        this.overlapId = overlapId;
    }

    public List<Integer> getPreviousOverlapId() {
        return previousOverlapId;
    }

    public void setPreviousOverlapId(List<Integer> previousOverlapId) {
        this.previousOverlapId = previousOverlapId;
    }
}

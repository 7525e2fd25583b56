/*
 * Room type converters that store lists of AgendaData, Output, ProfileOutput, HomeResponse.Output
 * and Message as JSON text columns using Gson, with one to/form pair per element type. Room picks
 * a pair by its declared parameter and return types, so each pair must stay an exact inverse for
 * the same list type.
 */
package com.alrezo.grundfos.database;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.Message;
import com.alrezo.grundfos.ui.home.HomeResponse;
import com.alrezo.grundfos.ui.home.menu.Output;
import com.alrezo.grundfos.ui.home.profile.ProfileOutput;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class GrundfosConverters {
    @TypeConverter
    public static List<AgendaData> toAgendaData(String value) {
        // A NULL column reads back as an immutable empty list, so callers get no null but cannot
        // add to the result.
        if (value == null) {
            return Collections.emptyList();
        } else {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // List.class alone loses to erasure. Without it Gson would build maps instead of
            // AgendaData objects.
            Type listType = new TypeToken<List<AgendaData>>() {
            }.getType();
            Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException here.
            return gson.fromJson(value, listType);
        }
    }

    @TypeConverter
    public static String formAgendaData(List<AgendaData> list) {
        Gson gson = new Gson();
        // Gson writes a null list as the text "null", which the matching reader turns back into
        // null rather than an empty list.
        return gson.toJson(list);
    }


    /**
     * The remaining pairs repeat this pattern for their own element types.
     */
    @TypeConverter
    public static List<Output> toOutputData(String value) {
        if (value == null) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<Output>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(value, listType);
        }
    }

    @TypeConverter
    public static String formOutputData(List<Output> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    @TypeConverter
    public static List<ProfileOutput> toProfileOutputData(String value) {
        if (value == null) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<ProfileOutput>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(value, listType);
        }
    }

    @TypeConverter
    public static String formProfileOutputData(List<ProfileOutput> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    @TypeConverter
    public static List<HomeResponse.Output> toHomeOutputData(String value) {
        if (value == null) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<HomeResponse.Output>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(value, listType);
        }
    }

    @TypeConverter
    public static String formHomeOutputData(List<HomeResponse.Output> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    @TypeConverter
    public static List<Message> toAgendaMessage(String value) {
        if (value == null) {
            return Collections.emptyList();
        } else {
            Type listType = new TypeToken<List<Message>>() {
            }.getType();
            Gson gson = new Gson();
            return gson.fromJson(value, listType);
        }
    }

    @TypeConverter
    public static String formAgendaMessage(List<Message> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }
}

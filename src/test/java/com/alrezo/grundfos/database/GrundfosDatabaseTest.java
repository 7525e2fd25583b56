/*
 * Checks the app's Room database through the agenda view model and the converters. Two agendas are
 * inserted in turn; afterwards the table must hold one row with the second agenda's content under
 * the first row's id. The converters must accept missing lists. The base class gives every test a
 * fresh database.
 */
package com.alrezo.grundfos.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.ui.agenda.AgendaViewModel;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.google.gson.Gson;

import org.junit.Test;

/** The database as the app builds it: the cached agenda's upsert and the converters' missing lists. */
public class GrundfosDatabaseTest extends AppTest {
    private static final Gson GSON = new Gson();

    /**
     * Builds the agenda from JSON with Gson, so the data passes through the same serialized field
     * names as a server answer. Only the update time and the single session's name vary between
     * calls.
     */
    private static AgendaResponse agenda(String updated, String session) {
        return GSON.fromJson("{\"Last_Updated_Time\":\"" + updated + "\",\"Show_Popup\":\"true\",\"data\":[{\"Date\":\"2019-03-01\","
                + "\"Session_Details\":[{\"Session_Id\":101,\"Session_Name\":\"" + session + "\"}]}],"
                + "\"message\":[{\"Id\":1,\"Text1\":\"Added\",\"Text2\":\"Now in My Agenda\"}]}", AgendaResponse.class);
    }

    @Test
    public void agendaUpsertKeepsOneRowWithTheNewestAgenda() {
        AgendaViewModel viewModel = new AgendaViewModel((Application) context());
        viewModel.insertAgendaResponse(agenda("06:00:00", "Welcome keynote"));
        // The insert runs on a background task, so settle waits for it before the id is read.
        settle();
        int id = room(db -> db.getAgendaDao().getAgendaResponse().getId());

        viewModel.insertAgendaResponse(agenda("07:00:00", "Closing keynote"));
        settle();
        AgendaResponse cached = room(db -> db.getAgendaDao().getAgendaResponse());
        // A raw SQL count catches a second row that the DAO's single-agenda getter would not show.
        assertEquals(1, (int) room(db -> {
            try (Cursor cursor = db.query("select * from AgendaResponse", null)) {
                return cursor.getCount();
            }
        }));
        assertEquals(id, cached.getId());
        assertEquals("07:00:00", cached.getLastUpdatedTime());
        assertEquals("2019-03-01", cached.getData().get(0).getDate());
        assertEquals("Closing keynote", cached.getData().get(0).getSessionDetails().get(0).getSessionName());
        assertEquals("Now in My Agenda", cached.getMessage().get(0).getText2());
    }

    @Test
    public void convertersTakeMissingLists() {
        // A null JSON list gives an empty agenda list, while a null message list comes back out as
        // null after the round trip.
        assertTrue(GrundfosConverters.toAgendaData(null).isEmpty());
        assertNull(GrundfosConverters.toAgendaMessage(GrundfosConverters.formAgendaMessage(null)));
    }
}

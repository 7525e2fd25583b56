/*
 * Builds small in-memory agendas and checks how AgendaHelper.prepareHomeData tags each session
 * card against a server time string, and which index getCurrentPosition reports afterwards. The
 * helpers session, day and agenda assemble SessionDetail, AgendaData and AgendaResponse objects.
 * The tags helper flattens the returned HomeModel list into id=indicator pairs, so a whole result
 * is compared in one assertion.
 */
package com.alrezo.grundfos.ui.agenda;

import static org.junit.Assert.assertEquals;

import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.home.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The NOW / UP NEXT / UPCOMING / EARLIER rules of prepareHomeData at their boundaries. */
@RunWith(RobolectricTestRunner.class)
public class AgendaHelperTest {

    /**
     * Sets only the id and the start and end times; every other SessionDetail field keeps its
     * default.
     */
    private static SessionDetail session(int id, String start, String end) {
        SessionDetail s = new SessionDetail();
        s.setSessionId(id);
        s.setStartTime(start);
        s.setEndTime(end);
        return s;
    }

    private static AgendaData day(String date, SessionDetail... sessions) {
        AgendaData d = new AgendaData();
        d.setDate(date);
        // Copying into an ArrayList hands prepareHomeData a resizable list rather than the
        // fixed-size view that Arrays.asList returns.
        d.setSessionDetails(new ArrayList<>(Arrays.asList(sessions)));
        return d;
    }

    private static AgendaResponse agenda(AgendaData... days) {
        AgendaResponse r = new AgendaResponse();
        r.setData(Arrays.asList(days));
        return r;
    }

    /**
     * Each card becomes id=indicator followed by a space, and trim drops only the last space, so
     * an untagged card reads as "8=" in the middle of the string.
     */
    private static String tags(List<HomeModel> cards) {
        StringBuilder b = new StringBuilder();
        for (HomeModel m : cards) {
            b.append(m.getSessionDetail().getSessionId()).append('=').append(m.getSessionDetail().getTimeIndicator()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void todaysSessionsAreTaggedAroundTheServerTime() {
        AgendaHelper helper = AgendaHelper.newInstance();
        // The server time falls on the middle day, so the first day lies wholly in the past and
        // the last day wholly in the future.
        List<HomeModel> cards = helper.prepareHomeData(agenda(
                day("2019-03-04", session(1, "13:00", "14:00")),
                day("2019-03-05",
                        session(2, "09:00", "10:00"),
                        session(3, "11:10", "12:10"),   // ends exactly now: not NOW
                        session(4, "12:00", "12:30"),   // a 12:xx session running now
                        session(5, "12:10", "13:00"),   // starts exactly now: NOW
                        session(6, "12:45", "13:30"),   // first later one today
                        session(7, "14:00", "15:00"),
                        session(8, "", "")),
                day("2019-03-06", session(9, "09:00", "10:00"))), "2019-03-05 12:10:00");
        // past sessions of an earlier day are dropped; sessions without times get no tag
        assertEquals("2=EARLIER 3=EARLIER 4=NOW 5=NOW 6=UP NEXT 7=UPCOMING 8= 9=UPCOMING", tags(cards));
        // Session 1 is dropped, so cards 2, 3 and 4 sit at indices 0, 1 and 2, and the position
        // lands on card 4, the first NOW card.
        assertEquals(2, helper.getCurrentPosition());
    }

    @Test
    public void afterTheLastDayOnlyItsEarlierSessionsStay() {
        AgendaHelper helper = AgendaHelper.newInstance();
        List<HomeModel> cards = helper.prepareHomeData(agenda(
                day("2019-03-04", session(1, "09:00", "10:00")),
                day("2019-03-05", session(2, "12:15", "13:15"))), "2019-03-06 08:00:00");
        // The server date lies after every agenda day, so the first day disappears and the last
        // day keeps its session tagged EARLIER.
        assertEquals("2=EARLIER", tags(cards));
        // With no NOW or UP NEXT card, the position is -1.
        assertEquals(-1, helper.getCurrentPosition());
        // shortly after midnight a 12:15 session is still to come, not running
        cards = helper.prepareHomeData(agenda(day("2019-03-05", session(2, "12:15", "13:15"))), "2019-03-05 00:20:00");
        assertEquals("2=UP NEXT", tags(cards));
        // With no NOW card, the position falls on the UP NEXT card at index 0.
        assertEquals(0, helper.getCurrentPosition());
    }
}

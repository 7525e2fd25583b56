/*
 * Wraps the app's GrundfosDatabase for the home screen: reads return LiveData straight from the
 * DAOs, while every write except clearAllDb is handed to an AsyncTask subclass so the DAO calls
 * run off the calling thread. Server responses for bookmarks and full sessions are stored by
 * emptying their table and inserting the fresh list, while home data is inserted only once.
 * Bookmark changes rewrite the registered, greyed and previous-id values of a chosen session and
 * of the sessions listed as overlapping it, so observers of the bookmark LiveData pick up the new
 * state. Each task is fire-and-forget: nothing reports back to the caller when it finishes.
 */
package com.alrezo.grundfos.ui.home;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.alrezo.grundfos.database.BookmarkSessionDao;
import com.alrezo.grundfos.database.FullSessionDao;
import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkSessionResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFull;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFullResponse;
import com.alrezo.grundfos.ui.utils.GrundfosLog;

import java.util.ArrayList;
import java.util.List;

public class HomeRepository {
    private HomeDao homeDao;
    private GrundfosDatabase database;
    private BookmarkSessionDao bookmarkSessionDao;
    private FullSessionDao fullSessionDao;
    /**
     * All DAOs come from the one database instance obtained from the application, so the tasks
     * below work on the same tables that the returned LiveData observes.
     */
    public HomeRepository(Application application) {
        database = GrundfosDatabase.getDatabase(application);
        homeDao = database.getHomeDao();
        bookmarkSessionDao = database.getBookmarkSessionDao();
        fullSessionDao = database.getFullSessionDao();
    }

    LiveData<HomeResponse> getHomeData() {
        return homeDao.getHomeDataLiveData();
    }

    /**
     * Queues the write; the stored home data only changes if none exists yet, as
     * InsertHomeResponse checks.
     */
    public void insertHomeResponse(HomeResponse homeResponse) {
        new InsertHomeResponse().execute(homeResponse);
    }


    /**
     * Replaces the whole bookmark table in the background; a null response leaves the table as it
     * was.
     */
    public void insertBookmarkResponse(BookmarkSessionResponse bookmarkSessionResponse) {
        new InsertBookmarkSession().execute(bookmarkSessionResponse);
    }

    /**
     * Same replace-all pattern for full sessions: the table is emptied, then refilled from
     * getSessionFullList(), and a null response changes nothing.
     */
    public void insertSessionFullResponse(SessionFullResponse sessionFullResponse) {
        new InsertSessionFull().execute(sessionFullResponse);
    }

    public LiveData<List<BookmarkTable>> getBookMarkSession(){
        return bookmarkSessionDao.getBookmarkSessionLiveData();
    }

    public LiveData<List<SessionFull>> getSessionFull(){
        return fullSessionDao.getSessionFullLiveData();
    }


    /**
     * Clears the home, agenda, bookmark, leaderboard count, NCount, profile and menu tables in
     * that order, calling the DAOs directly on the calling thread rather than through an
     * AsyncTask.
     */
    public void clearAllDb() {
        homeDao.deleteAll();
        database.getAgendaDao().deleteAll();
        database.getBookmarkSessionDao().deleteBookmarkTable();
        database.getLeaderboardCountDao().deleteAll();
        database.getNCountDao().deleteAll();
        database.getProfileDao().deleteAll();
        database.getMenuDao().deleteAll();
    }



    /**
     * Inserts only when getHomeData() returns null, so the first stored response stays and later
     * ones are dropped rather than replacing it.
     */
    private class InsertHomeResponse extends AsyncTask<HomeResponse, Void, Void> {
        @Override
        protected Void doInBackground(HomeResponse... homeResponse) {
            if (homeDao.getHomeData() == null)
                homeDao.insertHomeResponse(homeResponse[0]);
            return null;
        }
    }

    private class InsertBookmarkSession extends AsyncTask<BookmarkSessionResponse, Void, Void> {
        @Override
        protected Void doInBackground(BookmarkSessionResponse... bookmarkSessionResponse) {
            BookmarkSessionResponse bookmarkSessionResponse1 = bookmarkSessionResponse[0];
            if (bookmarkSessionResponse1 != null){
                // Deleting before inserting makes the stored rows match the response exactly, so
                // bookmarks missing from the new list disappear.
                bookmarkSessionDao.deleteBookmarkTable();
                bookmarkSessionDao.insertBookmarkSession(bookmarkSessionResponse1.getData());
                // an empty row is stored when there are no bookmarks
                if (bookmarkSessionResponse1.getData().size() == 0)
                    bookmarkSessionDao.insertBookmarkSession(new BookmarkTable("","","",""));
            }
            return null;
        }
    }

    private class InsertSessionFull extends AsyncTask<SessionFullResponse, Void, Void> {
        @Override
        protected Void doInBackground(SessionFullResponse... sessionFullResponse) {
            SessionFullResponse sessionFullResponse1 = sessionFullResponse[0];
            if (sessionFullResponse1 != null) {
                fullSessionDao.deleteSessionTable();
                fullSessionDao.insertFullSession(sessionFullResponse1.getSessionFullList());
            }
            return null;
        }
    }

    /**
     * Queues creation of a bookmark row for this id; InsertBookMarkId skips ids that already have
     * a row.
     */
    public void insertBookmarkId(String bookmarkId){
        new InsertBookMarkId().execute(bookmarkId);
    }

    private class InsertBookMarkId extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String typeId = strings[0];
            BookmarkTable bookmark = bookmarkSessionDao.getBookmarkByTypeId(typeId);
            // An existing row is left unchanged and only logged; a new row gets the id first,
            // "yes" second and empty strings for the last two values.
            if (bookmark == null){
                GrundfosLog.e("Inserting...");
                bookmarkSessionDao.insertBookmarkSession(new BookmarkTable(typeId,"yes","",""));
            }else
                GrundfosLog.e("Inserting...failed");
            return null;
        }
    }


    /**
     * The sessionId goes to the task's constructor because the AsyncTask parameters carry only the
     * BookmarkResponse.
     */
    public void updateBookmark(BookmarkResponse bookmarkResponse, String sessionId){
        new UpdateBookmark(sessionId).execute(bookmarkResponse);
    }

    /**
     * Undoes a registration in the background: the session and its listed overlaps go back to
     * registered "no" and greyed "no".
     */
    public void deleteBookmarkUpdate(BookmarkResponse bookmarkResponse, String sessionId){
        new DeleteBookmarkUpdate(sessionId).execute(bookmarkResponse);

    }

    public void deleteBookmarkId(String sessionId){

    }

    public LiveData<BookmarkTable> getBookMarkById(String bookmarkId){
        return bookmarkSessionDao.getBookmarkByTypeIdLiveData(bookmarkId);
    }

    /**
     * Collects the session's row and each overlap row that exists, sets each to registered "no"
     * and greyed "no", and writes them all in one updateBookmarkSession call; ids without a row
     * are logged and skipped.
     */
    private class DeleteBookmarkUpdate extends AsyncTask<BookmarkResponse, Void, Void> {
        private String sessionId;
        public DeleteBookmarkUpdate(String sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        protected Void doInBackground(BookmarkResponse... bookmarkResponses) {
            BookmarkResponse bookmarkResponse = bookmarkResponses[0];
            BookmarkTable sessionBookmark = bookmarkSessionDao.getBookmarkByTypeId(sessionId);
            List<BookmarkTable> bookmarkTables = new ArrayList<>();
            if (sessionBookmark != null){
                GrundfosLog.e("delete--updating..." + sessionId);
                sessionBookmark.setRegistered("no");
                sessionBookmark.setIsGreyed("no");
                bookmarkTables.add(sessionBookmark);
            }else
                GrundfosLog.e("delete--updating...failed");
            // With no overlap list only the session row is updated, and if no row is found at all
            // an empty list is passed to the update.
            if (bookmarkResponse.getOverlapId() != null) {
                for (int id : bookmarkResponse.getOverlapId()) {
                    BookmarkTable bookmark = bookmarkSessionDao.getBookmarkByTypeId(String.valueOf(id));
                    if (bookmark != null){
                        GrundfosLog.e("delete--updating..." + id);
                        bookmark.setRegistered("no");
                        bookmark.setIsGreyed("no");
                        bookmarkTables.add(bookmark);
                    }else
                        GrundfosLog.e("delete--updating...failed:" + id);
                }
            }
            bookmarkSessionDao.updateBookmarkSession(bookmarkTables);
            return null;

        }
    }

    /**
     * Deletes the row whose type id matches the given session id, or only logs when no such row
     * exists.
     */
    private class DeleteBookMarkId extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String sessionId = strings[0];
            BookmarkTable bookmark = bookmarkSessionDao.getBookmarkByTypeId(sessionId);
            if (bookmark != null){
                GrundfosLog.e("Deleting..." + sessionId);
                bookmarkSessionDao.deleteBookmark(bookmark);
            }else
                GrundfosLog.e("Deleting...Failed");
            return null;
        }
    }

    /**
     * Applies a registration in two separate writes so that overlap state left by a previous
     * registration is reset before the new overlaps are marked.
     */
    private class UpdateBookmark extends AsyncTask<BookmarkResponse, Void, Void> {
        private String sessionId;
        public UpdateBookmark(String sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        protected Void doInBackground(BookmarkResponse... bookmarkResponses) {
            BookmarkResponse bookmarkResponse = bookmarkResponses[0];
            List<BookmarkTable> bookmarkTables = new ArrayList<>();
            // First pass returns each previous overlap, except the session itself, to registered
            // "no" with empty greyed and previous-id values. Integer.valueOf(sessionId) runs only
            // when a row was found, and it then requires sessionId to parse as an integer or a
            // NumberFormatException ends the task.
            if (bookmarkResponse.getPreviousOverlapId() != null) {
                for (int id : bookmarkResponse.getPreviousOverlapId()) {
                    BookmarkTable bookmark = bookmarkSessionDao.getBookmarkByTypeId(String.valueOf(id));
                    if (bookmark != null && id != Integer.valueOf(sessionId)){
                        GrundfosLog.e("updating..." + id);
                        bookmark.setRegistered("no");
                        bookmark.setIsGreyed("");
                        bookmark.setPreviousId("");
                        bookmarkTables.add(bookmark);
                    }else
                        GrundfosLog.e("updating...failed:" + id);
                }
            }

            // Written before the second pass reads rows again, so an id in both lists ends with
            // the second pass's values; e.g. previous [3,5], overlap [5,7], session "4": 3 is
            // reset, 5 and 7 end greyed "yes" with previous id "4", and 4 becomes registered
            // "yes".
            bookmarkSessionDao.updateBookmarkSession(bookmarkTables);

            List<BookmarkTable> overLapList = new ArrayList<>();
            BookmarkTable sessionBookmark = bookmarkSessionDao.getBookmarkByTypeId(sessionId);
            if (sessionBookmark != null){
                GrundfosLog.e("updating..." + sessionId);
                sessionBookmark.setRegistered("yes");
                sessionBookmark.setIsGreyed("no");
                sessionBookmark.setPreviousId("");
                overLapList.add(sessionBookmark);
            }else
                GrundfosLog.e("updating...failed");

            // Each current overlap is greyed "yes" and records sessionId as its previous id;
            // missing rows are logged and skipped.
            if (bookmarkResponse.getOverlapId() != null) {
                for (int id : bookmarkResponse.getOverlapId()) {
                    BookmarkTable bookmark = bookmarkSessionDao.getBookmarkByTypeId(String.valueOf(id));
                    if (bookmark != null){
                        GrundfosLog.e("updating..." + id);
                        bookmark.setRegistered("no");
                        bookmark.setIsGreyed("yes");
                        bookmark.setPreviousId(sessionId);
                        overLapList.add(bookmark);
                    }else
                        GrundfosLog.e("updating...failed:" + id);
                }
            }

            // Session row and overlap rows are saved together in one batch update.
            bookmarkSessionDao.updateBookmarkSession(overLapList);
            return null;
        }
    }

}

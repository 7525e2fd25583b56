/*
 * Exposes HomeRepository to the home UI through an AndroidViewModel, so the repository and its
 * LiveData survive configuration changes of the screen that holds it. Each data method forwards
 * unchanged to the single repository created from the Application in the constructor. The class
 * also holds one UI flag, showRelaventToMe, kept only in memory and never written to the database.
 */
package com.alrezo.grundfos.ui.home;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkSessionResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFull;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFullResponse;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {

    private HomeRepository homeRepository;
    /**
     * Starts with no value, so observers receive nothing until the flag is first set.
     */
    private MutableLiveData<Boolean> showRelaventToMe;

    public HomeViewModel(@NonNull Application application) {
        super(application);
        homeRepository = new HomeRepository(application);
        showRelaventToMe = new MutableLiveData<>();
    }

    public LiveData<HomeResponse> getHomeData(){
        return homeRepository.getHomeData();
    }

    public void insertHomeResponse(HomeResponse homeResponse) {
        homeRepository.insertHomeResponse(homeResponse);
    }

    public void insertBookMarkResponse(BookmarkSessionResponse bookmarkSessionResponse) {
        homeRepository.insertBookmarkResponse(bookmarkSessionResponse);
    }

    public void insertSessioFullResponse(SessionFullResponse sessionFullResponse) {
        homeRepository.insertSessionFullResponse(sessionFullResponse);
    }


    public LiveData<List<BookmarkTable>> getBookmarkSessionResponse() {
        return homeRepository.getBookMarkSession();
    }

    public LiveData<List<SessionFull>> getSessionFullResponse() {
        return homeRepository.getSessionFull();
    }

    /**
     * The repository runs these deletes directly, so they execute on whichever thread calls this
     * method.
     */
    public void clearAllDb(){
        homeRepository.clearAllDb();
    }

    public void updateBookmark(BookmarkResponse bookmarkResponse, String sessionId){
        homeRepository.updateBookmark(bookmarkResponse,sessionId);
    }

    public void insertBookmarkId(String bookmarkId){
        homeRepository.insertBookmarkId(bookmarkId);
    }

    public void deleteBookmarkUpdate(BookmarkResponse bookmarkResponse, String sessionId){
        homeRepository.deleteBookmarkUpdate(bookmarkResponse,sessionId);
    }

    public void deleteBookmarkId(String bookmarkId){
        homeRepository.deleteBookmarkId(bookmarkId);
    }

    public LiveData<BookmarkTable> getBookMarkTableById(String bookmarkId){
        return homeRepository.getBookMarkById(bookmarkId);
    }

    /**
     * Hands out the mutable instance itself, so callers can also change the value without going
     * through the setter.
     */
    public MutableLiveData<Boolean> getShowRelaventToMe() {
        return showRelaventToMe;
    }

    public void setShowRelaventToMe(boolean showRelaventToMe) {
        // Uses setValue, which LiveData only allows on the main thread; a background caller would
        // need postValue instead.
        this.showRelaventToMe.setValue(showRelaventToMe);
    }
}

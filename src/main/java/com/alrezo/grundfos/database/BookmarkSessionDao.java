/*
 * Declares the Room access to BookmarkTable: single and list forms of insert and update, deletion
 * of one bookmark, clearing the whole table, and lookups by typeId, either once or as LiveData
 * that follows later changes.
 */
package com.alrezo.grundfos.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;

import java.util.List;

@Dao
public interface BookmarkSessionDao {

    @Insert
    void insertBookmarkSession(BookmarkTable bookmarkTable);

    @Insert
    void insertBookmarkSession(List<BookmarkTable> bookmarkTable);

    @Update
    void updateBookmarkSession(BookmarkTable bookmarkTable);

    @Update
    void updateBookmarkSession(List<BookmarkTable> bookmarkTable);


    /**
     * Room matches the row to delete by the entity's primary key, not by typeId.
     */
    @Delete
    void deleteBookmark(BookmarkTable bookmarkTable);

    /**
     * When several rows share a typeId only the first one returned is given, and no match gives
     * null.
     */
    @Query("select * from BookmarkTable where typeId=:typeId")
    BookmarkTable getBookmarkByTypeId(String typeId);

    @Query("select * from BookmarkTable")
    LiveData<List<BookmarkTable>> getBookmarkSessionLiveData();

    @Query("DELETE FROM BookmarkTable")
    void deleteBookmarkTable();

    @Query("select * from BookmarkTable where typeId=:typeId")
    LiveData<BookmarkTable> getBookmarkByTypeIdLiveData(String typeId);
}

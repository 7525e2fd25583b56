/*
 * Implements the BookmarkSessionDao operations on the BookmarkTable table through Room's database
 * handle. Separate insert, update and delete adapters turn a BookmarkTable into bound SQL
 * parameters, and a shared statement clears the whole table. Every write runs inside its own
 * begin, setTransactionSuccessful and end sequence, so a failure rolls back everything that call
 * wrote. The reads map cursor rows back into BookmarkTable by passing the four string columns to
 * its constructor and setting id afterwards. The LiveData variants also register a table observer,
 * so their query runs again whenever BookmarkTable changes.
 */
package com.alrezo.grundfos.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BookmarkSessionDao_Impl implements BookmarkSessionDao {
  /**
   * Shared by every method: all transactions, queries and invalidation observers go through this
   * one handle.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfBookmarkTable;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookmarkTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBookmarkTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarkTable;

  public BookmarkSessionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBookmarkTable = new EntityInsertionAdapter<BookmarkTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is not
        // written with id 0. OR ABORT makes a constraint clash, such as an id already present,
        // throw and abort the statement.
        return "INSERT OR ABORT INTO `BookmarkTable`(`id`,`typeId`,`registered`,`isGreyed`,`previousId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkTable value) {
        // Parameters are positional and must follow the column order of the INSERT: 1 id, 2
        // typeId, 3 registered, 4 isGreyed, 5 previousId. Each null string binds SQL NULL rather
        // than failing.
        stmt.bindLong(1, value.getId());
        if (value.getTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeId());
        }
        if (value.getRegistered() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegistered());
        }
        if (value.getIsGreyed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsGreyed());
        }
        if (value.getPreviousId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreviousId());
        }
      }
    };
    this.__deletionAdapterOfBookmarkTable = new EntityDeletionOrUpdateAdapter<BookmarkTable>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so only getId matters and the other fields of the passed
        // entity are ignored.
        return "DELETE FROM `BookmarkTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookmarkTable = new EntityDeletionOrUpdateAdapter<BookmarkTable>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, and both values come from getId: parameter 1 rewrites the id
        // column and parameter 6 picks the row, so the id itself never changes. An entity whose id
        // matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `BookmarkTable` SET `id` = ?,`typeId` = ?,`registered` = ?,`isGreyed` = ?,`previousId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeId());
        }
        if (value.getRegistered() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegistered());
        }
        if (value.getIsGreyed() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsGreyed());
        }
        if (value.getPreviousId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreviousId());
        }
        // Parameter 6 fills the WHERE clause and must equal parameter 1 for the row to be found.
        stmt.bindLong(6, value.getId());
      }
    };
    // SharedSQLiteStatement compiles this DELETE once and hands the same statement out through
    // acquire and release.
    this.__preparedStmtOfDeleteBookmarkTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookmarkTable";
        return _query;
      }
    };
  }

  @Override
  public void insertBookmarkSession(BookmarkTable bookmarkTable) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkTable.insert(bookmarkTable);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertBookmarkSession(List<BookmarkTable> bookmarkTable) {
    // The whole list goes in one transaction, so if any row fails, for instance on a duplicate id,
    // none of the list is kept.
    db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkTable.insert(bookmarkTable);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBookmark(BookmarkTable bookmarkTable) {
    db.beginTransaction();
    try {
      __deletionAdapterOfBookmarkTable.handle(bookmarkTable);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateBookmarkSession(BookmarkTable bookmarkTable) {
    db.beginTransaction();
    try {
      __updateAdapterOfBookmarkTable.handle(bookmarkTable);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateBookmarkSession(List<BookmarkTable> bookmarkTable) {
    db.beginTransaction();
    try {
      // handleMultiple updates each entity in turn within this single transaction, so a failure
      // also undoes the updates this call already made.
      __updateAdapterOfBookmarkTable.handleMultiple(bookmarkTable);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteBookmarkTable() {
    // The statement is acquired before the transaction and released only in finally, after
    // endTransaction, so it returns to the shared pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmarkTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteBookmarkTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BookmarkTable>> getBookmarkSessionLiveData() {
    final String _sql = "select * from BookmarkTable";
    // Acquired once per call with zero arguments and reused by every recompute of the returned
    // LiveData, so it is released in finalize and not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<BookmarkTable>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BookmarkTable> compute() {
        // The observer is created on the first compute and kept in this field. addWeakObserver
        // holds it only weakly, so this field keeps it alive for as long as the LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("BookmarkTable") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to BookmarkTable marks the LiveData stale, which makes compute run
              // again and publish a fresh list.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
          // result, so a table lacking any of these five columns fails here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfRegistered = _cursor.getColumnIndexOrThrow("registered");
          final int _cursorIndexOfIsGreyed = _cursor.getColumnIndexOrThrow("isGreyed");
          final int _cursorIndexOfPreviousId = _cursor.getColumnIndexOrThrow("previousId");
          // Sized to the row count: an empty table yields an empty list, never null.
          final List<BookmarkTable> _result = new ArrayList<BookmarkTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookmarkTable _item;
            final String _tmpTypeId;
            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            final String _tmpRegistered;
            _tmpRegistered = _cursor.getString(_cursorIndexOfRegistered);
            final String _tmpIsGreyed;
            _tmpIsGreyed = _cursor.getString(_cursorIndexOfIsGreyed);
            final String _tmpPreviousId;
            _tmpPreviousId = _cursor.getString(_cursorIndexOfPreviousId);
            // The constructor takes only the four string columns. A NULL column comes back as a
            // null string.
            _item = new BookmarkTable(_tmpTypeId,_tmpRegistered,_tmpIsGreyed,_tmpPreviousId);
            final int _tmpId;
            // id is read separately with getInt and set after construction.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because _statement must stay usable for later
          // recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the garbage collector reclaims this ComputableLiveData, and returns the query
        // to Room's pool.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public BookmarkTable getBookmarkByTypeId(String typeId) {
    final String _sql = "select * from BookmarkTable where typeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null typeId binds NULL, and typeId=NULL never matches, so null always returns null.
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    // Runs synchronously on the calling thread, unlike the LiveData variants.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfRegistered = _cursor.getColumnIndexOrThrow("registered");
      final int _cursorIndexOfIsGreyed = _cursor.getColumnIndexOrThrow("isGreyed");
      final int _cursorIndexOfPreviousId = _cursor.getColumnIndexOrThrow("previousId");
      final BookmarkTable _result;
      // Only the first row is read. If several rows share a typeId, which one is returned depends
      // on SQLite's row order, because the query has no ORDER BY. No matching row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpTypeId;
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        final String _tmpRegistered;
        _tmpRegistered = _cursor.getString(_cursorIndexOfRegistered);
        final String _tmpIsGreyed;
        _tmpIsGreyed = _cursor.getString(_cursorIndexOfIsGreyed);
        final String _tmpPreviousId;
        _tmpPreviousId = _cursor.getString(_cursorIndexOfPreviousId);
        _result = new BookmarkTable(_tmpTypeId,_tmpRegistered,_tmpIsGreyed,_tmpPreviousId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query releases its statement at once, since nothing reuses it.
      _statement.release();
    }
  }

  @Override
  public LiveData<BookmarkTable> getBookmarkByTypeIdLiveData(String typeId) {
    final String _sql = "select * from BookmarkTable where typeId=?";
    // typeId is bound only once, here, so every recompute of the LiveData looks up the same
    // typeId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    return new ComputableLiveData<BookmarkTable>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected BookmarkTable compute() {
        if (_observer == null) {
          // Uses the same lazily created, weakly held observer as getBookmarkSessionLiveData. Any
          // write to BookmarkTable, even to unrelated rows, triggers a new query.
          _observer = new InvalidationTracker.Observer("BookmarkTable") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfRegistered = _cursor.getColumnIndexOrThrow("registered");
          final int _cursorIndexOfIsGreyed = _cursor.getColumnIndexOrThrow("isGreyed");
          final int _cursorIndexOfPreviousId = _cursor.getColumnIndexOrThrow("previousId");
          final BookmarkTable _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTypeId;
            _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            final String _tmpRegistered;
            _tmpRegistered = _cursor.getString(_cursorIndexOfRegistered);
            final String _tmpIsGreyed;
            _tmpIsGreyed = _cursor.getString(_cursorIndexOfIsGreyed);
            final String _tmpPreviousId;
            _tmpPreviousId = _cursor.getString(_cursorIndexOfPreviousId);
            _result = new BookmarkTable(_tmpTypeId,_tmpRegistered,_tmpIsGreyed,_tmpPreviousId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // With no match the LiveData publishes null, so observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the single-argument query once the LiveData itself is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}

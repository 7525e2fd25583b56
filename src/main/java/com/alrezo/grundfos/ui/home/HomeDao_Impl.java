/*
 * Implements the home response data access on a RoomDatabase. The constructor prepares reusable
 * insert, update and delete-all statements, and each write runs in its own transaction that
 * commits only if the statement returns normally. The output object is turned into one text column
 * through GrundfosConverters when written and parsed back when read. Both reads run the same query
 * and map only the first row, the one with the highest id, giving null on an empty table. The
 * LiveData variant runs the query again whenever Room reports that the HomeResponse table changed.
 */
package com.alrezo.grundfos.ui.home;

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

import com.alrezo.grundfos.database.GrundfosConverters;

import java.util.Set;

public class HomeDao_Impl implements HomeDao
{
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfHomeResponse;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfHomeResponse;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public HomeDao_Impl(RoomDatabase __db)
    {
        this.__db = __db;
        // OR ABORT makes a key conflict fail the statement with an exception instead of replacing
        // the row. nullif turns an id of 0 into NULL, so id 0 is bound as NULL while id 5 is bound
        // as 5.
        this.__insertionAdapterOfHomeResponse = new EntityInsertionAdapter<HomeResponse>(__db)
        {
            @Override
            public String createQuery()
            {
                return "INSERT OR ABORT INTO `HomeResponse`(`id`,`output`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeResponse value)
            {
                stmt.bindLong(1, value.id);
                final String _tmp;
                _tmp = GrundfosConverters.formHomeOutputData(value.getOutput());
                // A null converted string is bound with bindNull because bindString does not
                // accept null.
                if(_tmp == null)
                {
                    stmt.bindNull(2);
                }
                else
                {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        // The update matches the existing row by id. The id is bound twice, once as the new value
        // and once in the WHERE clause, so the key never changes, and an object whose id has no
        // row updates nothing.
        this.__updateAdapterOfHomeResponse = new EntityDeletionOrUpdateAdapter<HomeResponse>(__db)
        {
            @Override
            public String createQuery()
            {
                return "UPDATE OR ABORT `HomeResponse` SET `id` = ?,`output` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeResponse value)
            {
                stmt.bindLong(1, value.id);
                final String _tmp;
                _tmp = GrundfosConverters.formHomeOutputData(value.getOutput());
                if(_tmp == null)
                {
                    stmt.bindNull(2);
                }
                else
                {
                    stmt.bindString(2, _tmp);
                }
                stmt.bindLong(3, value.id);
            }
        };
        // This statement is compiled once and handed out by acquire; release puts it back for the
        // next deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db)
        {
            @Override
            public String createQuery()
            {
                final String _query = "DELETE FROM HomeResponse";
                return _query;
            }
        };
    }

    @Override
    public void insertHomeResponse(HomeResponse homeResponse)
    {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try
        {
            __insertionAdapterOfHomeResponse.insert(homeResponse);
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void updateHomeResponse(HomeResponse homeResponse)
    {
        __db.beginTransaction();
        try
        {
            __updateAdapterOfHomeResponse.handle(homeResponse);
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll()
    {
        // The statement is released in finally, after the transaction ends, so it is returned even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<HomeResponse> getHomeDataLiveData()
    {
        final String _sql = "select * from HomeResponse order by id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute off the main thread when the LiveData becomes active,
        // and again after each invalidate call.
        return new ComputableLiveData<HomeResponse>()
        {
            private InvalidationTracker.Observer _observer;

            @Override
            protected HomeResponse compute()
            {
                // The table observer is registered once, on the first compute. The weak
                // registration lets the tracker drop it once this LiveData is no longer
                // referenced.
                if(_observer == null)
                {
                    _observer = new InvalidationTracker.Observer("HomeResponse")
                    {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables)
                        {
                            // Any change to HomeResponse marks the value stale, which schedules a
                            // new compute and delivers the fresh row to observers.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try
                {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
                    final HomeResponse _result;
                    // Only the first row is read. With ids 1 and 3 stored, the descending sort
                    // yields row 3; an empty table gives null.
                    if(_cursor.moveToFirst())
                    {
                        _result = new HomeResponse();
                        _result.id = _cursor.getInt(_cursorIndexOfId);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfOutput);
                        _result.setOutput(GrundfosConverters.toHomeOutputData(_tmp));
                    }
                    else
                    {
                        _result = null;
                    }
                    return _result;
                }
                finally
                {
                    _cursor.close();
                }
            }

            // The query object lives as long as the LiveData, so it is released only when this
            // object is finalized.
            @Override
            protected void finalize()
            {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public HomeResponse getHomeData()
    {
        final String _sql = "select * from HomeResponse order by id desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try
        {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
            final HomeResponse _result;
            if(_cursor.moveToFirst())
            {
                _result = new HomeResponse();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfOutput);
                _result.setOutput(GrundfosConverters.toHomeOutputData(_tmp));
            }
            else
            {
                _result = null;
            }
            return _result;
        }
        finally
        {
            // Closing the cursor and releasing the query in finally frees both even when a column
            // lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Implements the app's Room database: it builds the SQLite open helper that creates, drops and
 * checks nine tables, registers those tables for change tracking, wipes them on request, and hands
 * out one lazily built DAO per entity group. The helper's delegate runs createAllTables on a new
 * database file, validateMigration when an existing file must be checked against the expected
 * schema, and onOpen on every open, which stores the connection and starts change tracking before
 * user callbacks run. Each DAO is built with this instance passed in. The table names appear in
 * the create, drop, validate, tracker and clear steps, and all five lists must be kept in step
 * when a table is added or renamed.
 */
package com.alrezo.grundfos.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.alrezo.grundfos.ui.home.HomeDao;
import com.alrezo.grundfos.ui.home.HomeDao_Impl;
import com.alrezo.grundfos.ui.home.profile.LeaderboardCountDao;
import com.alrezo.grundfos.ui.home.profile.LeaderboardCountDao_Impl;
import com.alrezo.grundfos.ui.home.profile.ProfileDao;
import com.alrezo.grundfos.ui.home.profile.ProfileDao_Impl;
import com.alrezo.grundfos.ui.pushnotification.NCountDao;
import com.alrezo.grundfos.ui.pushnotification.NCountDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class GrundfosDatabase_Impl extends GrundfosDatabase {
  /**
   * Each DAO field starts null and is filled at most once, by its getter. The field is volatile so
   * that the getter's unlocked first read sees an instance that another thread has published.
   */
  private volatile AgendaDao _agendaDao;

  private volatile MenuDao _menuDao;

  private volatile ProfileDao _profileDao;

  private volatile NCountDao _nCountDao;

  private volatile LeaderboardCountDao _leaderboardCountDao;

  private volatile HomeDao _homeDao;

  private volatile BookmarkSessionDao _bookmarkSessionDao;

  private volatile LoginDao _loginDao;

  private volatile FullSessionDao _fullSessionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1 to RoomOpenHelper. The first trailing string is the
    // same text that createAllTables writes into room_master_table, and on open RoomOpenHelper
    // compares the stored value with it to detect a file whose schema does not match this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AgendaResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastUpdatedTime` TEXT, `showPopup` TEXT, `data` TEXT, `message` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Menu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastUpdatedTime` TEXT, `success` INTEGER, `data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Success` INTEGER NOT NULL, `output` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotifCountResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `success` INTEGER, `count` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `output` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeaderboardCountRespo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `success` INTEGER, `count` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeId` TEXT, `registered` TEXT, `isGreyed` TEXT, `previousId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogInResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `output` INTEGER, `success` INTEGER, `message` TEXT, `accessType` TEXT, `eventName` TEXT, `primaryColor` TEXT, `secondaryColor` TEXT, `highlightColor` TEXT, `regNo` TEXT, `eventId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionFull` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT)");
        // The master table holds the single row that RoomOpenHelper reads back on later opens.
        // INSERT OR REPLACE keeps a repeated run from failing on the existing key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"88a86d78b14597ccd88c562bd836ba8e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AgendaResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `Menu`");
        _db.execSQL("DROP TABLE IF EXISTS `ProfileResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `NotifCountResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `LeaderboardCountRespo`");
        _db.execSQL("DROP TABLE IF EXISTS `BookmarkTable`");
        _db.execSQL("DROP TABLE IF EXISTS `LogInResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionFull`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAgendaResponse = new HashMap<String, TableInfo.Column>(5);
        _columnsAgendaResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAgendaResponse.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "TEXT", false, 0));
        _columnsAgendaResponse.put("showPopup", new TableInfo.Column("showPopup", "TEXT", false, 0));
        _columnsAgendaResponse.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        _columnsAgendaResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAgendaResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAgendaResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAgendaResponse = new TableInfo("AgendaResponse", _columnsAgendaResponse, _foreignKeysAgendaResponse, _indicesAgendaResponse);
        final TableInfo _existingAgendaResponse = TableInfo.read(_db, "AgendaResponse");
        // TableInfo.equals compares columns, foreign keys and indices together. An extra column, a
        // changed type or a dropped NOT NULL in the file is therefore enough to fail. An empty
        // foreign-key set and an empty index set mean the file must also have none.
        if (! _infoAgendaResponse.equals(_existingAgendaResponse)) {
          throw new IllegalStateException("Migration didn't properly handle AgendaResponse(com.alrezo.grundfos.ui.agenda.model.AgendaResponse).\n"
                  + " Expected:\n" + _infoAgendaResponse + "\n"
                  + " Found:\n" + _existingAgendaResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(4);
        _columnsMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMenu.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "TEXT", false, 0));
        _columnsMenu.put("success", new TableInfo.Column("success", "INTEGER", false, 0));
        _columnsMenu.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenu = new TableInfo("Menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(_db, "Menu");
        if (! _infoMenu.equals(_existingMenu)) {
          throw new IllegalStateException("Migration didn't properly handle Menu(com.alrezo.grundfos.ui.home.menu.Menu).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        final HashMap<String, TableInfo.Column> _columnsProfileResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsProfileResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // Success is the only non-key column declared not null, which matches the NOT NULL in its
        // CREATE statement. A migration that leaves it nullable fails here.
        _columnsProfileResponse.put("Success", new TableInfo.Column("Success", "INTEGER", true, 0));
        _columnsProfileResponse.put("output", new TableInfo.Column("output", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileResponse = new TableInfo("ProfileResponse", _columnsProfileResponse, _foreignKeysProfileResponse, _indicesProfileResponse);
        final TableInfo _existingProfileResponse = TableInfo.read(_db, "ProfileResponse");
        if (! _infoProfileResponse.equals(_existingProfileResponse)) {
          throw new IllegalStateException("Migration didn't properly handle ProfileResponse(com.alrezo.grundfos.ui.home.profile.ProfileResponse).\n"
                  + " Expected:\n" + _infoProfileResponse + "\n"
                  + " Found:\n" + _existingProfileResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifCountResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsNotifCountResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotifCountResponse.put("success", new TableInfo.Column("success", "INTEGER", false, 0));
        _columnsNotifCountResponse.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifCountResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifCountResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifCountResponse = new TableInfo("NotifCountResponse", _columnsNotifCountResponse, _foreignKeysNotifCountResponse, _indicesNotifCountResponse);
        final TableInfo _existingNotifCountResponse = TableInfo.read(_db, "NotifCountResponse");
        if (! _infoNotifCountResponse.equals(_existingNotifCountResponse)) {
          throw new IllegalStateException("Migration didn't properly handle NotifCountResponse(com.alrezo.grundfos.ui.pushnotification.NotifCountResponse).\n"
                  + " Expected:\n" + _infoNotifCountResponse + "\n"
                  + " Found:\n" + _existingNotifCountResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeResponse = new HashMap<String, TableInfo.Column>(2);
        _columnsHomeResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHomeResponse.put("output", new TableInfo.Column("output", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeResponse = new TableInfo("HomeResponse", _columnsHomeResponse, _foreignKeysHomeResponse, _indicesHomeResponse);
        final TableInfo _existingHomeResponse = TableInfo.read(_db, "HomeResponse");
        if (! _infoHomeResponse.equals(_existingHomeResponse)) {
          throw new IllegalStateException("Migration didn't properly handle HomeResponse(com.alrezo.grundfos.ui.home.HomeResponse).\n"
                  + " Expected:\n" + _infoHomeResponse + "\n"
                  + " Found:\n" + _existingHomeResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsLeaderboardCountRespo = new HashMap<String, TableInfo.Column>(3);
        _columnsLeaderboardCountRespo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLeaderboardCountRespo.put("success", new TableInfo.Column("success", "INTEGER", false, 0));
        _columnsLeaderboardCountRespo.put("count", new TableInfo.Column("count", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaderboardCountRespo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeaderboardCountRespo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaderboardCountRespo = new TableInfo("LeaderboardCountRespo", _columnsLeaderboardCountRespo, _foreignKeysLeaderboardCountRespo, _indicesLeaderboardCountRespo);
        final TableInfo _existingLeaderboardCountRespo = TableInfo.read(_db, "LeaderboardCountRespo");
        if (! _infoLeaderboardCountRespo.equals(_existingLeaderboardCountRespo)) {
          throw new IllegalStateException("Migration didn't properly handle LeaderboardCountRespo(com.alrezo.grundfos.ui.home.profile.LeaderboardCountRespo).\n"
                  + " Expected:\n" + _infoLeaderboardCountRespo + "\n"
                  + " Found:\n" + _existingLeaderboardCountRespo);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarkTable = new HashMap<String, TableInfo.Column>(5);
        _columnsBookmarkTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBookmarkTable.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0));
        _columnsBookmarkTable.put("registered", new TableInfo.Column("registered", "TEXT", false, 0));
        _columnsBookmarkTable.put("isGreyed", new TableInfo.Column("isGreyed", "TEXT", false, 0));
        _columnsBookmarkTable.put("previousId", new TableInfo.Column("previousId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkTable = new TableInfo("BookmarkTable", _columnsBookmarkTable, _foreignKeysBookmarkTable, _indicesBookmarkTable);
        final TableInfo _existingBookmarkTable = TableInfo.read(_db, "BookmarkTable");
        if (! _infoBookmarkTable.equals(_existingBookmarkTable)) {
          throw new IllegalStateException("Migration didn't properly handle BookmarkTable(com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable).\n"
                  + " Expected:\n" + _infoBookmarkTable + "\n"
                  + " Found:\n" + _existingBookmarkTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLogInResponse = new HashMap<String, TableInfo.Column>(11);
        _columnsLogInResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // output is INTEGER in this table, while ProfileResponse and HomeResponse store output as
        // TEXT. A migration must keep the types per table.
        _columnsLogInResponse.put("output", new TableInfo.Column("output", "INTEGER", false, 0));
        _columnsLogInResponse.put("success", new TableInfo.Column("success", "INTEGER", false, 0));
        _columnsLogInResponse.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsLogInResponse.put("accessType", new TableInfo.Column("accessType", "TEXT", false, 0));
        _columnsLogInResponse.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0));
        _columnsLogInResponse.put("primaryColor", new TableInfo.Column("primaryColor", "TEXT", false, 0));
        _columnsLogInResponse.put("secondaryColor", new TableInfo.Column("secondaryColor", "TEXT", false, 0));
        _columnsLogInResponse.put("highlightColor", new TableInfo.Column("highlightColor", "TEXT", false, 0));
        _columnsLogInResponse.put("regNo", new TableInfo.Column("regNo", "TEXT", false, 0));
        _columnsLogInResponse.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogInResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogInResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogInResponse = new TableInfo("LogInResponse", _columnsLogInResponse, _foreignKeysLogInResponse, _indicesLogInResponse);
        final TableInfo _existingLogInResponse = TableInfo.read(_db, "LogInResponse");
        if (! _infoLogInResponse.equals(_existingLogInResponse)) {
          throw new IllegalStateException("Migration didn't properly handle LogInResponse(com.alrezo.grundfos.ui.login.LogInResponse).\n"
                  + " Expected:\n" + _infoLogInResponse + "\n"
                  + " Found:\n" + _existingLogInResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsSessionFull = new HashMap<String, TableInfo.Column>(2);
        // The key column here is primaryId at position 1. id is checked as a nullable TEXT column,
        // so a migration that makes id the key fails validation.
        _columnsSessionFull.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 1));
        _columnsSessionFull.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionFull = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionFull = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionFull = new TableInfo("SessionFull", _columnsSessionFull, _foreignKeysSessionFull, _indicesSessionFull);
        final TableInfo _existingSessionFull = TableInfo.read(_db, "SessionFull");
        if (! _infoSessionFull.equals(_existingSessionFull)) {
          throw new IllegalStateException("Migration didn't properly handle SessionFull(com.alrezo.grundfos.ui.agenda.bookmark.SessionFull).\n"
                  + " Expected:\n" + _infoSessionFull + "\n"
                  + " Found:\n" + _existingSessionFull);
        }
      }
    }, "88a86d78b14597ccd88c562bd836ba8e", "cb667d48007be9dda7c7631e8b8c891b");
    // The file name comes from the builder configuration. The callback built above is what applies
    // the schema to it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite helper implementation opens the
    // file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only for tables listed here. A new table left out of this list would
    // never trigger updates for queries that observe it.
    return new InvalidationTracker(this, "AgendaResponse","Menu","ProfileResponse","NotifCountResponse","HomeResponse","LeaderboardCountRespo","BookmarkTable","LogInResponse","SessionFull");
  }

  @Override
  public void clearAllTables() {
    // Room throws if this is called on the main thread, because the deletes and the VACUUM below
    // can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All nine deletes run in one transaction, so a failure part way through rolls back every
    // table rather than leaving some of them emptied.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AgendaResponse`");
      _db.execSQL("DELETE FROM `Menu`");
      _db.execSQL("DELETE FROM `ProfileResponse`");
      _db.execSQL("DELETE FROM `NotifCountResponse`");
      _db.execSQL("DELETE FROM `HomeResponse`");
      _db.execSQL("DELETE FROM `LeaderboardCountRespo`");
      _db.execSQL("DELETE FROM `BookmarkTable`");
      _db.execSQL("DELETE FROM `LogInResponse`");
      _db.execSQL("DELETE FROM `SessionFull`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If a caller called this while already inside
      // an outer transaction, the connection is still in one, so the file is left uncompacted
      // instead of throwing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AgendaDao getAgendaDao() {
    if (_agendaDao != null) {
      return _agendaDao;
    } else {
      synchronized(this) {
        if(_agendaDao == null) {
          // The DAO receives this database instance. There is one DAO per database object, not one
          // per call.
          _agendaDao = new AgendaDao_Impl(this);
        }
        return _agendaDao;
      }
    }
  }

  @Override
  public MenuDao getMenuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public NCountDao getNCountDao() {
    if (_nCountDao != null) {
      return _nCountDao;
    } else {
      synchronized(this) {
        if(_nCountDao == null) {
          _nCountDao = new NCountDao_Impl(this);
        }
        return _nCountDao;
      }
    }
  }

  @Override
  public LeaderboardCountDao getLeaderboardCountDao() {
    if (_leaderboardCountDao != null) {
      return _leaderboardCountDao;
    } else {
      synchronized(this) {
        if(_leaderboardCountDao == null) {
          _leaderboardCountDao = new LeaderboardCountDao_Impl(this);
        }
        return _leaderboardCountDao;
      }
    }
  }

  @Override
  public HomeDao getHomeDao() {
    if (_homeDao != null) {
      return _homeDao;
    } else {
      synchronized(this) {
        if(_homeDao == null) {
          _homeDao = new HomeDao_Impl(this);
        }
        return _homeDao;
      }
    }
  }

  @Override
  public BookmarkSessionDao getBookmarkSessionDao() {
    if (_bookmarkSessionDao != null) {
      return _bookmarkSessionDao;
    } else {
      synchronized(this) {
        if(_bookmarkSessionDao == null) {
          // BookmarkSessionDao_Impl is built from this package, unlike the home, profile and
          // notification DAOs, which come from imported UI packages.
          _bookmarkSessionDao = new BookmarkSessionDao_Impl(this);
        }
        return _bookmarkSessionDao;
      }
    }
  }

  @Override
  public LoginDao getLoginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  @Override
  public FullSessionDao getFullSessionDao() {
    if (_fullSessionDao != null) {
      return _fullSessionDao;
    } else {
      synchronized(this) {
        if(_fullSessionDao == null) {
          _fullSessionDao = new FullSessionDao_Impl(this);
        }
        return _fullSessionDao;
      }
    }
  }
}

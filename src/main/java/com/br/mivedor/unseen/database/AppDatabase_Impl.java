package com.br.mivedor.unseen.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.ChatDao;
import chat.ChatDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase; the schema here must match the entities, or opening fails
 * validation.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unsynchronized first check in messageDao sees a fully built DAO published by
   * another thread.
   */
  private volatile ChatDao _messageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Version 3 is passed to the delegate; changing a table without raising it and adding a
    // migration makes onValidateSchema fail on existing installs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // AUTOINCREMENT ids never reuse a deleted row's value; the id can also be set explicitly
        // on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `text` TEXT, `pack` TEXT, `sent` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `type` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BackupFileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `isUploaded` INTEGER NOT NULL)");
        // The unique index rejects a second row with the same name and path pair; as usual in
        // SQLite, rows with a NULL name or path do not collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BackupFileModel_name_path` ON `BackupFileModel` (`name`, `path`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash passed to RoomOpenHelper below,
        // otherwise Room treats the file as a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f86bdd595b8af4b8c4e8416ba568e756')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Used for destructive migration: both tables are dropped, and callbacks are told only
        // after the drops.
        _db.execSQL("DROP TABLE IF EXISTS `ChatModel`");
        _db.execSQL("DROP TABLE IF EXISTS `BackupFileModel`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The database must be stored before the invalidation tracker is set up and before
        // callbacks run, since both may query through it.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected columns: INTEGER with not-null true and primary key position 1 for id; nullable
        // TEXT columns have not-null false.
        final HashMap<String, TableInfo.Column> _columnsChatModel = new HashMap<String, TableInfo.Column>(9);
        _columnsChatModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChatModel.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsChatModel.put("pack", new TableInfo.Column("pack", "TEXT", false, 0, null, 1));
        _columnsChatModel.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatModel = new TableInfo("ChatModel", _columnsChatModel, _foreignKeysChatModel, _indicesChatModel);
        // Reads the live table layout so any column or index difference is reported with both
        // versions in the message.
        final TableInfo _existingChatModel = TableInfo.read(_db, "ChatModel");
        if (!_infoChatModel.equals(_existingChatModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatModel(com.br.mivedor.unseen.models.ChatModel).\n"
                  + " Expected:\n" + _infoChatModel + "\n"
                  + " Found:\n" + _existingChatModel);
        }
        final HashMap<String, TableInfo.Column> _columnsBackupFileModel = new HashMap<String, TableInfo.Column>(4);
        _columnsBackupFileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBackupFileModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBackupFileModel.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, 1));
        _columnsBackupFileModel.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackupFileModel = new HashSet<TableInfo.ForeignKey>(0);
        // Only BackupFileModel has an index, and it must be unique and on name then path, in that
        // order.
        final HashSet<TableInfo.Index> _indicesBackupFileModel = new HashSet<TableInfo.Index>(1);
        _indicesBackupFileModel.add(new TableInfo.Index("index_BackupFileModel_name_path", true, Arrays.asList("name", "path")));
        final TableInfo _infoBackupFileModel = new TableInfo("BackupFileModel", _columnsBackupFileModel, _foreignKeysBackupFileModel, _indicesBackupFileModel);
        final TableInfo _existingBackupFileModel = TableInfo.read(_db, "BackupFileModel");
        if (!_infoBackupFileModel.equals(_existingBackupFileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BackupFileModel(com.br.mivedor.unseen.models.BackupFileModel).\n"
                  + " Expected:\n" + _infoBackupFileModel + "\n"
                  + " Found:\n" + _existingBackupFileModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f86bdd595b8af4b8c4e8416ba568e756", "0f9db75861a61280cc6857b5a453abb0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so only the two plain tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatModel", "BackupFileModel");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ChatModel`");
      _db.execSQL("DELETE FROM `BackupFileModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new ChatDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}

package com.br.mivedor.unseen.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.chat.ChatDao;
import chat.ChatDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import k1.f_2;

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
  protected l1.c_2 createOpenHelper(final DatabaseConfiguration configuration) {
    // Version 3 is passed to the delegate; changing a table without raising it and adding a
    // migration makes onValidateSchema fail on existing installs.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final l1.b_2 _db) {
        // AUTOINCREMENT ids never reuse a deleted row's value; the id can also be set explicitly
        // on insert.
        _db.k("CREATE TABLE IF NOT EXISTS `ChatModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `text` TEXT, `pack` TEXT, `sent` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `type` INTEGER NOT NULL, `read` INTEGER NOT NULL)");
        _db.k("CREATE TABLE IF NOT EXISTS `BackupFileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `path` TEXT, `isUploaded` INTEGER NOT NULL)");
        // The unique index rejects a second row with the same name and path pair; as usual in
        // SQLite, rows with a NULL name or path do not collide.
        _db.k("CREATE UNIQUE INDEX IF NOT EXISTS `index_BackupFileModel_name_path` ON `BackupFileModel` (`name`, `path`)");
        _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash passed to RoomOpenHelper below,
        // otherwise Room treats the file as a different schema.
        _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f86bdd595b8af4b8c4e8416ba568e756')");
      }

      @Override
      public void dropAllTables(final l1.b_2 _db) {
        // Used for destructive migration: both tables are dropped, and callbacks are told only
        // after the drops.
        _db.k("DROP TABLE IF EXISTS `ChatModel`");
        _db.k("DROP TABLE IF EXISTS `BackupFileModel`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final l1.b_2 _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final l1.b_2 _db) {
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
      public void onPostMigrate(final l1.b_2 _db) {
      }

      @Override
      public void onPreMigrate(final l1.b_2 _db) {
        k1.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final l1.b_2 _db) {
        // Expected columns: INTEGER with not-null true and primary key position 1 for id; nullable
        // TEXT columns have not-null false.
        final HashMap<String, f_2.a_2> _columnsChatModel = new HashMap<String, f_2.a_2>(9);
        _columnsChatModel.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsChatModel.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsChatModel.put("text", new f_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsChatModel.put("pack", new f_2.a_2("pack", "TEXT", false, 0, null, 1));
        _columnsChatModel.put("sent", new f_2.a_2("sent", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("isSelected", new f_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("deleted", new f_2.a_2("deleted", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("type", new f_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsChatModel.put("read", new f_2.a_2("read", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysChatModel = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesChatModel = new HashSet<f_2.d_2>(0);
        final f_2 _infoChatModel = new f_2("ChatModel", _columnsChatModel, _foreignKeysChatModel, _indicesChatModel);
        // Reads the live table layout so any column or index difference is reported with both
        // versions in the message.
        final f_2 _existingChatModel = f_2.a(_db, "ChatModel");
        if (!_infoChatModel.equals(_existingChatModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatModel(com.br.mivedor.unseen.models.ChatModel).\n"
                  + " Expected:\n" + _infoChatModel + "\n"
                  + " Found:\n" + _existingChatModel);
        }
        final HashMap<String, f_2.a_2> _columnsBackupFileModel = new HashMap<String, f_2.a_2>(4);
        _columnsBackupFileModel.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBackupFileModel.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsBackupFileModel.put("path", new f_2.a_2("path", "TEXT", false, 0, null, 1));
        _columnsBackupFileModel.put("isUploaded", new f_2.a_2("isUploaded", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysBackupFileModel = new HashSet<f_2.b_2>(0);
        // Only BackupFileModel has an index, and it must be unique and on name then path, in that
        // order.
        final HashSet<f_2.d_2> _indicesBackupFileModel = new HashSet<f_2.d_2>(1);
        _indicesBackupFileModel.add(new f_2.d_2("index_BackupFileModel_name_path", true, Arrays.asList("name", "path")));
        final f_2 _infoBackupFileModel = new f_2("BackupFileModel", _columnsBackupFileModel, _foreignKeysBackupFileModel, _indicesBackupFileModel);
        final f_2 _existingBackupFileModel = f_2.a(_db, "BackupFileModel");
        if (!_infoBackupFileModel.equals(_existingBackupFileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BackupFileModel(com.br.mivedor.unseen.models.BackupFileModel).\n"
                  + " Expected:\n" + _infoBackupFileModel + "\n"
                  + " Found:\n" + _existingBackupFileModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f86bdd595b8af4b8c4e8416ba568e756", "0f9db75861a61280cc6857b5a453abb0");
    final l1.c_2.b_2 _sqliteConfig = l1.c_2.b_2.a(configuration.context)
            .c(configuration.name)
            .b(_openCallback)
            .a();
    return configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so only the two plain tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatModel", "BackupFileModel");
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

/*
 * Supplies the concrete Room database for AppDataBase at schema version 4. It creates, drops and
 * validates the single PromoApp table, registers that table with the invalidation tracker, and
 * lazily creates one PromoAppDao per database instance. Room's open helper calls createAllTables
 * on a new file, onValidateSchema after opening or migrating, and dropAllTables on a destructive
 * migration. The identity hash stored in room_master_table lets later opens detect a schema
 * mismatch.
 */
package com.lw.internalmarkiting.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import dao.PromoAppDao;
import dao.PromoAppDao_Impl;

public final class AppDataBase_Impl extends AppDataBase {

    /**
     * volatile, so the unlocked read in getPromoDao sees a fully built DAO published by another
     * thread.
     */
    private volatile PromoAppDao _promoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares version 4 with the file's stored version to decide between creating,
        // migrating or, through fallbackToDestructiveMigration in AppDataBase, dropping and
        // recreating.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The primary key is the pair (packageName, type), so two rows can share a
                // packageName only when their type differs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PromoApp` (`packageName` TEXT NOT NULL, `accountName` TEXT NOT NULL, `type` TEXT NOT NULL, `adId` INTEGER NOT NULL, `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is read back on later opens and compared with the identity
                // hash passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fcc36e4182b88dd84497e91f054b7fc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PromoApp`");
                // Callbacks registered on the builder are told after the table is dropped, so they
                // can react to the data being lost.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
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
                // Recording the open database first makes it available to the invalidation tracker
                // and to the callbacks that run after it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The integer after the notNull flag is the column's primary-key position:
                // packageName 1, type 2, all others 0. A different key order therefore fails
                // validation.
                final HashMap<String, TableInfo.Column> _columnsPromoApp = new HashMap<String, TableInfo.Column>(8);
                _columnsPromoApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                _columnsPromoApp.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, 1));
                _columnsPromoApp.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
                _columnsPromoApp.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, null, 1));
                _columnsPromoApp.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                _columnsPromoApp.put("appDescription", new TableInfo.Column("appDescription", "TEXT", false, 0, null, 1));
                _columnsPromoApp.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                _columnsPromoApp.put("featureUrl", new TableInfo.Column("featureUrl", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPromoApp = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPromoApp = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPromoApp = new TableInfo("PromoApp", _columnsPromoApp, _foreignKeysPromoApp, _indicesPromoApp);
                final TableInfo _existingPromoApp = TableInfo.read(_db, "PromoApp");
                // Any difference in columns, types, nullability or key positions fails validation,
                // and Room then refuses to open the database with this expected-versus-found
                // message.
                if (!_infoPromoApp.equals(_existingPromoApp)) {
                    return new RoomOpenHelper.ValidationResult(false, "PromoApp(com.lw.internalmarkiting.data.model.PromoApp).\n"
                            + " Expected:\n" + _infoPromoApp + "\n"
                            + " Found:\n" + _existingPromoApp);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "1fcc36e4182b88dd84497e91f054b7fc", "13642708ea2c08911458c7f0b6c9f6da");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so change notifications track only PromoApp.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PromoApp");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries, which
        // AppDataBase does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PromoApp`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete commits, a full WAL checkpoint and VACUUM shrink the file. VACUUM
            // runs only when no outer transaction is still open, because SQLite rejects VACUUM
            // inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PromoAppDao getPromoDao() {
        // Double-checked locking: the first check avoids taking the lock once the DAO exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (_promoDao != null) {
            return _promoDao;
        } else {
            synchronized (this) {
                if (_promoDao == null) {
                    _promoDao = new PromoAppDao_Impl(this);
                }
                return _promoDao;
            }
        }
    }
}

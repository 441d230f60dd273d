/*
 * Defines the Room database named "AdManager", which holds promo entries and hands out its
 * PromoAppDao. getDatabase builds an instance from the application context and allows queries on
 * the main thread. When no registered migration covers a version change, it drops and recreates
 * the tables.
 */
package com.lw.internalmarkiting.data.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.PromoAppDao;

public abstract class AppDataBase extends RoomDatabase {
    // Not registered with the database builder.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS `PromoApp` (`packageName` TEXT NOT NULL, `type` TEXT NOT NULL, `adId` INTEGER NOT NULL, `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
        }
    };

    // Not registered with the database builder.
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The empty-string default lets existing rows satisfy NOT NULL when the column is
            // added; the HotApp table is dropped in the same step.
            database.execSQL("ALTER TABLE `PromoApp` ADD COLUMN 'accountName' TEXT NOT NULL DEFAULT ''");
            database.execSQL("DROP TABLE `HotApp`");
        }
    };

    /**
     * Each call builds a new database object rather than reusing one. Without
     * allowMainThreadQueries, Room would throw when a caller such as AdCacheStore queries on the
     * main thread.
     */
    static AppDataBase getDatabase(Context context) {
        return Room.databaseBuilder(
                context.getApplicationContext(),
                AppDataBase.class,
                "AdManager"
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build();
    }

    public abstract PromoAppDao getPromoDao();
}

package com.br.mivedor.unseen.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.chat.ChatDao;

/**
 * Room database holding the ChatModel and BackupFileModel tables.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Each call builds a new Room database object for the same file, so callers that keep their
     * own instance do not share invalidation tracking.
     */
    public static AppDatabase getInstance(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "DATABASE_NAME")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    public abstract ChatDao messageDao();

}

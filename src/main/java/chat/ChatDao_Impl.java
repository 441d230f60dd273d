package chat;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.ChatDao;
import app.model.BackupFileModel;
import app.model.ChatModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ChatDao, in the form Room's compiler gives it.
 */
public final class ChatDao_Impl extends ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatModel> __insertionAdapterOfChatModel;

  private final EntityInsertionAdapter<BackupFileModel> __insertionAdapterOfBackupFileModel;

  private final EntityDeletionOrUpdateAdapter<ChatModel> __deletionAdapterOfChatModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfMarkReadByName;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatModel = new EntityInsertionAdapter<ChatModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatModel` (`id`,`name`,`text`,`pack`,`sent`,`isSelected`,`deleted`,`type`,`read`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatModel value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getDisplayName());
        bindString(stmt, 3, value.getText());
        bindString(stmt, 4, value.getPack());
        stmt.bindLong(5, value.isSent() ? 1 : 0);
        stmt.bindLong(6, value.isSelected() ? 1 : 0);
        stmt.bindLong(7, value.isDeleted() ? 1 : 0);
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getRead());
      }
    };
    this.__insertionAdapterOfBackupFileModel = new EntityInsertionAdapter<BackupFileModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BackupFileModel` (`id`,`name`,`path`,`isUploaded`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackupFileModel value) {
        stmt.bindLong(1, value.getId());
        bindString(stmt, 2, value.getName());
        bindString(stmt, 3, value.getPath());
        stmt.bindLong(4, value.isSelected() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfChatModel = new EntityDeletionOrUpdateAdapter<ChatModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ChatModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ChatModel WHERE name = ?";
      }
    };
    this.__preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE ChatModel SET deleted = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ChatModel WHERE id!=0";
      }
    };
    this.__preparedStmtOfMarkReadByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE ChatModel SET read=1 WHERE name = ? AND read=0";
      }
    };
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindArg(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertChat(final ChatModel chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatModel.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBackupFile(final BackupFileModel backupFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBackupFileModel.insert(backupFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChat(final ChatModel chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChatModel.handle(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    bindString(_stmt, 1, name);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public void updateDeleted(final long id, final boolean deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleted.acquire();
    _stmt.bindLong(1, deleted ? 1 : 0);
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeleted.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void markReadByName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadByName.acquire();
    bindString(_stmt, 1, name);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkReadByName.release(_stmt);
    }
  }

  @Override
  public ChatModel getLastChat(final String pack, final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE pack = ? AND name = ? ORDER BY id DESC LIMIT 1", 2);
    bindArg(_statement, 1, pack);
    bindArg(_statement, 2, name);
    return querySingle(_statement);
  }

  @Override
  public List<ChatModel> getChatsByNameAndPack(final String name, final String pack) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE name = ? AND pack=?", 2);
    bindArg(_statement, 1, name);
    bindArg(_statement, 2, pack);
    return queryList(_statement);
  }

  @Override
  public List<ChatModel> getChatsByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE name = ?", 1);
    bindArg(_statement, 1, name);
    return queryList(_statement);
  }

  @Override
  public LiveData<List<String>> observeNamesByPack(final String pack) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT name FROM ChatModel WHERE pack = ? ORDER BY id DESC", 1);
    bindArg(_statement, 1, pack);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChatModel"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ChatModel getLatestChatByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE name = ? ORDER BY id DESC", 1);
    bindArg(_statement, 1, name);
    return querySingle(_statement);
  }

  @Override
  public LiveData<List<ChatModel>> observeChats(final String name, final String pack) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE name = ? AND pack=?", 2);
    bindArg(_statement, 1, name);
    bindArg(_statement, 2, pack);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChatModel"}, false, new Callable<List<ChatModel>>() {
      @Override
      public List<ChatModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readChats(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeUnreadCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(name) FROM ChatModel WHERE read=0", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ChatModel"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countUnreadByName(final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(name) FROM ChatModel WHERE name = ? AND read=0", 1);
    bindArg(_statement, 1, name);
    return queryInt(_statement);
  }

  @Override
  public int countUnreadByNameAndPack(final String pack, final String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(name) FROM ChatModel WHERE name = ? AND pack=? AND read=0", 2);
    bindArg(_statement, 1, name);
    bindArg(_statement, 2, pack);
    return queryInt(_statement);
  }

  private int queryInt(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ChatModel querySingle(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChatModel> _rows = readChats(_cursor);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<ChatModel> queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readChats(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static List<ChatModel> readChats(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
    final int _cursorIndexOfPack = CursorUtil.getColumnIndexOrThrow(_cursor, "pack");
    final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
    final List<ChatModel> _result = new ArrayList<ChatModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final ChatModel _item = new ChatModel();
      _item.setId(_cursor.getLong(_cursorIndexOfId));
      _item.setName(_cursor.getString(_cursorIndexOfName));
      _item.setText(_cursor.getString(_cursorIndexOfText));
      _item.setPack(_cursor.getString(_cursorIndexOfPack));
      _item.setSent(_cursor.getInt(_cursorIndexOfSent) != 0);
      _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
      _item.setDeleted(_cursor.getInt(_cursorIndexOfDeleted) != 0);
      _item.setType(_cursor.getInt(_cursorIndexOfType));
      _item.setRead(_cursor.getInt(_cursorIndexOfRead));
      _result.add(_item);
    }
    return _result;
  }
}

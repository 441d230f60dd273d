package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.PromoApp;

/**
 * Room implementation of PromoAppDao, in the form Room's compiler gives it.
 */
public final class PromoAppDao_Impl extends PromoAppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PromoApp> __insertionAdapterOfPromoApp;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PromoAppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoApp = new EntityInsertionAdapter<PromoApp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PromoApp` (`packageName`,`accountName`,`type`,`adId`,`appName`,`appDescription`,`imageUrl`,`featureUrl`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoApp value) {
        stmt.bindString(1, value.getPackageName());
        stmt.bindString(2, value.getAccountName());
        stmt.bindString(3, value.getType());
        stmt.bindLong(4, value.getAdId());
        bindString(stmt, 5, value.getAppName());
        bindString(stmt, 6, value.getAppDescription());
        bindString(stmt, 7, value.getImageUrl());
        bindString(stmt, 8, value.getFeatureUrl());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PromoApp WHERE packageName = ?";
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

  @Override
  public void insert(final PromoApp promoApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoApp.insert(promoApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    bindString(_stmt, 1, packageName);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<PromoApp> getApps(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PromoApp WHERE type = ?", 1);
    bindArg(_statement, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "appDescription");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "featureUrl");
      final List<PromoApp> _result = new ArrayList<PromoApp>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PromoApp _item = new PromoApp();
        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _item.setAccountName(_cursor.getString(_cursorIndexOfAccountName));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setAdId(_cursor.getInt(_cursorIndexOfAdId));
        _item.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _item.setAppDescription(_cursor.getString(_cursorIndexOfAppDescription));
        _item.setImage(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setFeatured(_cursor.getString(_cursorIndexOfFeatureUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM PromoApp WHERE type = ?", 1);
    bindArg(_statement, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static void bindArg(RoomSQLiteQuery statement, String value) {
    if (value == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value);
    }
  }
}

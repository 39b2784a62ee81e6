/*
 * Implements the percentile data-access methods on a Room database. The constructor builds three
 * statement adapters once: insert-or-ignore, delete by id and update by id. Each write method
 * wraps its adapter call in a transaction that commits only if the call returns normally. The
 * three read methods bind their arguments into a pooled RoomSQLiteQuery, walk the cursor, and map
 * each row column by column into a Percentile, closing the cursor and releasing the query in
 * finally. Every method goes through the one __db handle and first calls
 * assertNotSuspendingTransaction, then blocks the calling thread while the SQL runs.
 */
package com.dravitec.childgrowthstandards.room.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravitec.childgrowthstandards.room.entities.Percentile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PercentileDao_Impl extends PercentileDao {
  /**
   * The single database handle that every adapter, transaction and cursor in this class is opened
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert overloads, so the INSERT statement
   * text is only created here.
   */
  private final EntityInsertionAdapter<Percentile> __insertionAdapterOfPercentile;

  private final EntityDeletionOrUpdateAdapter<Percentile> __deletionAdapterOfPercentile;

  private final EntityDeletionOrUpdateAdapter<Percentile> __updateAdapterOfPercentile;

  public PercentileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement uses INSERT OR IGNORE, so a row that conflicts with an existing key or
    // constraint is skipped and the stored row stays as it was.
    this.__insertionAdapterOfPercentile = new EntityInsertionAdapter<Percentile>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: placeholder 1 is id, 2 to 11 are the
        // ten float measures, 12 is the type and 13 is the gender.
        return "INSERT OR IGNORE INTO `percentiles` (`id`,`x_axis`,`l`,`m`,`s`,`sd`,`percentile_3`,`percentile_15`,`percentile_50`,`percentile_85`,`percentile_97`,`percentile_type`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Percentile value) {
        // getId is boxed, so binding it straight through bindLong would unbox a null and throw; a
        // null id is written as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The float getters are widened to double because the statement only binds doubles; for
        // example 0.1f is stored as 0.10000000149011612, not 0.1.
        stmt.bindDouble(2, value.getXAxis());
        stmt.bindDouble(3, value.getL());
        stmt.bindDouble(4, value.getM());
        stmt.bindDouble(5, value.getS());
        stmt.bindDouble(6, value.getSD());
        stmt.bindDouble(7, value.getPercentile3());
        stmt.bindDouble(8, value.getPercentile15());
        stmt.bindDouble(9, value.getPercentile50());
        stmt.bindDouble(10, value.getPercentile85());
        stmt.bindDouble(11, value.getPercentile97());
        stmt.bindLong(12, value.getPercentileType());
        stmt.bindLong(13, value.getGender());
      }
    };
    this.__deletionAdapterOfPercentile = new EntityDeletionOrUpdateAdapter<Percentile>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the other fields of the passed object play no part.
        return "DELETE FROM `percentiles` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Percentile value) {
        // With a null id the clause becomes `id` = NULL, which matches no row in SQL, so handle
        // reports 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPercentile = new EntityDeletionOrUpdateAdapter<Percentile>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column, id included, and finds the row by the id bound at
        // placeholder 14; a constraint conflict aborts the statement and the exception leaves
        // update.
        return "UPDATE OR ABORT `percentiles` SET `id` = ?,`x_axis` = ?,`l` = ?,`m` = ?,`s` = ?,`sd` = ?,`percentile_3` = ?,`percentile_15` = ?,`percentile_50` = ?,`percentile_85` = ?,`percentile_97` = ?,`percentile_type` = ?,`gender` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Percentile value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindDouble(2, value.getXAxis());
        stmt.bindDouble(3, value.getL());
        stmt.bindDouble(4, value.getM());
        stmt.bindDouble(5, value.getS());
        stmt.bindDouble(6, value.getSD());
        stmt.bindDouble(7, value.getPercentile3());
        stmt.bindDouble(8, value.getPercentile15());
        stmt.bindDouble(9, value.getPercentile50());
        stmt.bindDouble(10, value.getPercentile85());
        stmt.bindDouble(11, value.getPercentile97());
        stmt.bindLong(12, value.getPercentileType());
        stmt.bindLong(13, value.getGender());
        // Placeholder 14 is the WHERE key and repeats the same id as placeholder 1, so the row
        // keeps its id; a null id here matches nothing and updates no row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getId());
        }
      }
    };
  }

  /**
   * Returns an empty list because every column maps to a primitive or a boxed Integer, so no type
   * converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final Percentile obj) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back before the exception propagates.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPercentile.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends Percentile> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list share one transaction, so a failure on any row also undoes the rows
      // inserted before it in the same call.
      List<Long> _result = __insertionAdapterOfPercentile.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final Percentile obj) {
    __db.assertNotSuspendingTransaction();
    // _total holds the number of rows the delete touched: 1 when a row with that id exists,
    // otherwise 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfPercentile.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Percentile obj) {
    __db.assertNotSuspendingTransaction();
    // As with delete, the result is the number of rows changed, so 0 tells the caller that no row
    // had the object's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfPercentile.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Percentile> getPercentiles(final int gender, final int type, final float ageMonths) {
    // Matches x_axis up to and including ageMonths; for ageMonths 6.5, rows at 6.0 and 6.5 match
    // but 7.0 does not. There is no ORDER BY, so callers must not rely on row order.
    final String _sql = "SELECT * FROM percentiles where gender=? and percentile_type=? and x_axis<=?";
    // The query object comes from a pool sized for three arguments; release in finally hands it
    // back, so it must not be kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Bind order follows the placeholders in _sql (gender, type, age), which here happens to match
    // the parameter order.
    _statement.bindLong(_argIndex, gender);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, ageMonths);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once per query rather than per row; getColumnIndexOrThrow
      // throws if a column is missing, so a schema mismatch fails here instead of reading wrong
      // columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "x_axis");
      final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfSD = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
      final int _cursorIndexOfPercentile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_3");
      final int _cursorIndexOfPercentile15 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_15");
      final int _cursorIndexOfPercentile50 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_50");
      final int _cursorIndexOfPercentile85 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_85");
      final int _cursorIndexOfPercentile97 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_97");
      final int _cursorIndexOfPercentileType = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_type");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      // Presized to the row count; when nothing matches the method returns an empty list, never
      // null.
      final List<Percentile> _result = new ArrayList<Percentile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Percentile _item;
        final Integer _tmpId;
        // The id is read as a nullable Integer so that a NULL id stays null and is not confused
        // with a real numeric id.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final float _tmpX_axis;
        // getFloat narrows the stored double back to float, undoing the widening done when the row
        // was written.
        _tmpX_axis = _cursor.getFloat(_cursorIndexOfXAxis);
        final float _tmpL;
        _tmpL = _cursor.getFloat(_cursorIndexOfL);
        final float _tmpM;
        _tmpM = _cursor.getFloat(_cursorIndexOfM);
        final float _tmpS;
        _tmpS = _cursor.getFloat(_cursorIndexOfS);
        final float _tmpSd;
        _tmpSd = _cursor.getFloat(_cursorIndexOfSD);
        final float _tmpPercentile_3;
        _tmpPercentile_3 = _cursor.getFloat(_cursorIndexOfPercentile3);
        final float _tmpPercentile_15;
        _tmpPercentile_15 = _cursor.getFloat(_cursorIndexOfPercentile15);
        final float _tmpPercentile_50;
        _tmpPercentile_50 = _cursor.getFloat(_cursorIndexOfPercentile50);
        final float _tmpPercentile_85;
        _tmpPercentile_85 = _cursor.getFloat(_cursorIndexOfPercentile85);
        final float _tmpPercentile_97;
        _tmpPercentile_97 = _cursor.getFloat(_cursorIndexOfPercentile97);
        final int _tmpPercentile_type;
        _tmpPercentile_type = _cursor.getInt(_cursorIndexOfPercentileType);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        // The arguments must stay in the order of the Percentile constructor; swapping two float
        // columns would compile but silently mix up values.
        _item = new Percentile(_tmpId,_tmpX_axis,_tmpL,_tmpM,_tmpS,_tmpSd,_tmpPercentile_3,_tmpPercentile_15,_tmpPercentile_50,_tmpPercentile_85,_tmpPercentile_97,_tmpPercentile_type,_tmpGender);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Percentile> getPercentiles() {
    // Reads the whole table with no filter or order, and maps rows exactly as the filtered
    // overload above does.
    final String _sql = "SELECT * FROM percentiles";
    // The query is acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "x_axis");
      final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfSD = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
      final int _cursorIndexOfPercentile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_3");
      final int _cursorIndexOfPercentile15 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_15");
      final int _cursorIndexOfPercentile50 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_50");
      final int _cursorIndexOfPercentile85 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_85");
      final int _cursorIndexOfPercentile97 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_97");
      final int _cursorIndexOfPercentileType = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_type");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      // An empty table yields an empty list rather than null.
      final List<Percentile> _result = new ArrayList<Percentile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Percentile _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final float _tmpX_axis;
        _tmpX_axis = _cursor.getFloat(_cursorIndexOfXAxis);
        final float _tmpL;
        _tmpL = _cursor.getFloat(_cursorIndexOfL);
        final float _tmpM;
        _tmpM = _cursor.getFloat(_cursorIndexOfM);
        final float _tmpS;
        _tmpS = _cursor.getFloat(_cursorIndexOfS);
        final float _tmpSd;
        _tmpSd = _cursor.getFloat(_cursorIndexOfSD);
        final float _tmpPercentile_3;
        _tmpPercentile_3 = _cursor.getFloat(_cursorIndexOfPercentile3);
        final float _tmpPercentile_15;
        _tmpPercentile_15 = _cursor.getFloat(_cursorIndexOfPercentile15);
        final float _tmpPercentile_50;
        _tmpPercentile_50 = _cursor.getFloat(_cursorIndexOfPercentile50);
        final float _tmpPercentile_85;
        _tmpPercentile_85 = _cursor.getFloat(_cursorIndexOfPercentile85);
        final float _tmpPercentile_97;
        _tmpPercentile_97 = _cursor.getFloat(_cursorIndexOfPercentile97);
        final int _tmpPercentile_type;
        _tmpPercentile_type = _cursor.getInt(_cursorIndexOfPercentileType);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item = new Percentile(_tmpId,_tmpX_axis,_tmpL,_tmpM,_tmpS,_tmpSd,_tmpPercentile_3,_tmpPercentile_15,_tmpPercentile_50,_tmpPercentile_85,_tmpPercentile_97,_tmpPercentile_type,_tmpGender);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Percentile getPercentileForAge(final float ageMonths, final int percentileType, final int kidGender) {
    // x_axis is compared for exact equality, so ageMonths must equal the stored value bit for bit
    // after widening. 6.5 is exact in both float and double, while 6.1f becomes 6.099999904632568
    // and matches only a row that was written from that same float.
    final String _sql = "SELECT * FROM percentiles where x_axis=? and gender=? and percentile_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The binding order (age, gender, type) follows the placeholders in _sql, not the method's
    // parameter order (age, type, gender); reordering either one means reordering the other.
    _statement.bindDouble(_argIndex, ageMonths);
    _argIndex = 2;
    _statement.bindLong(_argIndex, kidGender);
    _argIndex = 3;
    _statement.bindLong(_argIndex, percentileType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "x_axis");
      final int _cursorIndexOfL = CursorUtil.getColumnIndexOrThrow(_cursor, "l");
      final int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(_cursor, "m");
      final int _cursorIndexOfS = CursorUtil.getColumnIndexOrThrow(_cursor, "s");
      final int _cursorIndexOfSD = CursorUtil.getColumnIndexOrThrow(_cursor, "sd");
      final int _cursorIndexOfPercentile3 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_3");
      final int _cursorIndexOfPercentile15 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_15");
      final int _cursorIndexOfPercentile50 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_50");
      final int _cursorIndexOfPercentile85 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_85");
      final int _cursorIndexOfPercentile97 = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_97");
      final int _cursorIndexOfPercentileType = CursorUtil.getColumnIndexOrThrow(_cursor, "percentile_type");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final Percentile _result;
      // Only the first row is mapped and any further matches are ignored; with no match the method
      // returns null, which callers must handle.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final float _tmpX_axis;
        _tmpX_axis = _cursor.getFloat(_cursorIndexOfXAxis);
        final float _tmpL;
        _tmpL = _cursor.getFloat(_cursorIndexOfL);
        final float _tmpM;
        _tmpM = _cursor.getFloat(_cursorIndexOfM);
        final float _tmpS;
        _tmpS = _cursor.getFloat(_cursorIndexOfS);
        final float _tmpSd;
        _tmpSd = _cursor.getFloat(_cursorIndexOfSD);
        final float _tmpPercentile_3;
        _tmpPercentile_3 = _cursor.getFloat(_cursorIndexOfPercentile3);
        final float _tmpPercentile_15;
        _tmpPercentile_15 = _cursor.getFloat(_cursorIndexOfPercentile15);
        final float _tmpPercentile_50;
        _tmpPercentile_50 = _cursor.getFloat(_cursorIndexOfPercentile50);
        final float _tmpPercentile_85;
        _tmpPercentile_85 = _cursor.getFloat(_cursorIndexOfPercentile85);
        final float _tmpPercentile_97;
        _tmpPercentile_97 = _cursor.getFloat(_cursorIndexOfPercentile97);
        final int _tmpPercentile_type;
        _tmpPercentile_type = _cursor.getInt(_cursorIndexOfPercentileType);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result = new Percentile(_tmpId,_tmpX_axis,_tmpL,_tmpM,_tmpS,_tmpSd,_tmpPercentile_3,_tmpPercentile_15,_tmpPercentile_50,_tmpPercentile_85,_tmpPercentile_97,_tmpPercentile_type,_tmpGender);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both resources are freed on every path, including the null result and any exception thrown
      // while reading columns.
      _cursor.close();
      _statement.release();
    }
  }
}

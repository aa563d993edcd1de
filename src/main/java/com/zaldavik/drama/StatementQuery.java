/*
 * Runs one SQL query on a SQLiteConnection and turns each result row into a DramaSummary,
 * returning the rows in an ArrayList. An instance holds the SQL text, a list of text arguments,
 * the AppDatabase whose writeLock converts the genres column, and an int that picks which body
 * runs. invoke dispatches on that int to one of four private methods or to its own inline default
 * body. Every body takes the same steps in the same order: prepare the statement, bind every
 * argument as text from index 1, resolve the column indexes by name, step through the rows, and
 * close the statement in a finally block. Any throwable raised along the way leaves invoke
 * unchanged through rethrow.
 */
package com.zaldavik.drama;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * All four fields are final and set once by the constructor, so one instance can be invoked many
 * times. Each invocation prepares, binds and closes its own statement, so no statement or cursor
 * state carries over between calls. The connection is the only thing that changes from one call to
 * the next.
 */
public final class StatementQuery implements Function1 {
  // Selects which of the query bodies runs in invoke.
  public final int variant;

  /**
   * The SQL is prepared again on every call. Its result must contain every column name that the
   * bodies look up, or the lookups throw before any row is read. Its placeholders are filled, in
   * order, from args.
   */
  public final String sql;

  /**
   * This is a raw List that each body walks as an Iterator of String. An element that is not a
   * String fails with ClassCastException at the assignment inside the binding loop. A null list
   * fails with NullPointerException at args.iterator(). An empty list binds nothing.
   */
  public final List args;

  /**
   * This field is used only to reach holder.writeLock.toStringList, which turns the raw genres
   * text of each row into a List of String. A null holder would only fail once the first row is
   * converted. A result with no rows never touches it.
   */
  public final AppDatabase holder;
  /**
   * This is the Function1 entry point. The argument must be a SQLiteConnection: each body casts
   * it, so any other object raises ClassCastException, which passes out unchanged. The return
   * value is always an ArrayList of DramaSummary, typed as Object to satisfy the interface.
   */
  @Override()
  public final Object invoke(final Object arg) {
    // The catch covers every branch. It lets checked exceptions from the private bodies, which
    // declare throws Exception, leave a method that declares nothing.
    try {
      // Values 0 to 3 map to queryRowsC, queryRowsA, queryRowsB and queryRowsD, in that order. The
      // mapping is not alphabetical, so changing a case label silently swaps which body runs.
      switch (variant) {
        case 0: {
          // Each case returns directly, so there is no fall-through between cases. The body's list
          // comes back untouched as the result of invoke.
          return queryRowsC(arg);
        }
        case 1: {
          return queryRowsA(arg);
        }
        case 2: {
          return queryRowsB(arg);
        }
        case 3: {
          return queryRowsD(arg);
        }
        // Any other variant, for example 4 or -1, runs this inline body. Its steps match the
        // private methods.
        default: {
          final List args = this.args;
          final AppDatabase holder = this.holder;
          // The cast is the first use of the argument. A wrong type fails here, before any
          // statement exists, so there is nothing yet to close.
          final SQLiteConnection it = (SQLiteConnection) arg;
          StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
          // The statement is owned by this call alone. From here on the finally block closes it,
          // whether the method returns or throws.
          final SQLiteStatement _stmt = it.prepare(sql);
          try {
            // SQLite parameter indexes start at 1, not 0, so the counter starts there. It is
            // incremented after each bind, so it always names the next free placeholder.
            int Z2Zz = 1;
            final Iterator<String> iterator = args.iterator();
            // With args ["a", "b"], this calls bindText(1, "a") and then bindText(2, "b"), leaving
            // the counter at 3. Binding past the number of placeholders in sql is rejected by
            // SQLite. Placeholders left unbound take SQLite's default of NULL.
            while (iterator.hasNext()) {
              final String item = iterator.next();
              _stmt.bindText(Z2Zz, item);
              Z2Zz++;
            }
            // Column positions are resolved once, before the first step, and reused for every row.
            // If a name is absent from the result, getColumnIndexOrThrow throws, the loop never
            // starts, and the finally block still closes the statement.
            final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfVodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfIsEp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfEpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfTotalEps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfProgressMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfProgressTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfUpdatedDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfAdFreeUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfNeedLocalNoticeRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfScreenMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfSourceFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfHotRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfTotalHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfTotalVv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfLanguageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfVipFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfIndexUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfIsNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfAddDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfUpdateDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfHasMore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            final int _cursorIndexOfWeekday = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
            // The list starts empty. It is only returned after the loop finishes, so a failure on
            // any row discards the rows already built.
            final ArrayList<DramaSummary> _result = new ArrayList<DramaSummary>();
            // step moves to the next row and returns false once no rows remain. A query that
            // matches nothing skips the loop and returns an empty list, never null.
            while (_stmt.step()) {
              final String _tmpId;
              _tmpId = _stmt.getText(_cursorIndexOfId);
              final long _tmpVodId;
              _tmpVodId = _stmt.getLong(_cursorIndexOfVodId);
              final String _tmpCode;
              _tmpCode = _stmt.getText(_cursorIndexOfCode);
              final String _tmpCoverUrl;
              _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
              final boolean _tmpIsEp;
              // The long is narrowed to int before the comparison. Only the low 32 bits decide the
              // result: 1 gives true, 0 gives false, and 4294967296 also narrows to 0 and reads as
              // false.
              _tmpIsEp = (int) (_stmt.getLong(_cursorIndexOfIsEp)) != 0;
              final long _tmpEpId;
              _tmpEpId = _stmt.getLong(_cursorIndexOfEpId);
              final int _tmpEpisode;
              // Narrowing keeps the low 32 bits. A stored 2147483648 becomes -2147483648, while
              // values from -2147483648 to 2147483647 pass through unchanged.
              _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
              final int _tmpTotalEps;
              _tmpTotalEps = (int) (_stmt.getLong(_cursorIndexOfTotalEps));
              final long _tmpProgressMs;
              // This value stays a long with no cast, so values beyond the int range are kept
              // whole. The episode id and the vod id are read the same way.
              _tmpProgressMs = _stmt.getLong(_cursorIndexOfProgressMs);
              final int _tmpProgressTotal;
              _tmpProgressTotal = (int) (_stmt.getLong(_cursorIndexOfProgressTotal));
              final int _tmpUpdatedDay;
              _tmpUpdatedDay = (int) (_stmt.getLong(_cursorIndexOfUpdatedDay));
              final String _tmpCover;
              _tmpCover = _stmt.getText(_cursorIndexOfCover);
              final boolean _tmpIsFollowing;
              _tmpIsFollowing = (int) (_stmt.getLong(_cursorIndexOfIsFollowing)) != 0;
              final int _tmpAdFreeUntil;
              _tmpAdFreeUntil = (int) (_stmt.getLong(_cursorIndexOfAdFreeUntil));
              final boolean _tmpNeedLocalNoticeRequest;
              _tmpNeedLocalNoticeRequest = (int) (_stmt.getLong(_cursorIndexOfNeedLocalNoticeRequest)) != 0;
              final String _tmpSpeed;
              _tmpSpeed = _stmt.getText(_cursorIndexOfSpeed);
              final String _tmpScreenMode;
              _tmpScreenMode = _stmt.getText(_cursorIndexOfScreenMode);
              final String _tmpSourceFrom;
              _tmpSourceFrom = _stmt.getText(_cursorIndexOfSourceFrom);
              final int _tmpHotRank;
              _tmpHotRank = (int) (_stmt.getLong(_cursorIndexOfHotRank));
              final String _tmpGenresRaw;
              // Only the genres column is tested for SQL NULL before it is read. A NULL there
              // reaches the converter as a Java null instead of being read as text.
              if (_stmt.isNull(_cursorIndexOfGenres)) {
                _tmpGenresRaw = null;
              } else {
                _tmpGenresRaw = _stmt.getText(_cursorIndexOfGenres);
              }
              final List<String> _tmpGenres;
              // The raw text, or null, goes to the converter on the database holder. The bodies
              // require the converter to return a non-null list for every row, including rows
              // where genres is NULL.
              final List<String> _parsedGenres = holder.writeLock.toStringList(_tmpGenresRaw);
              // A null list from the converter throws IllegalStateException at this row. The whole
              // invocation fails, the statement is still closed by the finally block, and no
              // partial list is returned.
              if (_parsedGenres == null) {
                throw new IllegalStateException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).toString());
              } else {
                _tmpGenres = _parsedGenres;
              }
              final int _tmpTotalHot;
              _tmpTotalHot = (int) (_stmt.getLong(_cursorIndexOfTotalHot));
              final String _tmpTotalVv;
              _tmpTotalVv = _stmt.getText(_cursorIndexOfTotalVv);
              final String _tmpLanguageType;
              _tmpLanguageType = _stmt.getText(_cursorIndexOfLanguageType);
              final String _tmpVipFlag;
              _tmpVipFlag = _stmt.getText(_cursorIndexOfVipFlag);
              final String _tmpIndexUrl;
              _tmpIndexUrl = _stmt.getText(_cursorIndexOfIndexUrl);
              final int _tmpIsNew;
              _tmpIsNew = (int) (_stmt.getLong(_cursorIndexOfIsNew));
              final int _tmpAddDatetime;
              _tmpAddDatetime = (int) (_stmt.getLong(_cursorIndexOfAddDatetime));
              final int _tmpUpdateDatetime;
              _tmpUpdateDatetime = (int) (_stmt.getLong(_cursorIndexOfUpdateDatetime));
              final int _tmpHasMore;
              _tmpHasMore = (int) (_stmt.getLong(_cursorIndexOfHasMore));
              final int _tmpWeekday;
              _tmpWeekday = (int) (_stmt.getLong(_cursorIndexOfWeekday));
              // The thirty values are passed in DramaSummary's constructor order. Many neighbours
              // share a type, such as the runs of int and String, so a swapped pair would still
              // compile and silently store values in the wrong fields.
              final DramaSummary _item = new DramaSummary(_tmpId,_tmpVodId,_tmpCode,_tmpCoverUrl,_tmpIsEp,_tmpEpId,_tmpEpisode,_tmpTotalEps,_tmpProgressMs,_tmpProgressTotal,_tmpUpdatedDay,_tmpCover,_tmpIsFollowing,_tmpAdFreeUntil,_tmpNeedLocalNoticeRequest,_tmpSpeed,_tmpScreenMode,_tmpSourceFrom,_tmpHotRank,_tmpGenres,_tmpTotalHot,_tmpTotalVv,_tmpLanguageType,_tmpVipFlag,_tmpIndexUrl,_tmpIsNew,_tmpAddDatetime,_tmpUpdateDatetime,_tmpHasMore,_tmpWeekday);
              _result.add(_item);
            }
            // The ArrayList is returned as it stands and becomes the caller's. Closing the
            // statement afterwards does not affect the objects already built.
            return _result;
          } finally {
            // Closing in finally releases the statement on success, on a missing column and on a
            // failed genres conversion alike.
            _stmt.close();
          }
        }
      }
    } catch(final Throwable e) {
      // rethrow never returns normally. The throw keyword only tells the compiler that this path
      // ends, so invoke needs no return after the catch.
      throw rethrow(e);
    }
  }

  /**
   * The parameter order puts variant last, unlike the field order. Callers pass the SQL, the
   * argument list, the database and then the variant. Nothing is checked here, so a bad argument
   * only shows up when invoke runs.
   */
  public StatementQuery(final String sql, List args, AppDatabase holder, int variant) {
    this.variant = variant;
    this.sql = sql;
    this.args = args;
    this.holder = holder;
  }

  /**
   * Runs when variant is 1. It binds args as text from index 1, resolves the thirty column
   * indexes, and builds one DramaSummary per row. The list it returns becomes the result of
   * invoke. Exceptions leave unwrapped, and invoke passes them on unchanged.
   */
  private final Object queryRowsA(final Object arg) throws Exception {
    final List args = this.args;
    final AppDatabase holder = this.holder;
    final SQLiteConnection it = (SQLiteConnection) arg;
    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    // The statement is prepared before the try, so a failure in prepare leaves nothing open for
    // the finally block to close.
    final SQLiteStatement _stmt = it.prepare(sql);
    try {
      // The counter is the one-based SQLite parameter index. An empty args list leaves it at 1 and
      // binds nothing.
      int Z2Zz = 1;
      final Iterator<String> iterator = args.iterator();
      while (iterator.hasNext()) {
        final String item = iterator.next();
        _stmt.bindText(Z2Zz, item);
        Z2Zz++;
      }
      // Each lookup scans the prepared statement's result columns by name. Doing this before step
      // means a schema mismatch fails fast, even for a query that would return no rows.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsEp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalEps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdatedDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAdFreeUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfNeedLocalNoticeRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfScreenMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSourceFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHotRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalVv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfLanguageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVipFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIndexUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAddDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdateDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHasMore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfWeekday = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final ArrayList<DramaSummary> _result = new ArrayList<DramaSummary>();
      // Each pass reads the current row's columns through the indexes resolved above. No index is
      // looked up again inside the loop.
      while (_stmt.step()) {
        final String _tmpId;
        _tmpId = _stmt.getText(_cursorIndexOfId);
        final long _tmpVodId;
        _tmpVodId = _stmt.getLong(_cursorIndexOfVodId);
        final String _tmpCode;
        _tmpCode = _stmt.getText(_cursorIndexOfCode);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
        final boolean _tmpIsEp;
        // Only a value whose low 32 bits are all zero reads as false. Both -1 and 2 read as true.
        _tmpIsEp = (int) (_stmt.getLong(_cursorIndexOfIsEp)) != 0;
        final long _tmpEpId;
        _tmpEpId = _stmt.getLong(_cursorIndexOfEpId);
        final int _tmpEpisode;
        _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
        final int _tmpTotalEps;
        _tmpTotalEps = (int) (_stmt.getLong(_cursorIndexOfTotalEps));
        final long _tmpProgressMs;
        _tmpProgressMs = _stmt.getLong(_cursorIndexOfProgressMs);
        final int _tmpProgressTotal;
        _tmpProgressTotal = (int) (_stmt.getLong(_cursorIndexOfProgressTotal));
        final int _tmpUpdatedDay;
        _tmpUpdatedDay = (int) (_stmt.getLong(_cursorIndexOfUpdatedDay));
        final String _tmpCover;
        _tmpCover = _stmt.getText(_cursorIndexOfCover);
        final boolean _tmpIsFollowing;
        _tmpIsFollowing = (int) (_stmt.getLong(_cursorIndexOfIsFollowing)) != 0;
        final int _tmpAdFreeUntil;
        // This is narrowed to int like the other day and time counters. A stored 5000000000 would
        // come out as 705032704.
        _tmpAdFreeUntil = (int) (_stmt.getLong(_cursorIndexOfAdFreeUntil));
        final boolean _tmpNeedLocalNoticeRequest;
        _tmpNeedLocalNoticeRequest = (int) (_stmt.getLong(_cursorIndexOfNeedLocalNoticeRequest)) != 0;
        final String _tmpSpeed;
        _tmpSpeed = _stmt.getText(_cursorIndexOfSpeed);
        final String _tmpScreenMode;
        _tmpScreenMode = _stmt.getText(_cursorIndexOfScreenMode);
        final String _tmpSourceFrom;
        _tmpSourceFrom = _stmt.getText(_cursorIndexOfSourceFrom);
        final int _tmpHotRank;
        _tmpHotRank = (int) (_stmt.getLong(_cursorIndexOfHotRank));
        final String _tmpGenresRaw;
        // This NULL check is the only one in the row mapping. The other text columns are read with
        // getText directly.
        if (_stmt.isNull(_cursorIndexOfGenres)) {
          _tmpGenresRaw = null;
        } else {
          _tmpGenresRaw = _stmt.getText(_cursorIndexOfGenres);
        }
        final List<String> _tmpGenres;
        // One converter call is made per row. The holder reference was copied from the field into
        // a local at the top of the method.
        final List<String> _parsedGenres = holder.writeLock.toStringList(_tmpGenresRaw);
        // Throwing here leaves the statement to the finally block and drops the rows already
        // collected.
        if (_parsedGenres == null) {
          throw new IllegalStateException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).toString());
        } else {
          _tmpGenres = _parsedGenres;
        }
        final int _tmpTotalHot;
        _tmpTotalHot = (int) (_stmt.getLong(_cursorIndexOfTotalHot));
        final String _tmpTotalVv;
        _tmpTotalVv = _stmt.getText(_cursorIndexOfTotalVv);
        final String _tmpLanguageType;
        _tmpLanguageType = _stmt.getText(_cursorIndexOfLanguageType);
        final String _tmpVipFlag;
        _tmpVipFlag = _stmt.getText(_cursorIndexOfVipFlag);
        final String _tmpIndexUrl;
        _tmpIndexUrl = _stmt.getText(_cursorIndexOfIndexUrl);
        final int _tmpIsNew;
        _tmpIsNew = (int) (_stmt.getLong(_cursorIndexOfIsNew));
        final int _tmpAddDatetime;
        _tmpAddDatetime = (int) (_stmt.getLong(_cursorIndexOfAddDatetime));
        final int _tmpUpdateDatetime;
        _tmpUpdateDatetime = (int) (_stmt.getLong(_cursorIndexOfUpdateDatetime));
        final int _tmpHasMore;
        _tmpHasMore = (int) (_stmt.getLong(_cursorIndexOfHasMore));
        final int _tmpWeekday;
        _tmpWeekday = (int) (_stmt.getLong(_cursorIndexOfWeekday));
        // The column reads above follow the same order as these constructor arguments. When a
        // column is added, both the lookup list and this call must be changed together.
        final DramaSummary _item = new DramaSummary(_tmpId,_tmpVodId,_tmpCode,_tmpCoverUrl,_tmpIsEp,_tmpEpId,_tmpEpisode,_tmpTotalEps,_tmpProgressMs,_tmpProgressTotal,_tmpUpdatedDay,_tmpCover,_tmpIsFollowing,_tmpAdFreeUntil,_tmpNeedLocalNoticeRequest,_tmpSpeed,_tmpScreenMode,_tmpSourceFrom,_tmpHotRank,_tmpGenres,_tmpTotalHot,_tmpTotalVv,_tmpLanguageType,_tmpVipFlag,_tmpIndexUrl,_tmpIsNew,_tmpAddDatetime,_tmpUpdateDatetime,_tmpHasMore,_tmpWeekday);
        _result.add(_item);
      }
      // The result is returned from inside the try, so the finally block closes the statement
      // before the caller receives the list.
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Runs when variant is 2. Apart from which variant reaches it, its steps match queryRowsA: bind
   * as text, resolve the columns, map each row to a DramaSummary, and close the statement in
   * finally.
   */
  private final Object queryRowsB(final Object arg) throws Exception {
    final List args = this.args;
    final AppDatabase holder = this.holder;
    // The connection is the only per-call input. The SQL, arguments and holder come from the
    // instance fields.
    final SQLiteConnection it = (SQLiteConnection) arg;
    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    final SQLiteStatement _stmt = it.prepare(sql);
    try {
      // The counter starts at 1 for SQLite's one-based parameters. With three args it binds
      // indexes 1, 2 and 3 and ends at 4.
      int Z2Zz = 1;
      final Iterator<String> iterator = args.iterator();
      while (iterator.hasNext()) {
        final String item = iterator.next();
        _stmt.bindText(Z2Zz, item);
        Z2Zz++;
      }
      // All thirty names must be present in the result, or the first missing one throws. The
      // statement is closed by the finally block.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsEp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalEps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdatedDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAdFreeUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfNeedLocalNoticeRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfScreenMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSourceFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHotRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalVv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfLanguageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVipFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIndexUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAddDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdateDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHasMore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfWeekday = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      // Rows are appended in the order step returns them, so any ORDER BY in sql sets the order of
      // the list.
      final ArrayList<DramaSummary> _result = new ArrayList<DramaSummary>();
      while (_stmt.step()) {
        final String _tmpId;
        _tmpId = _stmt.getText(_cursorIndexOfId);
        final long _tmpVodId;
        _tmpVodId = _stmt.getLong(_cursorIndexOfVodId);
        final String _tmpCode;
        _tmpCode = _stmt.getText(_cursorIndexOfCode);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
        final boolean _tmpIsEp;
        // The int cast happens before the test. 4294967297 narrows to 1 and reads as true.
        _tmpIsEp = (int) (_stmt.getLong(_cursorIndexOfIsEp)) != 0;
        final long _tmpEpId;
        _tmpEpId = _stmt.getLong(_cursorIndexOfEpId);
        final int _tmpEpisode;
        _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
        final int _tmpTotalEps;
        _tmpTotalEps = (int) (_stmt.getLong(_cursorIndexOfTotalEps));
        final long _tmpProgressMs;
        // The progress value is kept as a full long.
        _tmpProgressMs = _stmt.getLong(_cursorIndexOfProgressMs);
        final int _tmpProgressTotal;
        // The progress total is narrowed to int and can wrap for values outside the int range.
        _tmpProgressTotal = (int) (_stmt.getLong(_cursorIndexOfProgressTotal));
        final int _tmpUpdatedDay;
        _tmpUpdatedDay = (int) (_stmt.getLong(_cursorIndexOfUpdatedDay));
        final String _tmpCover;
        _tmpCover = _stmt.getText(_cursorIndexOfCover);
        final boolean _tmpIsFollowing;
        _tmpIsFollowing = (int) (_stmt.getLong(_cursorIndexOfIsFollowing)) != 0;
        final int _tmpAdFreeUntil;
        _tmpAdFreeUntil = (int) (_stmt.getLong(_cursorIndexOfAdFreeUntil));
        final boolean _tmpNeedLocalNoticeRequest;
        _tmpNeedLocalNoticeRequest = (int) (_stmt.getLong(_cursorIndexOfNeedLocalNoticeRequest)) != 0;
        final String _tmpSpeed;
        _tmpSpeed = _stmt.getText(_cursorIndexOfSpeed);
        final String _tmpScreenMode;
        _tmpScreenMode = _stmt.getText(_cursorIndexOfScreenMode);
        final String _tmpSourceFrom;
        _tmpSourceFrom = _stmt.getText(_cursorIndexOfSourceFrom);
        final int _tmpHotRank;
        _tmpHotRank = (int) (_stmt.getLong(_cursorIndexOfHotRank));
        final String _tmpGenresRaw;
        // SQL NULL becomes a Java null, which is passed on to the converter.
        if (_stmt.isNull(_cursorIndexOfGenres)) {
          _tmpGenresRaw = null;
        } else {
          _tmpGenresRaw = _stmt.getText(_cursorIndexOfGenres);
        }
        final List<String> _tmpGenres;
        // The converter result must be non-null. The check that follows enforces this.
        final List<String> _parsedGenres = holder.writeLock.toStringList(_tmpGenresRaw);
        if (_parsedGenres == null) {
          throw new IllegalStateException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).toString());
        } else {
          _tmpGenres = _parsedGenres;
        }
        final int _tmpTotalHot;
        _tmpTotalHot = (int) (_stmt.getLong(_cursorIndexOfTotalHot));
        final String _tmpTotalVv;
        _tmpTotalVv = _stmt.getText(_cursorIndexOfTotalVv);
        final String _tmpLanguageType;
        _tmpLanguageType = _stmt.getText(_cursorIndexOfLanguageType);
        final String _tmpVipFlag;
        _tmpVipFlag = _stmt.getText(_cursorIndexOfVipFlag);
        final String _tmpIndexUrl;
        _tmpIndexUrl = _stmt.getText(_cursorIndexOfIndexUrl);
        final int _tmpIsNew;
        _tmpIsNew = (int) (_stmt.getLong(_cursorIndexOfIsNew));
        final int _tmpAddDatetime;
        _tmpAddDatetime = (int) (_stmt.getLong(_cursorIndexOfAddDatetime));
        final int _tmpUpdateDatetime;
        _tmpUpdateDatetime = (int) (_stmt.getLong(_cursorIndexOfUpdateDatetime));
        final int _tmpHasMore;
        _tmpHasMore = (int) (_stmt.getLong(_cursorIndexOfHasMore));
        final int _tmpWeekday;
        _tmpWeekday = (int) (_stmt.getLong(_cursorIndexOfWeekday));
        // There is one constructor call per row, and this is the only place a DramaSummary is
        // created in this method.
        final DramaSummary _item = new DramaSummary(_tmpId,_tmpVodId,_tmpCode,_tmpCoverUrl,_tmpIsEp,_tmpEpId,_tmpEpisode,_tmpTotalEps,_tmpProgressMs,_tmpProgressTotal,_tmpUpdatedDay,_tmpCover,_tmpIsFollowing,_tmpAdFreeUntil,_tmpNeedLocalNoticeRequest,_tmpSpeed,_tmpScreenMode,_tmpSourceFrom,_tmpHotRank,_tmpGenres,_tmpTotalHot,_tmpTotalVv,_tmpLanguageType,_tmpVipFlag,_tmpIndexUrl,_tmpIsNew,_tmpAddDatetime,_tmpUpdateDatetime,_tmpHasMore,_tmpWeekday);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block runs on every exit, normal or exceptional.
      _stmt.close();
    }
  }

  /**
   * Runs when variant is 0, which makes it the first case in invoke. Its steps match queryRowsA:
   * text binding, name-based column lookup, row mapping with the genres conversion, and a
   * guaranteed close.
   */
  private final Object queryRowsC(final Object arg) throws Exception {
    final List args = this.args;
    final AppDatabase holder = this.holder;
    // A non-connection argument fails here with ClassCastException, which invoke passes on
    // unchanged.
    final SQLiteConnection it = (SQLiteConnection) arg;
    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    final SQLiteStatement _stmt = it.prepare(sql);
    try {
      // Binding uses one-based indexes. A two-placeholder query with one arg leaves the second
      // placeholder NULL.
      int Z2Zz = 1;
      final Iterator<String> iterator = args.iterator();
      while (iterator.hasNext()) {
        final String item = iterator.next();
        _stmt.bindText(Z2Zz, item);
        Z2Zz++;
      }
      // Resolving the indexes up front turns a renamed or missing column into an immediate
      // exception rather than a wrong read.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsEp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalEps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdatedDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAdFreeUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfNeedLocalNoticeRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfScreenMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSourceFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHotRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalVv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfLanguageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVipFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIndexUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAddDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdateDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHasMore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfWeekday = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final ArrayList<DramaSummary> _result = new ArrayList<DramaSummary>();
      // The loop ends when step reports no further row. An empty result yields an empty list.
      while (_stmt.step()) {
        final String _tmpId;
        _tmpId = _stmt.getText(_cursorIndexOfId);
        final long _tmpVodId;
        _tmpVodId = _stmt.getLong(_cursorIndexOfVodId);
        final String _tmpCode;
        _tmpCode = _stmt.getText(_cursorIndexOfCode);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
        final boolean _tmpIsEp;
        // Boolean columns go through long, then int, then a comparison with zero. Nonzero low bits
        // give true.
        _tmpIsEp = (int) (_stmt.getLong(_cursorIndexOfIsEp)) != 0;
        final long _tmpEpId;
        _tmpEpId = _stmt.getLong(_cursorIndexOfEpId);
        final int _tmpEpisode;
        // The episode number is narrowed to int. 3 stays 3, and out-of-range stored values wrap.
        _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
        final int _tmpTotalEps;
        _tmpTotalEps = (int) (_stmt.getLong(_cursorIndexOfTotalEps));
        final long _tmpProgressMs;
        _tmpProgressMs = _stmt.getLong(_cursorIndexOfProgressMs);
        final int _tmpProgressTotal;
        _tmpProgressTotal = (int) (_stmt.getLong(_cursorIndexOfProgressTotal));
        final int _tmpUpdatedDay;
        _tmpUpdatedDay = (int) (_stmt.getLong(_cursorIndexOfUpdatedDay));
        final String _tmpCover;
        _tmpCover = _stmt.getText(_cursorIndexOfCover);
        final boolean _tmpIsFollowing;
        _tmpIsFollowing = (int) (_stmt.getLong(_cursorIndexOfIsFollowing)) != 0;
        final int _tmpAdFreeUntil;
        _tmpAdFreeUntil = (int) (_stmt.getLong(_cursorIndexOfAdFreeUntil));
        final boolean _tmpNeedLocalNoticeRequest;
        _tmpNeedLocalNoticeRequest = (int) (_stmt.getLong(_cursorIndexOfNeedLocalNoticeRequest)) != 0;
        final String _tmpSpeed;
        _tmpSpeed = _stmt.getText(_cursorIndexOfSpeed);
        final String _tmpScreenMode;
        _tmpScreenMode = _stmt.getText(_cursorIndexOfScreenMode);
        final String _tmpSourceFrom;
        _tmpSourceFrom = _stmt.getText(_cursorIndexOfSourceFrom);
        final int _tmpHotRank;
        _tmpHotRank = (int) (_stmt.getLong(_cursorIndexOfHotRank));
        final String _tmpGenresRaw;
        // A NULL genres value is handed to the converter as null rather than being read as text.
        if (_stmt.isNull(_cursorIndexOfGenres)) {
          _tmpGenresRaw = null;
        } else {
          _tmpGenresRaw = _stmt.getText(_cursorIndexOfGenres);
        }
        final List<String> _tmpGenres;
        // The converter must return a list for each row. A null return stops the whole query at
        // that row.
        final List<String> _parsedGenres = holder.writeLock.toStringList(_tmpGenresRaw);
        if (_parsedGenres == null) {
          throw new IllegalStateException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).toString());
        } else {
          _tmpGenres = _parsedGenres;
        }
        final int _tmpTotalHot;
        _tmpTotalHot = (int) (_stmt.getLong(_cursorIndexOfTotalHot));
        final String _tmpTotalVv;
        _tmpTotalVv = _stmt.getText(_cursorIndexOfTotalVv);
        final String _tmpLanguageType;
        _tmpLanguageType = _stmt.getText(_cursorIndexOfLanguageType);
        final String _tmpVipFlag;
        _tmpVipFlag = _stmt.getText(_cursorIndexOfVipFlag);
        final String _tmpIndexUrl;
        _tmpIndexUrl = _stmt.getText(_cursorIndexOfIndexUrl);
        final int _tmpIsNew;
        _tmpIsNew = (int) (_stmt.getLong(_cursorIndexOfIsNew));
        final int _tmpAddDatetime;
        _tmpAddDatetime = (int) (_stmt.getLong(_cursorIndexOfAddDatetime));
        final int _tmpUpdateDatetime;
        _tmpUpdateDatetime = (int) (_stmt.getLong(_cursorIndexOfUpdateDatetime));
        final int _tmpHasMore;
        _tmpHasMore = (int) (_stmt.getLong(_cursorIndexOfHasMore));
        final int _tmpWeekday;
        _tmpWeekday = (int) (_stmt.getLong(_cursorIndexOfWeekday));
        // The order of the thirty arguments must match DramaSummary's constructor. The compiler
        // only catches a mismatch where the types differ.
        final DramaSummary _item = new DramaSummary(_tmpId,_tmpVodId,_tmpCode,_tmpCoverUrl,_tmpIsEp,_tmpEpId,_tmpEpisode,_tmpTotalEps,_tmpProgressMs,_tmpProgressTotal,_tmpUpdatedDay,_tmpCover,_tmpIsFollowing,_tmpAdFreeUntil,_tmpNeedLocalNoticeRequest,_tmpSpeed,_tmpScreenMode,_tmpSourceFrom,_tmpHotRank,_tmpGenres,_tmpTotalHot,_tmpTotalVv,_tmpLanguageType,_tmpVipFlag,_tmpIndexUrl,_tmpIsNew,_tmpAddDatetime,_tmpUpdateDatetime,_tmpHasMore,_tmpWeekday);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the statement in finally keeps it from staying open after an exception in mapping
      // or conversion.
      _stmt.close();
    }
  }

  /**
   * Runs when variant is 3. Its steps match the other bodies. Like them, it declares throws
   * Exception, which invoke absorbs with its catch and rethrow.
   */
  private final Object queryRowsD(final Object arg) throws Exception {
    final List args = this.args;
    final AppDatabase holder = this.holder;
    final SQLiteConnection it = (SQLiteConnection) arg;
    StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    // The statement is created before the try, so it is closed only once it exists.
    final SQLiteStatement _stmt = it.prepare(sql);
    try {
      // The counter starts at the first SQLite parameter, index 1.
      int Z2Zz = 1;
      final Iterator<String> iterator = args.iterator();
      // Arguments are bound in list order, so the order of args must follow the order of the
      // placeholders in sql.
      while (iterator.hasNext()) {
        final String item = iterator.next();
        _stmt.bindText(Z2Zz, item);
        Z2Zz++;
      }
      // Lookup failures throw here, before step is ever called.
      final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVodId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCoverUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsEp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalEps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfProgressTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdatedDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfCover = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsFollowing = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAdFreeUntil = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfNeedLocalNoticeRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfScreenMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfSourceFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHotRank = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfGenres = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalHot = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfTotalVv = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfLanguageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfVipFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIndexUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfIsNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfAddDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfUpdateDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfHasMore = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      final int _cursorIndexOfWeekday = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, StringDecoder.xorDecode(new byte[]{}, ByteKeys.key));
      // Collected rows are returned only after the loop completes without error.
      final ArrayList<DramaSummary> _result = new ArrayList<DramaSummary>();
      // Each iteration maps exactly one row to one DramaSummary.
      while (_stmt.step()) {
        final String _tmpId;
        _tmpId = _stmt.getText(_cursorIndexOfId);
        final long _tmpVodId;
        _tmpVodId = _stmt.getLong(_cursorIndexOfVodId);
        final String _tmpCode;
        _tmpCode = _stmt.getText(_cursorIndexOfCode);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _stmt.getText(_cursorIndexOfCoverUrl);
        final boolean _tmpIsEp;
        // A long of 4294967296 narrows to 0 and reads as false. A long of 1 reads as true.
        _tmpIsEp = (int) (_stmt.getLong(_cursorIndexOfIsEp)) != 0;
        final long _tmpEpId;
        _tmpEpId = _stmt.getLong(_cursorIndexOfEpId);
        final int _tmpEpisode;
        _tmpEpisode = (int) (_stmt.getLong(_cursorIndexOfEpisode));
        final int _tmpTotalEps;
        _tmpTotalEps = (int) (_stmt.getLong(_cursorIndexOfTotalEps));
        final long _tmpProgressMs;
        // Kept as a long, so no narrowing happens here.
        _tmpProgressMs = _stmt.getLong(_cursorIndexOfProgressMs);
        final int _tmpProgressTotal;
        _tmpProgressTotal = (int) (_stmt.getLong(_cursorIndexOfProgressTotal));
        final int _tmpUpdatedDay;
        _tmpUpdatedDay = (int) (_stmt.getLong(_cursorIndexOfUpdatedDay));
        final String _tmpCover;
        _tmpCover = _stmt.getText(_cursorIndexOfCover);
        final boolean _tmpIsFollowing;
        _tmpIsFollowing = (int) (_stmt.getLong(_cursorIndexOfIsFollowing)) != 0;
        final int _tmpAdFreeUntil;
        _tmpAdFreeUntil = (int) (_stmt.getLong(_cursorIndexOfAdFreeUntil));
        final boolean _tmpNeedLocalNoticeRequest;
        _tmpNeedLocalNoticeRequest = (int) (_stmt.getLong(_cursorIndexOfNeedLocalNoticeRequest)) != 0;
        final String _tmpSpeed;
        _tmpSpeed = _stmt.getText(_cursorIndexOfSpeed);
        final String _tmpScreenMode;
        _tmpScreenMode = _stmt.getText(_cursorIndexOfScreenMode);
        final String _tmpSourceFrom;
        _tmpSourceFrom = _stmt.getText(_cursorIndexOfSourceFrom);
        final int _tmpHotRank;
        _tmpHotRank = (int) (_stmt.getLong(_cursorIndexOfHotRank));
        final String _tmpGenresRaw;
        // Only genres gets a NULL check before it is read.
        if (_stmt.isNull(_cursorIndexOfGenres)) {
          _tmpGenresRaw = null;
        } else {
          _tmpGenresRaw = _stmt.getText(_cursorIndexOfGenres);
        }
        final List<String> _tmpGenres;
        // This is a per-row conversion through the holder's writeLock.
        final List<String> _parsedGenres = holder.writeLock.toStringList(_tmpGenresRaw);
        // A null conversion result aborts the query at this row with IllegalStateException.
        if (_parsedGenres == null) {
          throw new IllegalStateException(StringDecoder.xorDecode(new byte[]{}, ByteKeys.key).toString());
        } else {
          _tmpGenres = _parsedGenres;
        }
        final int _tmpTotalHot;
        _tmpTotalHot = (int) (_stmt.getLong(_cursorIndexOfTotalHot));
        final String _tmpTotalVv;
        _tmpTotalVv = _stmt.getText(_cursorIndexOfTotalVv);
        final String _tmpLanguageType;
        _tmpLanguageType = _stmt.getText(_cursorIndexOfLanguageType);
        final String _tmpVipFlag;
        _tmpVipFlag = _stmt.getText(_cursorIndexOfVipFlag);
        final String _tmpIndexUrl;
        _tmpIndexUrl = _stmt.getText(_cursorIndexOfIndexUrl);
        final int _tmpIsNew;
        _tmpIsNew = (int) (_stmt.getLong(_cursorIndexOfIsNew));
        final int _tmpAddDatetime;
        _tmpAddDatetime = (int) (_stmt.getLong(_cursorIndexOfAddDatetime));
        final int _tmpUpdateDatetime;
        _tmpUpdateDatetime = (int) (_stmt.getLong(_cursorIndexOfUpdateDatetime));
        final int _tmpHasMore;
        _tmpHasMore = (int) (_stmt.getLong(_cursorIndexOfHasMore));
        final int _tmpWeekday;
        _tmpWeekday = (int) (_stmt.getLong(_cursorIndexOfWeekday));
        // Adding or reordering a column means changing the lookup block, the read block and this
        // argument list together.
        final DramaSummary _item = new DramaSummary(_tmpId,_tmpVodId,_tmpCode,_tmpCoverUrl,_tmpIsEp,_tmpEpId,_tmpEpisode,_tmpTotalEps,_tmpProgressMs,_tmpProgressTotal,_tmpUpdatedDay,_tmpCover,_tmpIsFollowing,_tmpAdFreeUntil,_tmpNeedLocalNoticeRequest,_tmpSpeed,_tmpScreenMode,_tmpSourceFrom,_tmpHotRank,_tmpGenres,_tmpTotalHot,_tmpTotalVv,_tmpLanguageType,_tmpVipFlag,_tmpIndexUrl,_tmpIsNew,_tmpAddDatetime,_tmpUpdateDatetime,_tmpHasMore,_tmpWeekday);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This always closes the statement, whether the body returned or threw.
      _stmt.close();
    }
  }

  // Rethrows any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no cast happens at runtime, and the original
    // throwable object is thrown as it is. At the call site in invoke, T is inferred as an
    // unchecked type, which is why invoke needs no throws clause even for checked exceptions. The
    // RuntimeException return type is never actually returned.
    throw (T) thrown;
  }
}

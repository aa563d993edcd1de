/*
 * Maps the rows of one SQL query into a list of DramaSummary objects, acting as a Function1 that
 * receives an SQLiteConnection. The invoke method chooses a path from the kind value fixed at
 * construction: readRows, readRowsCopy, readRowsAgain, or an inline loop for any other value.
 * Every path prepares sql on the given connection, looks up thirty result columns by name, steps
 * through the rows and closes the statement before returning. On each row, one nullable text
 * column is turned into a list by the database's writeLock object, and a null from it aborts the
 * whole read with an IllegalStateException. Any throwable raised along the way leaves invoke
 * unchanged through rethrow.
 */
package com.zaldavik.drama;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The three fields are final and set once in the constructor, and each call prepares and closes
 * its own statement. So the same instance can be invoked again with a connection, and no row data
 * is kept between calls.
 */
public final class QueryTask implements Function1 {
    /**
     * Chooses the read path in invoke. Values 0, 1 and 2 go to the three helper methods, and every
     * other value falls to the default branch, negatives included. For example, kind 7 or kind -1
     * runs the inline loop.
     */
    public final int kind;
    /**
     * Supplies the writeLock object whose toList turns the twentieth looked-up column into the
     * list stored in each DramaSummary. It is reached through this field on every row, never held
     * in a local between rows.
     */
    public final AppDatabase database;
    /**
     * Query text, prepared anew on every invoke call. For kind 1 it needs at least two parameter
     * placeholders, because readRowsCopy binds positions 1 and 2 before stepping.
     */
    public final String sql;

    /**
     * The argument order differs from the field order: the SQL text comes first, the database
     * second and the kind last. So new QueryTask(sql, db, 1) selects the readRowsCopy path.
     */
    public QueryTask(String str, AppDatabase appDatabase, int i) {
        this.kind = i;
        this.sql = str;
        this.database = appDatabase;
    }

    /**
     * Casts the argument to SQLiteConnection, so any other object raises ClassCastException, which
     * the outer catch passes on unchanged. Each successful path returns an ArrayList of
     * DramaSummary, empty when the query yields no rows.
     */
    @Override
    public final Object invoke(Object o) {
        // This try encloses every path, so failures from preparing, binding, column lookup,
        // stepping or the list converter all reach the same catch, whether checked or unchecked.
        try {
            SQLiteConnection connection = (SQLiteConnection) o;
            SQLiteStatement statement;
            // The three helper cases return directly. Only the default case uses the statement
            // variable declared just above.
            switch (this.kind) {
                case 0:
                    return readRows(connection);
                case 1:
                    return readRowsCopy(connection);
                case 2:
                    return readRowsAgain(connection);
                default:
                    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    // The statement is prepared before the try. If prepare itself throws, there is
                    // nothing to close and the finally below is never entered.
                    statement = connection.prepare(this.sql);
                    try {
                        // Column positions are resolved once, before the first step, by looking
                        // each name from StringDecoder.xorDecode up in the prepared statement's
                        // result columns. Room's getColumnIndexOrThrow throws
                        // IllegalArgumentException when a name is absent, which stops the read
                        // before any row is built. The thirty indexes are then reused unchanged
                        // for every row.
                        int colIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        // Rows are appended in the order the query returns them. With no rows the
                        // loop body never runs and an empty list is returned.
                        List rows = new ArrayList();
                        // step moves to the next result row and returns false once the rows are
                        // exhausted, which ends the loop.
                        while (statement.step()) {
                            String title = statement.getText(colIndexOrThrow);
                            long id = statement.getLong(colIndexOrThrow2);
                            String description = statement.getText(colIndexOrThrow3);
                            String genre = statement.getText(colIndexOrThrow4);
                            // Stored integers become booleans by truncating to int and testing for
                            // non-zero. The cast happens before the test, so a stored 2 gives
                            // true, but a stored 4294967296 (2^32) truncates to 0 and gives false.
                            boolean isCompleted = ((int) statement.getLong(colIndexOrThrow5)) != 0;
                            long publishDate = statement.getLong(colIndexOrThrow6);
                            // Each narrowing cast in this loop keeps only the low 32 bits. A
                            // stored 4294967297 becomes 1, and 2147483648 becomes -2147483648.
                            int currentEpisode = (int) statement.getLong(colIndexOrThrow7);
                            int totalEpisodes = (int) statement.getLong(colIndexOrThrow8);
                            // Values read into long locals, like this one and the id and publish
                            // date, keep the full 64-bit range with no truncation.
                            long progress = statement.getLong(colIndexOrThrow9);
                            int efficiency = (int) statement.getLong(colIndexOrThrow10);
                            int pageOrder = (int) statement.getLong(colIndexOrThrow11);
                            String sourceId = statement.getText(colIndexOrThrow12);
                            boolean isVipOnly = ((int) statement.getLong(colIndexOrThrow13)) != 0;
                            int reward = (int) statement.getLong(colIndexOrThrow14);
                            boolean isReserved = ((int) statement.getLong(colIndexOrThrow15)) != 0;
                            String tags = statement.getText(colIndexOrThrow16);
                            String quality = statement.getText(colIndexOrThrow17);
                            String size = statement.getText(colIndexOrThrow18);
                            int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                            // This is the only column tested with isNull before reading. A SQL
                            // NULL therefore reaches toList as a Java null rather than as whatever
                            // getText would give for it.
                            String hash = statement.isNull(colIndexOrThrow20) ? null : statement.getText(colIndexOrThrow20);
                            // The converter's result decides the row's fate. A non-null list goes
                            // into the DramaSummary, while null ends the whole read below.
                            List cast = this.database.writeLock.toList(hash);
                            // Columns 21 to 30 are read only after the conversion succeeds, so a
                            // failing row reads none of them.
                            if (cast != null) {
                                int popularity = (int) statement.getLong(colIndexOrThrow21);
                                String tvStatus = statement.getText(colIndexOrThrow22);
                                String keywords = statement.getText(colIndexOrThrow23);
                                String backdropUrl = statement.getText(colIndexOrThrow24);
                                String posterUrl = statement.getText(colIndexOrThrow25);
                                int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                                int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                                int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                                int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                                // The last argument is read inline from the thirtieth column,
                                // after the other twenty-nine. The constructor takes the values in
                                // the order they were read, with the converted list in the
                                // twentieth position in place of the raw text.
                                rows.add(new DramaSummary(title, id, description, genre, isCompleted, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, isVipOnly, reward, isReserved, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                            } else {
                                // Because this is thrown from inside the loop, the rows already
                                // collected are discarded and the caller never sees a partial
                                // list. The finally still closes the statement, and the outer
                                // catch forwards the exception unchanged.
                                throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                            }
                        }
                        // The list is returned as List<DramaSummary> without copying, so the
                        // caller receives the same ArrayList the loop filled.
                        List<DramaSummary> items = rows;
                        return items;
                    } finally {
                        // Closing in finally releases the statement on every exit after prepare.
                        // That covers a normal return, a failed column lookup, an error from step,
                        // and a null from the converter.
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Placing throw in front of it lets invoke compile without
            // declaring checked exceptions, which the Function1 invoke signature does not permit.
            throw rethrow(thrown);
        }
    }

    /**
     * Read path for kind 0. It binds nothing and maps each row as the default branch of invoke
     * does, except that the three boolean columns first pass through int flags set to 1 or 0. The
     * method is declared to throw Exception, but invoke's surrounding try catches whatever escapes
     * and forwards it through rethrow.
     */
    private final Object readRows(SQLiteConnection connection) throws Exception {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        // Prepared outside the try for the same reason as in invoke: a failed prepare leaves no
        // statement to close.
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // These two flags are declared outside the loop, but each row assigns them before use,
            // so no value carries over from one row to the next.
            int completedFlag;
            int vipOnlyFlag;
            // The thirty name lookups run once per call against this statement's result columns.
            // If the select list lacks any of the names, the method throws before the first step.
            int colIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            // Filled in row order, and returned empty when the query matches nothing.
            List rows = new ArrayList();
            while (statement.step()) {
                int reservedFlag;
                String title = statement.getText(colIndexOrThrow);
                long id = statement.getLong(colIndexOrThrow2);
                String description = statement.getText(colIndexOrThrow3);
                String genre = statement.getText(colIndexOrThrow4);
                // A stored 0 gives flag 0, and any value that is non-zero after truncation to int
                // gives 1. For example, 5 gives 1, but 4294967296 truncates to 0 and gives 0.
                if (((int) statement.getLong(colIndexOrThrow5)) != 0) {
                    completedFlag = 1;
                } else {
                    completedFlag = 0;
                }
                long publishDate = statement.getLong(colIndexOrThrow6);
                int currentEpisode = (int) statement.getLong(colIndexOrThrow7);
                int totalEpisodes = (int) statement.getLong(colIndexOrThrow8);
                long progress = statement.getLong(colIndexOrThrow9);
                int efficiency = (int) statement.getLong(colIndexOrThrow10);
                int pageOrder = (int) statement.getLong(colIndexOrThrow11);
                String sourceId = statement.getText(colIndexOrThrow12);
                if (((int) statement.getLong(colIndexOrThrow13)) != 0) {
                    vipOnlyFlag = 1;
                } else {
                    vipOnlyFlag = 0;
                }
                int reward = (int) statement.getLong(colIndexOrThrow14);
                // The reserved flag is declared inside the loop and copied to reserved below. Like
                // the other two flags, it is recomputed from the current row only.
                if (((int) statement.getLong(colIndexOrThrow15)) != 0) {
                    reservedFlag = 1;
                } else {
                    reservedFlag = 0;
                }
                int reserved = reservedFlag;
                String tags = statement.getText(colIndexOrThrow16);
                String quality = statement.getText(colIndexOrThrow17);
                String size = statement.getText(colIndexOrThrow18);
                int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                // Only this column may come back as NULL. The isNull check turns it into a Java
                // null before the converter sees it.
                String hash = statement.isNull(colIndexOrThrow20) ? null : statement.getText(colIndexOrThrow20);
                // Called once per row, before the remaining ten columns are read. Its result is
                // stored as is in the summary.
                List cast = this.database.writeLock.toList(hash);
                if (cast != null) {
                    int popularity = (int) statement.getLong(colIndexOrThrow21);
                    String tvStatus = statement.getText(colIndexOrThrow22);
                    String keywords = statement.getText(colIndexOrThrow23);
                    String backdropUrl = statement.getText(colIndexOrThrow24);
                    String posterUrl = statement.getText(colIndexOrThrow25);
                    int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                    int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                    int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                    int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                    // The flags are compared with zero at the call, so a completedFlag of 1
                    // becomes true. The argument order matches the read order, with the converted
                    // list in the twentieth position and the thirtieth column read last.
                    rows.add(new DramaSummary(title, id, description, genre, completedFlag != 0, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, vipOnlyFlag != 0, reward, reserved != 0, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                } else {
                    // Aborts the whole call: rows already added are dropped, and the finally below
                    // still closes the statement.
                    throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                }
            }
            List<DramaSummary> items = rows;
            return items;
        } finally {
            // Runs on success and on every exception raised after prepare, so the statement does
            // not outlive the call.
            statement.close();
        }
    }

    /**
     * Read path for kind 2. It takes the same steps as readRows: no parameter binding, the same
     * thirty lookups, the same flag handling, and the same failure on a null conversion.
     */
    private final Object readRowsAgain(SQLiteConnection connection) throws Exception {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        // Preparing before the try means a failed prepare propagates directly, with no close
        // attempted.
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            int completedFlag;
            int vipOnlyFlag;
            // As in readRows, a missing column name throws here, before any row is stepped or any
            // list is allocated.
            int colIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            // Collects one DramaSummary per row in query order. It stays empty if the first step
            // returns false.
            List rows = new ArrayList();
            while (statement.step()) {
                int reservedFlag;
                String title = statement.getText(colIndexOrThrow);
                long id = statement.getLong(colIndexOrThrow2);
                String description = statement.getText(colIndexOrThrow3);
                String genre = statement.getText(colIndexOrThrow4);
                // Truncate-then-test, as above: a stored -1 gives flag 1, while 8589934592 (2^33)
                // truncates to 0 and gives 0.
                if (((int) statement.getLong(colIndexOrThrow5)) != 0) {
                    completedFlag = 1;
                } else {
                    completedFlag = 0;
                }
                long publishDate = statement.getLong(colIndexOrThrow6);
                int currentEpisode = (int) statement.getLong(colIndexOrThrow7);
                int totalEpisodes = (int) statement.getLong(colIndexOrThrow8);
                long progress = statement.getLong(colIndexOrThrow9);
                int efficiency = (int) statement.getLong(colIndexOrThrow10);
                int pageOrder = (int) statement.getLong(colIndexOrThrow11);
                String sourceId = statement.getText(colIndexOrThrow12);
                if (((int) statement.getLong(colIndexOrThrow13)) != 0) {
                    vipOnlyFlag = 1;
                } else {
                    vipOnlyFlag = 0;
                }
                int reward = (int) statement.getLong(colIndexOrThrow14);
                if (((int) statement.getLong(colIndexOrThrow15)) != 0) {
                    reservedFlag = 1;
                } else {
                    reservedFlag = 0;
                }
                int reserved = reservedFlag;
                String tags = statement.getText(colIndexOrThrow16);
                String quality = statement.getText(colIndexOrThrow17);
                String size = statement.getText(colIndexOrThrow18);
                int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                // The NULL check applies only to this column. The other text columns are read with
                // plain getText.
                String hash = statement.isNull(colIndexOrThrow20) ? null : statement.getText(colIndexOrThrow20);
                // A null result from toList sends control to the throw below instead of adding the
                // row.
                List cast = this.database.writeLock.toList(hash);
                if (cast != null) {
                    int popularity = (int) statement.getLong(colIndexOrThrow21);
                    String tvStatus = statement.getText(colIndexOrThrow22);
                    String keywords = statement.getText(colIndexOrThrow23);
                    String backdropUrl = statement.getText(colIndexOrThrow24);
                    String posterUrl = statement.getText(colIndexOrThrow25);
                    int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                    int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                    int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                    int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                    // Same argument order as in readRows. The flags become booleans by comparison
                    // with zero, and the final column is read last, inside the argument list.
                    rows.add(new DramaSummary(title, id, description, genre, completedFlag != 0, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, vipOnlyFlag != 0, reward, reserved != 0, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                } else {
                    // Ends the read for every row, including those already collected, and leaves
                    // the statement to the finally.
                    throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                }
            }
            List<DramaSummary> items = rows;
            return items;
        } finally {
            // Always closes the statement prepared above, whether the method returns or throws.
            statement.close();
        }
    }

    /**
     * Read path for kind 1, and the only path that binds parameters. It sets the first two
     * placeholders of sql to NULL before the column lookups and the first step, and otherwise maps
     * rows as readRows does.
     */
    private final Object readRowsCopy(SQLiteConnection connection) throws Exception {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        // Prepared before the try, so an invalid sql fails here without a close.
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            int completedFlag;
            int vipOnlyFlag;
            // SQLite numbers parameters from 1, and values must be bound before the first step
            // because they fix what the query runs with. If sql has no placeholder at this
            // position, SQLite reports a range error, and the exception leaves through invoke's
            // catch after the finally closes the statement.
            statement.bindNull(1);
            // The second placeholder gets NULL the same way. Any placeholders beyond the second
            // are left unbound, and SQLite treats unbound parameters as NULL.
            statement.bindNull(2);
            // Column lookup does not depend on the bound values, so doing it after binding changes
            // nothing about which indexes are found.
            int colIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow27 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow28 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow29 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow30 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            // The list starts empty and grows by one summary per stepped row.
            List rows = new ArrayList();
            while (statement.step()) {
                int reservedFlag;
                String title = statement.getText(colIndexOrThrow);
                long id = statement.getLong(colIndexOrThrow2);
                String description = statement.getText(colIndexOrThrow3);
                String genre = statement.getText(colIndexOrThrow4);
                // A stored 1 gives flag 1, and 0 gives 0. A value such as 4294967296 also gives 0,
                // because the int cast comes before the test.
                if (((int) statement.getLong(colIndexOrThrow5)) != 0) {
                    completedFlag = 1;
                } else {
                    completedFlag = 0;
                }
                long publishDate = statement.getLong(colIndexOrThrow6);
                int currentEpisode = (int) statement.getLong(colIndexOrThrow7);
                int totalEpisodes = (int) statement.getLong(colIndexOrThrow8);
                long progress = statement.getLong(colIndexOrThrow9);
                int efficiency = (int) statement.getLong(colIndexOrThrow10);
                int pageOrder = (int) statement.getLong(colIndexOrThrow11);
                String sourceId = statement.getText(colIndexOrThrow12);
                if (((int) statement.getLong(colIndexOrThrow13)) != 0) {
                    vipOnlyFlag = 1;
                } else {
                    vipOnlyFlag = 0;
                }
                int reward = (int) statement.getLong(colIndexOrThrow14);
                if (((int) statement.getLong(colIndexOrThrow15)) != 0) {
                    reservedFlag = 1;
                } else {
                    reservedFlag = 0;
                }
                int reserved = reservedFlag;
                String tags = statement.getText(colIndexOrThrow16);
                String quality = statement.getText(colIndexOrThrow17);
                String size = statement.getText(colIndexOrThrow18);
                int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                // NULL in this column becomes a Java null for the converter, while the other text
                // columns use plain getText.
                String hash = statement.isNull(colIndexOrThrow20) ? null : statement.getText(colIndexOrThrow20);
                // The result must be non-null for the row to be kept. Otherwise the whole call
                // fails below.
                List cast = this.database.writeLock.toList(hash);
                if (cast != null) {
                    int popularity = (int) statement.getLong(colIndexOrThrow21);
                    String tvStatus = statement.getText(colIndexOrThrow22);
                    String keywords = statement.getText(colIndexOrThrow23);
                    String backdropUrl = statement.getText(colIndexOrThrow24);
                    String posterUrl = statement.getText(colIndexOrThrow25);
                    int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                    int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                    int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                    int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                    // Builds the summary from the values in read order, with the three flags
                    // compared with zero and the thirtieth column read inline as the last
                    // argument.
                    rows.add(new DramaSummary(title, id, description, genre, completedFlag != 0, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, vipOnlyFlag != 0, reward, reserved != 0, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                } else {
                    // Discards every row gathered so far. The caller receives this exception, not
                    // a shortened list.
                    throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                }
            }
            List<DramaSummary> items = rows;
            return items;
        } finally {
            // Closes the statement on both normal and exceptional exits after prepare.
            statement.close();
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast performs no check at run time, so the original throwable
        // is thrown as is, checked or not. The declared RuntimeException return type is never
        // produced; it only lets callers write throw rethrow(t) so the compiler treats the call
        // site as ending control flow.
        throw (T) thrown;
    }
}

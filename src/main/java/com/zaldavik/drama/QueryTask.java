package com.zaldavik.drama;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QueryTask implements Function1 {
    public final int kind;
    public final AppDatabase database;
    public final String sql;

    public QueryTask(String str, AppDatabase appDatabase, int i) {
        this.kind = i;
        this.sql = str;
        this.database = appDatabase;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            SQLiteConnection connection = (SQLiteConnection) o;
            SQLiteStatement statement;
            switch (this.kind) {
                case 0:
                    return readRows(connection);
                case 1:
                    return readRowsCopy(connection);
                case 2:
                    return readRowsAgain(connection);
                default:
                    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    statement = connection.prepare(this.sql);
                    try {
                        int colIndexOrThrow = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow2 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow3 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow4 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow5 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow6 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow7 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow8 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow9 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow10 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow11 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow12 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow13 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow14 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow15 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow16 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow17 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow18 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow19 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow20 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow21 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow22 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow23 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow24 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow25 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow26 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow27 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow28 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow29 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        int colIndexOrThrow30 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
                        List rows = new ArrayList();
                        while (statement.step()) {
                            String title = statement.z2z22(colIndexOrThrow);
                            long id = statement.getLong(colIndexOrThrow2);
                            String description = statement.z2z22(colIndexOrThrow3);
                            String genre = statement.z2z22(colIndexOrThrow4);
                            boolean isCompleted = ((int) statement.getLong(colIndexOrThrow5)) != 0;
                            long publishDate = statement.getLong(colIndexOrThrow6);
                            int currentEpisode = (int) statement.getLong(colIndexOrThrow7);
                            int totalEpisodes = (int) statement.getLong(colIndexOrThrow8);
                            long progress = statement.getLong(colIndexOrThrow9);
                            int efficiency = (int) statement.getLong(colIndexOrThrow10);
                            int pageOrder = (int) statement.getLong(colIndexOrThrow11);
                            String sourceId = statement.z2z22(colIndexOrThrow12);
                            boolean isVipOnly = ((int) statement.getLong(colIndexOrThrow13)) != 0;
                            int reward = (int) statement.getLong(colIndexOrThrow14);
                            boolean isReserved = ((int) statement.getLong(colIndexOrThrow15)) != 0;
                            String tags = statement.z2z22(colIndexOrThrow16);
                            String quality = statement.z2z22(colIndexOrThrow17);
                            String size = statement.z2z22(colIndexOrThrow18);
                            int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                            String hash = statement.isNull(colIndexOrThrow20) ? null : statement.z2z22(colIndexOrThrow20);
                            List cast = this.database.writeLock.toList(hash);
                            if (cast != null) {
                                int popularity = (int) statement.getLong(colIndexOrThrow21);
                                String tvStatus = statement.z2z22(colIndexOrThrow22);
                                String keywords = statement.z2z22(colIndexOrThrow23);
                                String backdropUrl = statement.z2z22(colIndexOrThrow24);
                                String posterUrl = statement.z2z22(colIndexOrThrow25);
                                int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                                int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                                int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                                int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                                rows.add(new Item(title, id, description, genre, isCompleted, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, isVipOnly, reward, isReserved, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                            } else {
                                throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                            }
                        }
                        List<Item> items = rows;
                        return items;
                    } finally {
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final Object readRows(SQLiteConnection connection) throws Exception {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            int completedFlag;
            int vipOnlyFlag;
            int colIndexOrThrow = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow2 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow3 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow4 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow5 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow6 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow7 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow8 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow9 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow10 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow11 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow12 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow13 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow14 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow15 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow16 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow17 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow18 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow19 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow20 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow21 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow22 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow23 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow24 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow25 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow26 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow27 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow28 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow29 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow30 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            List rows = new ArrayList();
            while (statement.step()) {
                int reservedFlag;
                String title = statement.z2z22(colIndexOrThrow);
                long id = statement.getLong(colIndexOrThrow2);
                String description = statement.z2z22(colIndexOrThrow3);
                String genre = statement.z2z22(colIndexOrThrow4);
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
                String sourceId = statement.z2z22(colIndexOrThrow12);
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
                String tags = statement.z2z22(colIndexOrThrow16);
                String quality = statement.z2z22(colIndexOrThrow17);
                String size = statement.z2z22(colIndexOrThrow18);
                int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                String hash = statement.isNull(colIndexOrThrow20) ? null : statement.z2z22(colIndexOrThrow20);
                List cast = this.database.writeLock.toList(hash);
                if (cast != null) {
                    int popularity = (int) statement.getLong(colIndexOrThrow21);
                    String tvStatus = statement.z2z22(colIndexOrThrow22);
                    String keywords = statement.z2z22(colIndexOrThrow23);
                    String backdropUrl = statement.z2z22(colIndexOrThrow24);
                    String posterUrl = statement.z2z22(colIndexOrThrow25);
                    int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                    int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                    int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                    int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                    rows.add(new Item(title, id, description, genre, completedFlag != 0, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, vipOnlyFlag != 0, reward, reserved != 0, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                } else {
                    throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                }
            }
            List<Item> items = rows;
            return items;
        } finally {
            statement.close();
        }
    }

    private final Object readRowsAgain(SQLiteConnection connection) throws Exception {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            int completedFlag;
            int vipOnlyFlag;
            int colIndexOrThrow = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow2 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow3 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow4 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow5 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow6 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow7 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow8 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow9 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow10 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow11 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow12 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow13 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow14 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow15 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow16 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow17 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow18 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow19 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow20 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow21 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow22 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow23 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow24 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow25 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow26 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow27 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow28 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow29 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow30 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            List rows = new ArrayList();
            while (statement.step()) {
                int reservedFlag;
                String title = statement.z2z22(colIndexOrThrow);
                long id = statement.getLong(colIndexOrThrow2);
                String description = statement.z2z22(colIndexOrThrow3);
                String genre = statement.z2z22(colIndexOrThrow4);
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
                String sourceId = statement.z2z22(colIndexOrThrow12);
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
                String tags = statement.z2z22(colIndexOrThrow16);
                String quality = statement.z2z22(colIndexOrThrow17);
                String size = statement.z2z22(colIndexOrThrow18);
                int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                String hash = statement.isNull(colIndexOrThrow20) ? null : statement.z2z22(colIndexOrThrow20);
                List cast = this.database.writeLock.toList(hash);
                if (cast != null) {
                    int popularity = (int) statement.getLong(colIndexOrThrow21);
                    String tvStatus = statement.z2z22(colIndexOrThrow22);
                    String keywords = statement.z2z22(colIndexOrThrow23);
                    String backdropUrl = statement.z2z22(colIndexOrThrow24);
                    String posterUrl = statement.z2z22(colIndexOrThrow25);
                    int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                    int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                    int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                    int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                    rows.add(new Item(title, id, description, genre, completedFlag != 0, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, vipOnlyFlag != 0, reward, reserved != 0, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                } else {
                    throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                }
            }
            List<Item> items = rows;
            return items;
        } finally {
            statement.close();
        }
    }

    private final Object readRowsCopy(SQLiteConnection connection) throws Exception {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            int completedFlag;
            int vipOnlyFlag;
            statement.zZ5Z5(1);
            statement.zZ5Z5(2);
            int colIndexOrThrow = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow2 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow3 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow4 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow5 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow6 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow7 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow8 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow9 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow10 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow11 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow12 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow13 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow14 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow15 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow16 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow17 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow18 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow19 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow20 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow21 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow22 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow23 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow24 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow25 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow26 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow27 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow28 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow29 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            int colIndexOrThrow30 = SQLiteStatementUtil.z2z5Z(statement, StringDecoder.xorDecode(new byte[0], ByteKeys.key));
            List rows = new ArrayList();
            while (statement.step()) {
                int reservedFlag;
                String title = statement.z2z22(colIndexOrThrow);
                long id = statement.getLong(colIndexOrThrow2);
                String description = statement.z2z22(colIndexOrThrow3);
                String genre = statement.z2z22(colIndexOrThrow4);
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
                String sourceId = statement.z2z22(colIndexOrThrow12);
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
                String tags = statement.z2z22(colIndexOrThrow16);
                String quality = statement.z2z22(colIndexOrThrow17);
                String size = statement.z2z22(colIndexOrThrow18);
                int episodeSize = (int) statement.getLong(colIndexOrThrow19);
                String hash = statement.isNull(colIndexOrThrow20) ? null : statement.z2z22(colIndexOrThrow20);
                List cast = this.database.writeLock.toList(hash);
                if (cast != null) {
                    int popularity = (int) statement.getLong(colIndexOrThrow21);
                    String tvStatus = statement.z2z22(colIndexOrThrow22);
                    String keywords = statement.z2z22(colIndexOrThrow23);
                    String backdropUrl = statement.z2z22(colIndexOrThrow24);
                    String posterUrl = statement.z2z22(colIndexOrThrow25);
                    int lastPlayedEpisode = (int) statement.getLong(colIndexOrThrow26);
                    int lastPlayedVideoId = (int) statement.getLong(colIndexOrThrow27);
                    int lastSeekPositionMs = (int) statement.getLong(colIndexOrThrow28);
                    int cachedEpisodeCount = (int) statement.getLong(colIndexOrThrow29);
                    rows.add(new Item(title, id, description, genre, completedFlag != 0, publishDate, currentEpisode, totalEpisodes, progress, efficiency, pageOrder, sourceId, vipOnlyFlag != 0, reward, reserved != 0, tags, quality, size, episodeSize, cast, popularity, tvStatus, keywords, backdropUrl, posterUrl, lastPlayedEpisode, lastPlayedVideoId, lastSeekPositionMs, cachedEpisodeCount, (int) statement.getLong(colIndexOrThrow30)));
                } else {
                    throw new IllegalStateException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).toString());
                }
            }
            List<Item> items = rows;
            return items;
        } finally {
            statement.close();
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

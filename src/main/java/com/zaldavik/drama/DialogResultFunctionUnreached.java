// Case of DialogResultFunction moved here unchanged, out of the build: nothing builds DialogResultFunction(.., 3)
// (ScenePickerDialog builds kind 5); it copied androidx.sqlite's cursor factory of FrameworkSQLiteDatabase, whose
// Companion is private to the library.
package com.zaldavik.drama;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

final class DialogResultFunctionUnreached {
    Object invoke(int i, Object obj5, Object obj, Object obj2, Object obj3, Object obj4) {
        switch (i) {
            case 3:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
                String editTable = (String) obj3;
                SQLiteQuery query = (SQLiteQuery) obj4;
                FrameworkSQLiteDatabase.Companion sqliteCompanion = FrameworkSQLiteDatabase.Companion;
                FrameworkSQLiteProgram program = new FrameworkSQLiteProgram(query);
                ((SupportSQLiteQuery) obj5).bindTo(program);
                return new SQLiteCursor(driver, editTable, query);
        }
        return null;
    }
}

/*
 * Handles a four-argument selection result: a drama summary, a boolean and two integers, with kind
 * picking the host held in target. Kinds 0, 1, 2 and 4 report the drama through ProcessTraceHelper
 * and open DepstuffActivity through its companion launcher. That launch uses the drama's sourceId
 * and the other three arguments, and the host activity is then finished. Every other kind, 3
 * included, treats target as a ScenePickerDialog, dismisses it and forwards the same four
 * arguments to the dialog's onItemSelectedListener. Each call returns Unit.INSTANCE.
 */
package com.zaldavik.drama;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity;
import zalrono.sticrea.bolbonus.counratin.LatenlatActivity;
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen;
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity;
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity;

public final class DialogResultFunction implements Function4 {
    // Selects which of the variants below this function runs
    public final int kind;
    /**
     * The host for the selected kind is LatenlatActivity, DepstuffActivity, ScenratioActivity or
     * VirtiativActivity for kinds 0, 1, 2 and 4, and a ScenePickerDialog for any other kind.
     */
    public final Object target;

    public DialogResultFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        Object obj5 = this.target;
        switch (i) {
            case 0:
                DramaSummary drama = (DramaSummary) obj;
                // Unboxing here throws NullPointerException if the flag or either integer is null,
                // even when the drama is null.
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                int intValue = ((Integer) obj3).intValue();
                int intValue2 = ((Integer) obj4).intValue();
                // A null drama means nothing is reported, launched or finished, and the host stays
                // open.
                if (drama != null) {
                    byte[] bArr = new byte[0];
                    byte[] bArr2 = ByteKeys.key;
                    ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(bArr, bArr2), 8, drama);
                    ActivityLauncher2 launcher = DepstuffActivity.Companion;
                    LatenlatActivity latenlatActivity = (LatenlatActivity) obj5;
                    // The trailing arguments true and 144 are the same for every launching kind;
                    // finish() is called only after the launch has been requested.
                    ActivityLauncher2.launch(launcher, latenlatActivity, drama.sourceId, intValue, intValue2, booleanValue, true, 144);
                    latenlatActivity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                DramaSummary drama2 = (DramaSummary) obj;
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                int intValue3 = ((Integer) obj3).intValue();
                int intValue4 = ((Integer) obj4).intValue();
                if (drama2 != null) {
                    byte[] bArr3 = new byte[0];
                    byte[] bArr4 = ByteKeys.key;
                    ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(bArr3, bArr4), 8, drama2);
                    ActivityLauncher2 launcher2 = DepstuffActivity.Companion;
                    String sourceId = drama2.sourceId;
                    // Kind 1 asks for a new DepstuffActivity from an existing one, then finishes
                    // the existing one.
                    DepstuffActivity depstuffActivity = (DepstuffActivity) obj5;
                    ActivityLauncher2.launch(launcher2, depstuffActivity, sourceId, intValue3, intValue4, booleanValue2, true, 144);
                    depstuffActivity.finish();
                }
                return Unit.INSTANCE;
            case 2:
                DramaSummary drama3 = (DramaSummary) obj;
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                int intValue5 = ((Integer) obj3).intValue();
                int intValue6 = ((Integer) obj4).intValue();
                if (drama3 != null) {
                    byte[] bArr5 = new byte[0];
                    byte[] bArr6 = ByteKeys.key;
                    ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(bArr5, bArr6), 8, drama3);
                    ActivityLauncher2 launcher3 = DepstuffActivity.Companion;
                    ScenratioActivity scenratioActivity = (ScenratioActivity) obj5;
                    ActivityLauncher2.launch(launcher3, scenratioActivity, drama3.sourceId, intValue5, intValue6, booleanValue3, true, 144);
                    scenratioActivity.finish();
                }
                return Unit.INSTANCE;
            // There is no case 3, so kind 3 falls to default and expects a ScenePickerDialog as
            // target.
            case 4:
                DramaSummary drama4 = (DramaSummary) obj;
                boolean booleanValue4 = ((Boolean) obj2).booleanValue();
                int intValue7 = ((Integer) obj3).intValue();
                int intValue8 = ((Integer) obj4).intValue();
                if (drama4 != null) {
                    byte[] bArr7 = new byte[0];
                    byte[] bArr8 = ByteKeys.key;
                    ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(bArr7, bArr8), 8, drama4);
                    ActivityLauncher2 launcher4 = DepstuffActivity.Companion;
                    VirtiativActivity virtiativActivity = (VirtiativActivity) obj5;
                    ActivityLauncher2.launch(launcher4, virtiativActivity, drama4.sourceId, intValue7, intValue8, booleanValue4, true, 144);
                    virtiativActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                DramaSummary drama5 = (DramaSummary) obj;
                Boolean bool = (Boolean) obj2;
                // getClass() on each boxed argument only forces a NullPointerException for a null
                // value; the drama itself may be null and is passed on as is.
                bool.getClass();
                Integer num = (Integer) obj3;
                num.getClass();
                Integer num2 = (Integer) obj4;
                num2.getClass();
                ScenePickerDialog.Companion dialogCompanion = ScenePickerDialog.Companion;
                ScenePickerDialog scenePickerDialog = (ScenePickerDialog) obj5;
                // Dismissal comes first, so a listener that opens another screen does so after
                // this dialog has been told to close.
                scenePickerDialog.dismiss();
                scenePickerDialog.onItemSelectedListener.invoke(drama5, bool, num, num2);
                return Unit.INSTANCE;
        }
    }
}

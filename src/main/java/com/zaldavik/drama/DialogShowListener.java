/*
 * Logs an analytics event through StartupTracker each time a dialog is shown, with kind choosing
 * the event and its parameters. The event name and parameter keys come from
 * StringDecoder.xorDecode with ByteKeys.key, and target supplies the source label sent as a
 * parameter value. Kinds 0 to 2 send two pairs, one fully decoded and one carrying the label,
 * while kinds 3 and 4 send only the label pair. Any other kind reads the label from an AppConfig's
 * summary instead of from a DramaSummary. The shown dialog itself is not used.
 */
package com.zaldavik.drama;

import android.content.DialogInterface;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // Selects which of the variants below this listener runs
    public final int kind;
    /**
     * A DramaSummary for kinds 0 to 4 and an AppConfig for any other kind; a mismatch throws
     * ClassCastException when the dialog shows.
     */
    public final Object target;

    public DialogShowListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                StartupTracker startupTracker = StartupTracker.INSTANCE;
                byte[] bArr = new byte[0];
                byte[] bArr2 = ByteKeys.key;
                String v = StringDecoder.xorDecode(bArr, bArr2);
                // The first pair's key and value are both decoded; the second pairs a decoded key
                // with the drama's source label.
                Pair[] pairs = {TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr2), StringDecoder.xorDecode(new byte[0], bArr2)), TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr2), ((DramaSummary) obj).getSourceLabel())};
                // getClass() serves only as a null check on the singleton, since logEvent is
                // called statically.
                startupTracker.getClass();
                StartupTracker.logEvent(v, pairs);
                return;
            case 1:
                StartupTracker startupTracker2 = StartupTracker.INSTANCE;
                byte[] bArr3 = new byte[0];
                byte[] bArr4 = ByteKeys.key;
                String v2 = StringDecoder.xorDecode(bArr3, bArr4);
                Pair[] pairs2 = {TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr4), StringDecoder.xorDecode(new byte[0], bArr4)), TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr4), ((DramaSummary) obj).getSourceLabel())};
                startupTracker2.getClass();
                StartupTracker.logEvent(v2, pairs2);
                return;
            case 2:
                StartupTracker startupTracker3 = StartupTracker.INSTANCE;
                byte[] bArr5 = new byte[0];
                byte[] bArr6 = ByteKeys.key;
                String v3 = StringDecoder.xorDecode(bArr5, bArr6);
                Pair[] pairs3 = {TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr6), StringDecoder.xorDecode(new byte[0], bArr6)), TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr6), ((DramaSummary) obj).getSourceLabel())};
                startupTracker3.getClass();
                StartupTracker.logEvent(v3, pairs3);
                return;
            case 3:
                StartupTracker startupTracker4 = StartupTracker.INSTANCE;
                byte[] bArr7 = new byte[0];
                byte[] bArr8 = ByteKeys.key;
                String v4 = StringDecoder.xorDecode(bArr7, bArr8);
                // Kinds 3 and 4 send the label pair alone, without the fixed pair that kinds 0 to
                // 2 add.
                Pair[] pairs4 = {TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr8), ((DramaSummary) obj).getSourceLabel())};
                startupTracker4.getClass();
                StartupTracker.logEvent(v4, pairs4);
                return;
            case 4:
                StartupTracker startupTracker5 = StartupTracker.INSTANCE;
                byte[] bArr9 = new byte[0];
                byte[] bArr10 = ByteKeys.key;
                String v5 = StringDecoder.xorDecode(bArr9, bArr10);
                Pair[] pairs5 = {TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr10), ((DramaSummary) obj).getSourceLabel())};
                startupTracker5.getClass();
                StartupTracker.logEvent(v5, pairs5);
                return;
            default:
                StartupTracker startupTracker6 = StartupTracker.INSTANCE;
                byte[] bArr11 = new byte[0];
                byte[] bArr12 = ByteKeys.key;
                String v6 = StringDecoder.xorDecode(bArr11, bArr12);
                // Here the label comes from AppConfig.summary, so a null summary throws
                // NullPointerException before anything is logged.
                Pair[] pairs6 = {TuplesKt.to(StringDecoder.xorDecode(new byte[0], bArr12), ((AppConfig) obj).summary.getSourceLabel())};
                startupTracker6.getClass();
                StartupTracker.logEvent(v6, pairs6);
                return;
        }
    }
}

/*
 * A fixed set of four trigger kinds, each with an integer code, an optional intent action and a
 * label. The short constructor delegates to the full one, which replaces an empty label with the
 * code as text. equals and hashCode use the code alone.
 */
package com.zaldavik.drama;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TriggerType2 {

    public final int code;

    public final String action;

    /**
     * Not final, but written only in the constructor, where the empty-label fallback is applied.
     */
    public String label;

    public final String codeText;

    public static final TriggerType2 WORK_MANAGER;

    public static final TriggerType2 NONE;

    public static final TriggerType2 HOME_DIALOG;

    public static final TriggerType2 USER_PRESENT;

    public static final List ALL_VALUES;

    static {
        WORK_MANAGER = new TriggerType2(1, "WORK_MANAGER", 2);
        // Traced: flags 2 has no bit 4, so the empty label is kept and then falls back to "2".
        NONE = new TriggerType2(2, "", 2);
        HOME_DIALOG = new TriggerType2(3, "android.intent.action.CLOSE_SYSTEM_DIALOGS", "HOME");
        USER_PRESENT = new TriggerType2(4, "android.intent.action.USER_PRESENT", "UNLOCK");
        // Holds the four kinds in code order 1 to 4. The list is mutable.
        ALL_VALUES = CollectionsKt.mutableListOf(new TriggerType2[]{WORK_MANAGER, NONE, HOME_DIALOG, USER_PRESENT});
    }

    // 无 action；flags 含 4 时标签为空
    public TriggerType2(int code, String label, int flags) {
        // With bit 4 set, the empty label then falls back to the code text; for example, code 7 is
        // labelled "7".
        this(code, null, ((flags & 4) != 0) ? "" : label);
    }

    public TriggerType2(int code, String action, String label) {
        this.code = code;
        this.action = action;
        this.label = label;
        String label2;
        // label must be non-null here, since length() throws on null.
        if (label.length() > 0) {
            label2 = label;
        } else {
            label2 = null;
        }
        if (label2 == null) {
            label2 = String.valueOf(code);
        }
        this.label = label2;
        this.codeText = String.valueOf(code);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two instances with the same code but different actions or labels compare equal,
            // matching hashCode.
            if (other instanceof TriggerType2 && this.code == ((TriggerType2) other).code) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }
}

/*
 * Holds one ArrayList whose layout depends on the constructor mode. In mode 1 the list starts with
 * capacity 20 and stores header names and values as alternating strings, so index 2k is a name and
 * 2k+1 its value. add, set, addChecked, addLenient, get and removeAll use that layout, and build
 * copies it into a HeaderSet. In mode 0 the list starts null; addLine or addAll creates it and
 * keeps SourcedValue entries in ascending sortOrder, and toString prints them one per line. Name
 * matching in get and removeAll ignores case.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import kotlin.internal.ProgressionUtilKt;
import kotlin.text.StringsKt;

public final class HeaderBuilder {
    public final int mode;
    /**
     * Null in mode 0 until addLine or addAll creates it; the pair methods use it directly, so they
     * need a mode 1 builder.
     */
    public ArrayList namesAndValues;

    public HeaderBuilder(int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.namesAndValues = new ArrayList(20);
                return;
            default:
                this.namesAndValues = null;
                return;
        }
    }

    public final void add(String name, String value) {
        DramaJsonHelper.checkHeaderName(name);
        DramaJsonHelper.checkHeaderValue(value, name);
        // Validation sees the untrimmed value; trimming happens only on storage.
        addUnchecked(name, value);
    }

    public final HeaderSet build() {
        return new HeaderSet((String[]) this.namesAndValues.toArray(new String[0]));
    }

    public final void set(String name, String value) {
        DramaJsonHelper.checkHeaderName(name);
        DramaJsonHelper.checkHeaderValue(value, name);
        // Removing every earlier pair with this name, in any letter case, leaves exactly one match
        // after the append.
        removeAll(name);
        addUnchecked(name, value);
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.namesAndValues;
                // A mode 0 builder with nothing added prints as the empty string.
                if (arrayList == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                int size = arrayList.size();
                int i = 0;
                while (i < size) {
                    Object obj = arrayList.get(i);
                    i++;
                    builder.append(((SourcedValue) obj).toString());
                    builder.append('\n');
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public final void addAll(HeaderBuilder headerBuilder) {
        if (headerBuilder.namesAndValues == null) {
            return;
        }
        if (this.namesAndValues == null) {
            // Merging goes through addLine, so the result stays ordered by sortOrder; the size
            // hint applies only when this list is still null.
            this.namesAndValues = new ArrayList(headerBuilder.namesAndValues.size());
        }
        ArrayList arrayList = headerBuilder.namesAndValues;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            addLine((SourcedValue) obj);
        }
    }

    public final void addChecked(String k, String v) {
        if (k.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = k.length();
        int i = 0;
        while (i < length) {
            char charAt = k.charAt(i);
            // Allowed name characters run from '!' (0x21) to 0x7E, printable ASCII without the
            // space. "X-Id" passes; "X Id" fails at index 1 and reports the character as 0x20. The
            // value is not checked.
            if ('!' <= charAt && charAt < 127) {
                i++;
            } else {
                String formatHex2 = Util2.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, k);
                throw new IllegalArgumentException(formatHex2.toString());
            }
        }
        addUnchecked(k, v);
    }

    public final void addLine(SourcedValue sourcedValue) {
        if (this.namesAndValues == null) {
            this.namesAndValues = new ArrayList();
        }
        int i = 0;
        while (true) {
            if (i >= this.namesAndValues.size()) {
                break;
            } else if (((SourcedValue) this.namesAndValues.get(i)).value.sortOrder > sourcedValue.value.sortOrder) {
                this.namesAndValues.add(i, sourcedValue);
                return;
            } else {
                i++;
            }
        }
        this.namesAndValues.add(sourcedValue);
    }

    public final void addLenient(String k) {
        // The search starts at index 1, so a leading colon is not taken as the separator. "a:b"
        // gives name "a" and value "b"; ":x:y" gives name ":x" and value "y".
        int index = kotlin.text.StringsKt.indexOf(k, ':', 1, false);
        if (index != -1) {
            String substring = k.substring(0, index);
            String substring2 = k.substring(index + 1);
            addUnchecked(substring, substring2);
        } else if (k.charAt(0) == ':') {
            String substring3 = k.substring(1);
            addUnchecked("", substring3);
        } else {
            addUnchecked("", k);
        }
    }

    public final void addUnchecked(String k, String v) {
        this.namesAndValues.add(k);
        this.namesAndValues.add(StringsKt.trim(v).toString());
    }

    public final String get(String name) {
        ArrayList arrayList = this.namesAndValues;
        // Scans pairs from the last name backwards, so the most recently added value wins; with
        // four entries i goes 2, then 0. The progression helper yields 0, the lowest index the
        // step reaches. On an empty list i is -2, so last is greater than i, the loop is skipped
        // and null is returned.
        int i = arrayList.size() - 2;
        int last = ProgressionUtilKt.getProgressionLastElement(i, 0, -2);
        if (last <= i) {
            while (true) {
                if (kotlin.text.StringsKt.equals(name, (String) arrayList.get(i), true)) {
                    return (String) arrayList.get(i + 1);
                }
                if (i == last) {
                    break;
                }
                i -= 2;
            }
        }
        return null;
    }

    public final void removeAll(String name) {
        int i = 0;
        while (i < this.namesAndValues.size()) {
            if (kotlin.text.StringsKt.equals(name, (String) this.namesAndValues.get(i), true)) {
                this.namesAndValues.remove(i);
                this.namesAndValues.remove(i);
                // The two removes at i drop a name and then its value. Stepping back two before
                // the +2 re-examines index i, which now holds the pair that slid down.
                i -= 2;
            }
            i += 2;
        }
    }
}

// Moved unchanged from HeaderBuilder: its mode-0 parts (the SVG renderer's style-rule list: toString case 0, addAll, addLine), reached only by the excluded SvgRenderer; they name SourcedValue/AdExtras, copies of the SVG library's internals.
package com.zaldavik.drama;

import java.util.ArrayList;

final class HeaderBuilderUnreached {
    public final int mode = 0;
    public ArrayList namesAndValues;

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.namesAndValues;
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

}

/*
 * A filter node that only holds the data source it was built with.
 */
package com.zaldavik.drama;

public final class ValueWrapper6 extends FilterNode {
    public final DataSource3 source;

    public ValueWrapper6(DataSource3 source) {
        this.source = source;
    }
}

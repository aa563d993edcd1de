/*
 * A StringMultiMap built from a Map that also serves as ParameterValues and prints with a
 * "Parameters" prefix.
 */
package com.zaldavik.drama;

import java.util.Map;

public final class ParametersMap extends StringMultiMap implements ParameterValues {

    public ParametersMap(Map map) {
        super(map);
    }

    @Override
    public final String toString() {
        return "Parameters " + this.entries();
    }

}

/*
 * Exposes one LazyHeaders, built once when the interface initialises, from the shared
 * ConfigDefaults.defaults map.
 */
package com.zaldavik.drama;

import java.util.Map;

public interface ConfigHolder5 {

    LazyHeaders config = createConfig();


    static LazyHeaders createConfig() {

        Object defaultsVal = ConfigDefaults.defaults;

        Map map = ConfigDefaults.defaults;

        return new LazyHeaders(map);
    }

}

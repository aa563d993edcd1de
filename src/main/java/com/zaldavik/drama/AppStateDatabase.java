package com.zaldavik.drama;

import org.json.JSONObject;

/** A store of app-state values ({@link DatabaseProvider}): its values as JSON ({@link #payload}, read under its lock) and the name its own value is kept under. */
public final class AppStateDatabase {
    public Object payload = new JSONObject();
    public final String keyName;

    public AppStateDatabase(String keyName) {
        this.keyName = keyName;
    }
}

package com.zaldavik.drama;

import org.json.JSONObject;

/** A record kept as JSON under its identity ({@link RankedJsonEntry} orders records by their values, equal by identity). */
public final class JsonRecord {
    public final Object identity;
    public JSONObject json;

    public JsonRecord(Object identity, JSONObject json) {
        this.identity = identity;
        this.json = json;
    }
}

/*
 * Single-method factory that builds an object from a JSONObject, letting reflection and JSON parse
 * errors propagate as checked exceptions.
 */
package com.zaldavik.drama;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectFactory {
    Object create(JSONObject json) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;
}

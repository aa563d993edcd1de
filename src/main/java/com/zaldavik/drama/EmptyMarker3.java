/*
 * Binds EmptyMarker's type parameter to org.json's JSONObject, giving a non-generic subinterface.
 */
package com.zaldavik.drama;

public interface EmptyMarker3 extends EmptyMarker<org.json.JSONObject> {}

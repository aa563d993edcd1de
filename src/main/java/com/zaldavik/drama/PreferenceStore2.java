/*
 * Stores and reads values in one SharedPreferences file, picking the typed editor method or getter
 * from the value's runtime type. String, Integer, Long, Float, Boolean and Set are handled, and
 * any other type raises IllegalArgumentException with the class name appended to the message.
 */
package com.zaldavik.drama;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads and writes typed values in a named {@link SharedPreferences} file.
 */
public final class PreferenceStore2 {

  public static final BodyConverter pool;

  public static final ConcurrentHashMap<String, PreferenceStore2> registry;
  public final SharedPreferences preferences;

  static {
    byte[] encoded = new byte[0];
    byte[] key = ByteKeys.key;
    StringDecoder.xorDecode(encoded, key);
    StringDecoder.xorDecode(new byte[0], key);
    pool = new BodyConverter(10);
    registry = new ConcurrentHashMap();
  }

  public PreferenceStore2(String name) {
    super();
    // Mode 0 opens the file as private, and stores built with the same name read and write the
    // same file.
    SharedPreferences sharedPreferences = AppContextProvider.getConfig().getSharedPreferences(name, 0);
    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
    this.preferences = sharedPreferences;
  }

  /**
   * For example, putValue(5, "count") takes the Integer branch and stores an int, and each Number
   * cast follows its matching instanceof check.
   */
  public final void putValue(Object defaultValue, String key) {
    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
    SharedPreferences.Editor editor = this.preferences.edit();
    // A null value takes this branch and is written through putString.
    if (defaultValue == null || defaultValue instanceof String) {
      editor.putString(key, (String)defaultValue);
    } else if (defaultValue instanceof Integer) {
      editor.putInt(key, ((Number)defaultValue).intValue());
    } else if (defaultValue instanceof Long) {
      editor.putLong(key, ((Number)defaultValue).longValue());
    } else if (defaultValue instanceof Float) {
      editor.putFloat(key, ((Number)defaultValue).floatValue());
    } else if (defaultValue instanceof Boolean) {
      editor.putBoolean(key, (Boolean)defaultValue);
    } else {
      if (!(defaultValue instanceof Set)) {
        if (defaultValue == null) {
          editor.remove(key);
        } else {
          throw new IllegalArgumentException(StringDecoder.xorDecode(new byte[0], ByteKeys.key).concat(defaultValue.getClass().getName()));
        }
      } else {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        // Raw cast: the set's elements are not checked to be Strings.
        editor.putStringSet(key, (Set)defaultValue);
      }
    }

    // apply() queues the write asynchronously instead of blocking as commit() would.
    editor.apply();
  }

  /**
   * The default's runtime type picks the getter and is returned when the key is absent, so
   * getValue(0L, "ts") calls getLong and yields 0L for a missing key. A null default matches no
   * branch and fails at getClass().
   */
  public final Object getValue(Object defaultValue, String key) {
    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
    if (defaultValue instanceof String) {
      return this.preferences.getString(key, (String)defaultValue);
    } else if (defaultValue instanceof Integer) {
      return this.preferences.getInt(key, ((Number)defaultValue).intValue());
    } else if (defaultValue instanceof Long) {
      return this.preferences.getLong(key, ((Number)defaultValue).longValue());
    } else if (defaultValue instanceof Float) {
      return this.preferences.getFloat(key, ((Number)defaultValue).floatValue());
    } else if (defaultValue instanceof Boolean) {
      return this.preferences.getBoolean(key, (Boolean)defaultValue);
    } else if (defaultValue instanceof Set) {
      StringDecoder.xorDecode(new byte[0], ByteKeys.key);
      return this.preferences.getStringSet(key, (Set)defaultValue);
    } else {
      String message = StringDecoder.xorDecode(new byte[0], ByteKeys.key);
      StringDecoder.xorDecode(new byte[0], ByteKeys.key);
      throw new IllegalArgumentException(message.concat(defaultValue.getClass().getName()));
    }
  }
}

package com.zaldavik.drama;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

/** Reads and wraps the listeners that MediaPlayer and View keep in private fields. */
public abstract class ListenerReflector {
  public static final String logTag;
  public static final String onClickFieldName;
  public static final String onTouchFieldName;
  public static final String listenerInfoFieldName;
  public static final String viewListenerInfoName;
  public static final String infoListenerFieldName;
  public static final String completionListenerFieldName;
  public static final String preparedListenerFieldName;
  public static final String seekCompleteFieldName;

  public static Class viewClass;
  public static Field cachedListenerInfoField;

  public static Field cachedOnClickField;
  public static Field cachedOnTouchField;

  public static final String unusedFieldName;
  public static final String unusedStaticName;
  public static Object cachedDefault;
  public static Field cachedInfoField;


  public static Field getDeclaredFieldAccessible(Class clazz, String fieldName) {
    try {
      Field field = clazz.getDeclaredField(fieldName);
      field.setAccessible(true);
      return field;
    } catch (Exception e) {
      AppsFlyerTracker.logThrowable(logTag, StringFog.decrypt("", ""), e, false);
      return null;
    }
  }

  static {
    logTag = StringFog.decrypt("", "");
    onClickFieldName = StringFog.decrypt("", "");
    onTouchFieldName = StringFog.decrypt("", "");
    listenerInfoFieldName = StringFog.decrypt("", "");
    viewListenerInfoName = StringFog.decrypt("", "");
    unusedFieldName = StringFog.decrypt("", "");
    StringFog.decrypt("", "");
    infoListenerFieldName = StringFog.decrypt("", "");
    completionListenerFieldName = StringFog.decrypt("", "");
    preparedListenerFieldName = StringFog.decrypt("", "");
    seekCompleteFieldName = StringFog.decrypt("", "");
    unusedStaticName = StringFog.decrypt("", "");
  }

}

/*
 * Reaches listener fields that MediaPlayer and View keep private, by looking them up by name
 * through reflection. Each wrap method swaps the player's current listener for a wrapper that
 * keeps the previous listener alongside the given callback. The get methods read a view's
 * listener-info object and pull the click or touch listener out of it. Field names are fixed once
 * in the static initializer. The View-side Field objects are cached in static fields, and only
 * their lookup is guarded by a lock on ReflectionLock.class. Wrap methods log failures and leave
 * the player untouched, while get methods return null.
 */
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
  /**
   * Filled on the first getListenerInfo call. If the lookup returns null, the field stays null and
   * the lookup is tried again on the next call.
   */
  public static Field cachedListenerInfoField;

  /**
   * Resolved against the class of the first listener-info object seen, then reused for every later
   * view.
   */
  public static Field cachedOnClickField;
  public static Field cachedOnTouchField;

  public static final String unusedFieldName;
  public static final String unusedStaticName;
  public static Object cachedDefault;
  public static Field cachedInfoField;


  /**
   * Returns the field made accessible, or logs and returns null when the class lacks it or access
   * is refused. Callers here dereference the result inside their own try blocks, so a null ends up
   * in their catch path.
   */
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
    // Runs when the class loads, so every name field is set before any static method can read it.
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

  public static void wrapInfoListener(MediaPlayer mediaPlayer, InfoEventDispatcher infoEventDispatcher) {
    try {
      // The MediaPlayer field is looked up afresh on every call, unlike the cached View fields.
      Field field = getDeclaredFieldAccessible(MediaPlayer.class, infoListenerFieldName);
      // The current listener may be null, in which case the wrapper is given null as the listener
      // it holds.
      final MediaPlayer.OnInfoListener onInfoListener = (MediaPlayer.OnInfoListener) field.get(mediaPlayer);

      // An existing wrapper is left in place, so repeated calls never stack wrappers and the
      // dispatcher from the first call stays in effect.
      if (!(onInfoListener instanceof InfoListenerWrapper)) {
        field.set(mediaPlayer, new InfoListenerWrapper(onInfoListener, infoEventDispatcher));
      }

    } catch (Exception e) {
      ErrorLogger.logThrowable(logTag, StringFog.decrypt("", ""), e, false);
    }
  }

  public static void wrapSeekCompleteListener(MediaPlayer mediaPlayer, MediaPlayerEventListener eventListener) {
    try {
      Field field = getDeclaredFieldAccessible(MediaPlayer.class, seekCompleteFieldName);
      final MediaPlayer.OnSeekCompleteListener onInfoListener = (MediaPlayer.OnSeekCompleteListener) field.get(mediaPlayer);

      // Same guard as for the info listener: an existing SeekCompleteListenerWrapper is kept
      // unchanged.
      if (!(onInfoListener instanceof SeekCompleteListenerWrapper)) {
        field.set(mediaPlayer, new SeekCompleteListenerWrapper(onInfoListener, eventListener));
      }

    } catch (Exception e) {
      ErrorLogger.logThrowable(logTag, StringFog.decrypt("", ""), e, false);
    }
  }

  public static void wrapCompletionListener(MediaPlayer mediaPlayer, CompletionCallback callback) {
    try {
      Field field = getDeclaredFieldAccessible(MediaPlayer.class, completionListenerFieldName);
      final MediaPlayer.OnCompletionListener completionListenerWrapper = (MediaPlayer.OnCompletionListener) field.get(mediaPlayer);

      // Same guard as above: an existing CompletionListenerWrapper is kept unchanged.
      if (!(completionListenerWrapper instanceof CompletionListenerWrapper)) {
        field.set(mediaPlayer, new CompletionListenerWrapper(completionListenerWrapper, callback));
      }

    } catch (Exception e) {
      ErrorLogger.logThrowable(logTag, StringFog.decrypt("", ""), e, false);
    }
  }

  public static void wrapPreparedListener(MediaPlayer mediaPlayer, PlaybackListener2 callback) {
    try {
      Field field = getDeclaredFieldAccessible(MediaPlayer.class, preparedListenerFieldName);
      final MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer.OnPreparedListener) field.get(mediaPlayer);

      // Same guard as above: an existing PreparedListenerWrapper is kept unchanged.
      if (!(onPreparedListener instanceof PreparedListenerWrapper)) {
        field.set(mediaPlayer, new PreparedListenerWrapper(onPreparedListener, callback));
      }

    } catch (Exception e) {
      ErrorLogger.logThrowable(logTag, StringFog.decrypt("", ""), e, false);
    }
  }

  public static Object getListenerInfo(View view) {
    try {
      // The lock covers only the check-and-cache step; reading the field value happens outside it.
      synchronized (ReflectionLock.class) {
        if (cachedListenerInfoField == null) {
          cachedListenerInfoField = getDeclaredFieldAccessible(View.class, viewListenerInfoName);
        }
      }
      // If the lookup failed, the cached field is null, this call throws, and the catch returns
      // null.
      return cachedListenerInfoField.get(view);
    } catch (Exception e) {
      return null;
    }
  }

  public static View.OnTouchListener getOnTouchListener(View view) {
    try {

      Object listenerInfo = getListenerInfo(view);

      if (listenerInfo != null) {

        // The class comes from the runtime object, so the touch field is looked up on whatever
        // listener-info class the view actually holds.
        Class listenerInfoClass = listenerInfo.getClass();
        synchronized (ReflectionLock.class) {
          if (cachedOnTouchField == null) {
            cachedOnTouchField = getDeclaredFieldAccessible(listenerInfoClass, onTouchFieldName);
          }
        }
        // Null here means either that no touch listener is set or that reflection failed; callers
        // cannot tell the two apart.
        return (View.OnTouchListener) cachedOnTouchField.get(listenerInfo);
      } else {
        return null;
      }
    } catch (Exception e) {
      return null;
    }
  }

  public static View.OnClickListener getOnClickListener(View view) {
    try {
      Object listenerInfo = getListenerInfo(view);
      if (listenerInfo != null) {
        Class listenerInfoClass = listenerInfo.getClass();

        synchronized (ReflectionLock.class) {
          if (cachedOnClickField == null) {
            cachedOnClickField = getDeclaredFieldAccessible(listenerInfoClass, onClickFieldName);
          }
        }

        // As with touch, null covers both no click listener and a failed lookup.
        return (View.OnClickListener) cachedOnClickField.get(listenerInfo);
      } else {
        return null;
      }
    } catch (Exception e) {
      return null;
    }
  }
}

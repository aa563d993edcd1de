package com.zaldavik.drama;

import android.media.MediaPlayer;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

/*
 * ListenerReflector's MediaPlayer listener wrapping and View listener reads, moved here unchanged and excluded from
 * the build: they copy the ad-quality SDK's internals (they swap wrappers into MediaPlayer's private listener fields
 * and read View's private listener info), and nothing in the app calls them.
 */
final class ListenerReflectorUnreached extends ListenerReflector {
  public static void wrapInfoListener(MediaPlayer mediaPlayer, InfoEventDispatcher infoEventDispatcher) {
    try {
      Field field = getDeclaredFieldAccessible(MediaPlayer.class, infoListenerFieldName);
      final MediaPlayer.OnInfoListener onInfoListener = (MediaPlayer.OnInfoListener) field.get(mediaPlayer);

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

      if (!(onPreparedListener instanceof PreparedListenerWrapper)) {
        field.set(mediaPlayer, new PreparedListenerWrapper(onPreparedListener, callback));
      }

    } catch (Exception e) {
      ErrorLogger.logThrowable(logTag, StringFog.decrypt("", ""), e, false);
    }
  }

  public static Object getListenerInfo(View view) {
    try {
      synchronized (ReflectionLock.class) {
        if (cachedListenerInfoField == null) {
          cachedListenerInfoField = getDeclaredFieldAccessible(View.class, viewListenerInfoName);
        }
      }
      return cachedListenerInfoField.get(view);
    } catch (Exception e) {
      return null;
    }
  }

  public static View.OnTouchListener getOnTouchListener(View view) {
    try {

      Object listenerInfo = getListenerInfo(view);

      if (listenerInfo != null) {

        Class listenerInfoClass = listenerInfo.getClass();
        synchronized (ReflectionLock.class) {
          if (cachedOnTouchField == null) {
            cachedOnTouchField = getDeclaredFieldAccessible(listenerInfoClass, onTouchFieldName);
          }
        }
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

        return (View.OnClickListener) cachedOnClickField.get(listenerInfo);
      } else {
        return null;
      }
    } catch (Exception e) {
      return null;
    }
  }
}

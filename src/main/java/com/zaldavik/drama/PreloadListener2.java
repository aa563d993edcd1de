/*
 * Receives preload task events from the Tencent VOD preload SDK and passes them to an owner held
 * through a WeakReference. The constructor chosen sets type, and type decides how the owner is
 * cast. onStart writes the task id into a field of the owner, if the owner is still reachable, and
 * records keyPlayUrl to playUrl in the ConcurrentHashMap passed in by the caller. onComplete
 * reaches the owner only for type 3, where it notifies the fragment's playerListener. onError
 * passes values to Logger2.instance.setThreadLocalForAll only for types 2 and 3. A collected owner
 * is skipped, but the map entry is still recorded.
 */
package com.zaldavik.drama;

import android.os.Bundle;

import com.tencent.rtmp.downloader.ITXVodFilePreloadListener;

import zalrono.sticrea.bolbonus.counratin.Tracvei;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Preload task listener with 4 modes:
 * 1. type == 0, owner is DramaPlayerFragment
 * 2. type == 1, owner is Tracvei (the pager that holds mPreloadTaskId)
 * 3. type == 2, owner is DramaPlayerController
 * 4. type == 3, owner is a weakly referenced DramaPlayerFragment2
 * 预加载任务监听器，有 4 种模式：
 * 1、type == 0，所属对象为 DramaPlayerFragment
 * 2、type == 1，所属对象为 Tracvei
 * 3、type == 2，所属对象为 DramaPlayerController
 * 4、type == 3，所属对象为弱引用的 DramaPlayerFragment2
 */
public final class PreloadListener2 extends ITXVodFilePreloadListener {

    /**
     * Listener type: 0 to 3, see class comment
     * 监听器type：0 到 3，见类注释
     */
    public final int type;
    /**
     * Map filled on start with the two non-empty string arguments
     * 开始时以两个非空字符串参数填充的映射
     */
    public final ConcurrentHashMap extras;
    /**
     * Weak reference to the owner
     * 所属对象的弱引用
     */
    public final WeakReference ref;

    /**
     * Preload complete callback
     * 预加载完成回调
     */
    @Override
    public final void onComplete(int taskID, String eventName) {
        byte[] bytes;
        // Types 0 and 1 ignore completion; only the default branch, reached by type 3, touches the
        // owner.
        switch (type) {
            case 0:
            case 1:
                break;
            case 2:
                bytes = new byte[]{};
                StringDecoder.xorDecode(bytes, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                break;
            default: {
                // ref.get() returns null once the fragment has been collected. For type 3 the
                // reference comes from the caller, so its referent must be a DramaPlayerFragment2
                // or this cast throws ClassCastException.
                DramaPlayerFragment2 fragment = (DramaPlayerFragment2)ref.get();
                ImmersivePlayerListener listener = null;
                if (fragment != null) {
                    listener = fragment.playerListener;
                }

                Logger2 delegate = Logger2.instance;
                bytes = new byte[]{};
                delegate.setThreadLocalForAll(StringDecoder.xorDecode(bytes, ByteKeys.key));
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                // listener is null when the fragment is gone or has no playerListener, and in that
                // case the completion reaches no one.
                if (listener != null) {
                    listener.onPlaybackCompleted();
                }
                break;
            }
        }
    }

    private final void reportProgress(int var1, int var2, String var3, String var4) {
    }

    private final void reportEvent(int mode, String string) {
    }

    /**
     * Preload error callback
     * 预加载错误回调
     */
    @Override
    public final void onError(int taskID, String taskUrl, int startPos, String msg) {
        Logger2 delegate;
        byte[] bytes;
        // Types 0 and 1 do nothing on error, and no branch reads taskID, taskUrl, startPos or msg.
        switch (type) {
            case 0:
            case 1:
                break;
            case 2:
                delegate = Logger2.instance;
                bytes = new byte[]{};
                delegate.setThreadLocalForAll(StringDecoder.xorDecode(bytes, ByteKeys.key));
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                break;
            default:
                delegate = Logger2.instance;
                bytes = new byte[]{};
                delegate.setThreadLocalForAll(StringDecoder.xorDecode(bytes, ByteKeys.key));
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                break;
        }
    }

    private final void reportStatus(int code, String desc) {
    }

    /**
     * Preload start callback: stores the task id on the owner and records the two strings in the map
     * 预加载开始回调：将任务 id 保存到所属对象，并把两个字符串记录到映射中
     */
    @Override
    public final void onStart(int taskID, String keyPlayUrl, String playUrl, Bundle extra) {
        // The map is the one supplied at construction, so its entries outlive this listener and
        // stay visible to whoever else holds it. ConcurrentHashMap rejects null keys and values,
        // and the checks in each branch keep put from seeing them.
        ConcurrentHashMap map = this.extras;
        Reference reference = this.ref;
        byte[] bytes;
        switch (type) {
            case 0: {
                // The task id is stored only while the owner is reachable; the map entry below is
                // recorded either way.
                DramaPlayerFragment fragment = (DramaPlayerFragment)reference.get();
                if (fragment != null) {
                    fragment.preloadId = taskID;
                }

                // Both strings must be non-null and non-empty. For example, keyPlayUrl "k" with
                // playUrl "" records nothing. A later start with the same key replaces the earlier
                // playUrl.
                if (keyPlayUrl != null) {
                    if (keyPlayUrl.length() != 0) {
                        if (playUrl != null) {
                            if (playUrl.length() != 0) {
                                map.put(keyPlayUrl, playUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                Tracvei holder = (Tracvei)reference.get();
                if (holder != null) {
                    // For type 1 the id goes to the Tracvei holder through its setter rather than
                    // through a field.
                    holder.setMPreloadTaskId$com_zaldavik_drama_V1_10_2_11002__202607281509_release(taskID);
                }

                if (keyPlayUrl != null) {
                    if (keyPlayUrl.length() != 0) {
                        if (playUrl != null) {
                            if (playUrl.length() != 0) {
                                map.put(keyPlayUrl, playUrl);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                DramaPlayerController controller = (DramaPlayerController)reference.get();
                if (controller != null) {
                    // For type 2 the task id is stored in the controller's unusedCount field.
                    controller.unusedCount = taskID;
                }

                if (keyPlayUrl != null) {
                    if (keyPlayUrl.length() != 0) {
                        if (playUrl != null) {
                            if (playUrl.length() != 0) {
                                map.put(keyPlayUrl, playUrl);
                                bytes = new byte[]{};
                                StringDecoder.xorDecode(bytes, ByteKeys.key);
                                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // The default branch covers type 3, the only remaining value set by a constructor.
                DramaPlayerFragment2 fragment2 = (DramaPlayerFragment2)reference.get();
                if (fragment2 != null) {
                    // For type 3 the task id is stored in the fragment's index field.
                    fragment2.index = taskID;
                }

                if (keyPlayUrl != null) {
                    if (keyPlayUrl.length() != 0) {
                        if (playUrl != null) {
                            if (playUrl.length() != 0) {
                                map.put(keyPlayUrl, playUrl);
                                Logger2 delegate = Logger2.instance;
                                bytes = new byte[]{};
                                delegate.setThreadLocalForAll(StringDecoder.xorDecode(bytes, ByteKeys.key));
                                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                                StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Constructors, one per owner type
     * 构造方法，每种所属类型一个
     */
    public PreloadListener2(DramaPlayerController data, int n, ConcurrentHashMap concurrentHashMap) {
        // type is fixed at 2; the int argument n is not read.
        type = 2;
        byte[] bytes = new byte[]{};
        StringDecoder.xorDecode(bytes, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        extras = concurrentHashMap;
        ref = new WeakReference(data);
    }

    public PreloadListener2(DramaPlayerFragment dramaPlayerFragment, ConcurrentHashMap concurrentHashMap) {
        // This owner gets type 0; like the other constructors it wraps the owner in a new
        // WeakReference, so this listener never keeps the fragment alive.
        type = 0;
        byte[] bytes = new byte[]{};
        StringDecoder.xorDecode(bytes, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        extras = concurrentHashMap;
        ref = new WeakReference(dramaPlayerFragment);
    }

    /**
     * Unlike the other constructors, this one keeps the caller's WeakReference as it is, so the
     * caller chooses the referent, which onStart and onComplete later cast to
     * DramaPlayerFragment2. n is not read.
     */
    public PreloadListener2(WeakReference reference, int n, ConcurrentHashMap concurrentHashMap) {
        type = 3;
        byte[] bytes = new byte[]{};
        StringDecoder.xorDecode(bytes, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        ref = reference;
        extras = concurrentHashMap;
    }

    private final void reportDetail(int mode, int param1, String json, String errorCode) {
    }

    /**
     * This owner gets type 1, so onStart reports the task id through the holder's setter.
     */
    public PreloadListener2(Tracvei holder, ConcurrentHashMap concurrentHashMap) {
        type = 1;
        byte[] bytes = new byte[]{};
        StringDecoder.xorDecode(bytes, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        extras = concurrentHashMap;
        ref = new WeakReference(holder);
    }
}

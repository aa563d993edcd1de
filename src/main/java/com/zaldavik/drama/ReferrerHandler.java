/*
 * Serves several roles chosen by constructor and type: install-referrer connection listener,
 * result callback for a per-index play-info request, an HTTP status line in toString, and holder
 * of a video cache path for CacheDataSourceFactory. The fields owner, data and retryCount change
 * meaning by role, so each method casts them to the types its role expects and throws
 * ClassCastException in another role. In the referrer role, every terminal outcome sets
 * referrerFetched on the fetcher, and recoverable ones close the client and call retryLater with
 * the next attempt number. In the playback role, both outcomes release the requested index, then
 * touch the visible player only if it shows the same index.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import sytetor.offerne.condicat.gronves.histoabl.Adminaximu;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class ReferrerHandler implements ResultCallback2, InstallReferrerStateListener {
    /**
     * Read only by toString; the dedicated constructors set 1 for the referrer role and 3 for the
     * cache role.
     */
    public final int type;
    public final Object owner;
    public Object data;
    /**
     * Attempt number in the referrer role, requested index in the playback-callback role, status
     * code in the toString role, and a stored constant in the cache role.
     */
    public int retryCount;

    /**
     * General constructor; the argument order differs from field order, with the second argument
     * going to retryCount and the last one to type.
     */
    public ReferrerHandler(Object obj, int i, Object obj2, int i2) {
        this.type = i2;
        this.owner = obj;
        this.retryCount = i;
        this.data = obj2;
    }

    public ReferrerHandler(InstallReferrerFetcher installReferrerFetcher, InstallReferrerClient installReferrerClient, int i) {
        this.type = 1;
        this.owner = installReferrerFetcher;
        this.data = installReferrerClient;
        this.retryCount = i;
    }

    /**
     * Defaults the cache path to a video_cache folder under the app cache directory and stores
     * 314572800 in retryCount; nothing in this role increments it.
     */
    public ReferrerHandler(Context context) {
        this.type = 3;
        this.owner = context;
        this.data = new File(context.getCacheDir(), "video_cache").getAbsolutePath();
        this.retryCount = 314572800;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        InstallReferrerFetcher installReferrerFetcher = (InstallReferrerFetcher) this.owner;
        // Once a terminal outcome has been recorded, later disconnects are ignored so a finished
        // fetch is not started again.
        if (installReferrerFetcher.referrerFetched) {
            return;
        }
        Lazy lazy = InstallReferrerHandler.lazyInstance;
        // The dropped client is closed before retryLater is asked for attempt retryCount + 1, for
        // example attempt 2 after attempt 1 disconnects.
        InstallReferrerHandler.closeQuietly((InstallReferrerClient) this.data);
        installReferrerFetcher.retryLater(this.retryCount + 1);
    }

    @Override
    public void onInstallReferrerSetupFinished(int i) {
        InstallReferrerFetcher installReferrerFetcher = (InstallReferrerFetcher) this.owner;
        if (installReferrerFetcher.referrerFetched) {
            return;
        }
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.data;
        // Response code 0 is InstallReferrerClient OK; 1 (service unavailable), 2 (feature not
        // supported) and every other code end the fetch by setting referrerFetched and closing the
        // client, with no retry.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    ReferrerFailures referrerFailures = ReferrerFailures.INSTANCE;
                    byte[] bArr = {};
                    byte[] bArr2 = ByteConstantsF.key;
                    StringDecoder.xorDecode(bArr, bArr2);
                    StringDecoder.xorDecode(new byte[0], bArr2);
                    referrerFailures.getClass();
                    installReferrerFetcher.referrerFetched = true;
                    InstallReferrerHandler.closeQuietly(installReferrerClient);
                    return;
                }
                ReferrerFailures referrerFailures2 = ReferrerFailures.INSTANCE;
                byte[] bArr3 = {};
                byte[] bArr4 = ByteConstantsF.key;
                StringDecoder.xorDecode(bArr3, bArr4);
                StringDecoder.xorDecode(new byte[0], bArr4);
                referrerFailures2.getClass();
                installReferrerFetcher.referrerFetched = true;
                InstallReferrerHandler.closeQuietly(installReferrerClient);
                return;
            }
            ReferrerFailures referrerFailures3 = ReferrerFailures.INSTANCE;
            byte[] bArr5 = {};
            byte[] bArr6 = ByteConstantsF.key;
            StringDecoder.xorDecode(bArr5, bArr6);
            StringDecoder.xorDecode(new byte[0], bArr6);
            referrerFailures3.getClass();
            installReferrerFetcher.referrerFetched = true;
            InstallReferrerHandler.closeQuietly(installReferrerClient);
            return;
        }
        // The attempt number is read before the readiness check, so every retry branch below
        // schedules the same next attempt.
        int i2 = this.retryCount;
        boolean ready;
        try {
            ready = installReferrerClient.isReady();
        } catch (Exception e) {
            Lazy lazy = InstallReferrerHandler.lazyInstance;
            // A dead service connection is retried; any other failure ends the attempt
            Throwable cause = e;
            // Walks the cause chain until it ends or finds a DeadObjectException; for example an
            // IllegalStateException wrapping a DeadObjectException leads to a retry with attempt
            // i2 + 1, while a plain IllegalStateException sets referrerFetched.
            while (true) {
                if (cause == null) {
                    ReferrerFailures referrerFailures4 = ReferrerFailures.INSTANCE;
                    StringDecoder.xorDecode(new byte[0], ByteConstantsF.key);
                    referrerFailures4.getClass();
                    installReferrerFetcher.referrerFetched = true;
                    InstallReferrerHandler.closeQuietly(installReferrerClient);
                    return;
                }
                if (cause instanceof DeadObjectException) {
                    break;
                } else {
                    cause = cause.getCause();
                }
            }
            InstallReferrerHandler.closeQuietly(installReferrerClient);
            installReferrerFetcher.retryLater(i2 + 1);
            return;
        }
        // OK reported while the client is not ready is treated as transient: close it and retry
        // with the next attempt number.
        if (!ready) {
            InstallReferrerHandler.closeQuietly(installReferrerClient);
            installReferrerFetcher.retryLater(i2 + 1);
            return;
        }
        // referrerFetched is set before the read is queued, so a disconnect or second setup
        // callback arriving meanwhile returns early instead of retrying.
        installReferrerFetcher.referrerFetched = true;
        ReferrerTask referrerTask = new ReferrerTask(installReferrerClient, 2);
        InstallReferrerHandler.executor.execute(referrerTask);
    }

    @Override
    public void onSuccess() {
        Adminaximu adminaximu = (Adminaximu) this.owner;
        // Both result paths first remove the requested index held in retryCount from
        // requestedIndexSet, whichever way the request ends.
        adminaximu.requestedIndexSet.remove(this.retryCount);
        byte[] bArr = {};
        byte[] bArr2 = ByteKeyHolder4.key;
        StringDecoder.xorDecode(bArr, bArr2);
        StringDecoder.xorDecode(new byte[0], bArr2);
        ExpirableResource expirableResource = (ExpirableResource) this.data;
        int i2 = expirableResource.data.index;
        // Marks the resource loaded and clears cached and url, so the url copied into the matching
        // list entry below is null as well.
        expirableResource.loaded = true;
        expirableResource.cached = false;
        expirableResource.url = null;
        EpisodeListAdapter episodeListAdapter = adminaximu.adapter;
        if (episodeListAdapter != null) {
            // Only the first list entry that is a TypedOwnerEntry with a matching index is
            // updated, then the search stops; other holder types are skipped, and NoRebindPayload
            // is passed as the change payload.
            for (ExpirableResource expirableResource2 : CollectionsKt.listOf(expirableResource)) {
                int i3 = expirableResource2.data.index;
                ArrayList list = episodeListAdapter.items;
                int size = list.size();
                for (int i4 = 0; i4 < size; i4++) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) list.get(i4);
                    if ((baseViewHolder instanceof TypedOwnerEntry) && ((TypedOwnerEntry) baseViewHolder).owner.data.index == i3) {
                        Object entry = list.get(i4);
                        StringDecoder.xorDecode(new byte[0], ByteKeyHolder4.key);
                        ExpirableResource expirableResource3 = ((TypedOwnerEntry) entry).owner;
                        expirableResource3.data = expirableResource2.data;
                        expirableResource3.url = expirableResource2.url;
                        episodeListAdapter.notifyItemChanged(i4, EpisodeListAdapter.NoRebindPayload);
                        break;
                    }
                }
            }
        }
        EpisodeListAdapter episodeListAdapter2 = adminaximu.adapter;
        VideoPlayerView videoViewHolder = episodeListAdapter2 != null ? episodeListAdapter2.currentHolder : null;
        // The visible player is touched only when it shows the same index, has a player controller
        // and its item passes isValid; otherwise the list update above is the only effect.
        if (videoViewHolder != null) {
            ExpirableResource currentItem = videoViewHolder.currentItem;
            if (currentItem == null) {
                return;
            }
            ShortPlayInfo currentData = currentItem.data;
            if (currentData == null || currentData.index != expirableResource.data.index) {
                return;
            }
            DramaPlayerController2 dramaPlayerController2 = videoViewHolder.playerHolder;
            if (dramaPlayerController2 == null || !currentItem.isValid()) {
                return;
            }
            // 8 is View.GONE: the ad container and skip button are hidden and the loading
            // indicator shown before the new payload reaches the player.
            videoViewHolder.adContainer.setVisibility(8);
            videoViewHolder.showLoading();
            ImageView imageView = videoViewHolder.skipButton;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            dramaPlayerController2.handleCommand(new PayloadWrapper(currentItem));
            long j = videoViewHolder.videoStartMillis;
            byte[] bArr5 = {};
            byte[] bArr6 = ByteKeyHolder4.key;
            StringDecoder.xorDecode(bArr5, bArr6);
            int i5 = currentItem.data.index;
            StringDecoder.xorDecode(new byte[0], bArr6);
            // A saved start position is sent once and reset to 0, so a later success for this
            // index does not send it again.
            if (j > 0) {
                dramaPlayerController2.handleCommand(new ProgressEvent(j));
                videoViewHolder.videoStartMillis = 0L;
            }
            Adminaximu adminaximu2 = videoViewHolder.visibilityChecker;
            // When the page is not visible, the payload has been sent but neither DefaultWebState
            // nor the ad check follows.
            if (!adminaximu2.isPageVisible()) {
                StringDecoder.xorDecode(new byte[0], bArr6);
                return;
            }
            int index = currentItem.data.index;
            // If isNeedBlock is false the player gets DefaultWebState directly; otherwise
            // showAdIfNeed receives the item and an ExecutionContext wrapping the controller.
            if (!adminaximu2.isNeedBlock(currentItem.config, index)) {
                dramaPlayerController2.handleCommand(DefaultWebState.INSTANCE);
                return;
            }
            adminaximu2.showAdIfNeed(currentItem, new ExecutionContext(dramaPlayerController2));
        }
    }

    @Override
    public String toString() {
        // Type 2 formats a status line: owner HTTP_1_1, retryCount 200 and data "OK" give
        // "HTTP/1.1 200 OK"; any protocol other than HTTP_1_0 prints HTTP/1.1, and other types use
        // Object.toString.
        switch (this.type) {
            case 2:
                StringBuilder sb = new StringBuilder();
                if (((HttpProtocol) this.owner) == HttpProtocol.HTTP_1_0) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                sb.append(' ');
                sb.append(this.retryCount);
                sb.append(' ');
                sb.append((String) this.data);
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure(PlayError loadError) {
        Adminaximu adminaximu = (Adminaximu) this.owner;
        adminaximu.requestedIndexSet.remove(this.retryCount);
        byte[] bArr = {};
        byte[] bArr2 = ByteKeyHolder4.key;
        StringDecoder.xorDecode(bArr, bArr2);
        StringDecoder.xorDecode(new byte[0], bArr2);
        ExpirableResource expirableResource = (ExpirableResource) this.data;
        // Unlike onSuccess, loaded, url and data stay as they were; only cached is cleared.
        expirableResource.cached = false;
        EpisodeListAdapter episodeListAdapter = adminaximu.adapter;
        VideoPlayerView videoViewHolder = episodeListAdapter != null ? episodeListAdapter.currentHolder : null;
        if (videoViewHolder != null) {
            ExpirableResource currentItem = videoViewHolder.currentItem;
            if (currentItem == null) {
                return;
            }
            ShortPlayInfo currentData = currentItem.data;
            if (currentData == null || currentData.index != expirableResource.data.index) {
                return;
            }
            // For the matching visible item the loading indicator is hidden and the ad container
            // shown again, 0 being View.VISIBLE.
            videoViewHolder.hideLoading();
            videoViewHolder.adContainer.setVisibility(0);
        }
    }

    /** Player C's play-info answer carrying an error code (PreloadInfoParser): the request failed. */
    public void onFailure(int code, String message) {
        onFailure(new PlayError(code, message));
    }

    /** Player C's play-info answer without play info (PreloadInfoParser): the request failed. */
    public void onEmpty() {
        // Uses code -1 and a null message, then takes the same path as any other failure.
        onFailure(new PlayError(-1, null));
    }

    public CacheDataSourceFactory createCacheFactory() {
        // A null or empty path, for example one passed through the general constructor, is
        // replaced by the default video_cache path, which requires owner to be a Context.
        if (TextUtils.isEmpty((String) this.data)) {
            this.data = new File(((Context) this.owner).getCacheDir(), "video_cache").getAbsolutePath();
        }
        return new CacheDataSourceFactory(this);
    }
}

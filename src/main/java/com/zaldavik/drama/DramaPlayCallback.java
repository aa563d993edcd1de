/*
 * Handles the result of a drama-play request for one episode page. On success it starts playback
 * through DramaPlayerHelper with the episode's file id, player sign and cover, then hides the
 * error view in the holder's container. On failure it hides the container's loading view, shows
 * the error view, and attaches a throttled click action built from the request, holder, episode
 * count and page index. Both branches first stop the loading view given to the constructor.
 */
package com.zaldavik.drama;

import android.widget.FrameLayout;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import kotlin.collections.CollectionsKt;

import zalrono.sticrea.bolbonus.counratin.passratio.Truscub;
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato;

public final class DramaPlayCallback implements Callback {
	public final Libuato loadingView;
	public final DramaPlayerFragment request;
	public final PlayRecord holder;
	public final int episodeIndex;
	public final int episodeCount;
	public final int pageIndex;

	public DramaPlayCallback(Libuato loadingView, DramaPlayerFragment request, PlayRecord holder, long timestamp, int episodeIndex, int episodeCount, int pageIndex) {
		this.loadingView = loadingView;
		this.request = request;
		this.holder = holder;
		this.episodeIndex = episodeIndex;
		this.episodeCount = episodeCount;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void result(Result result) {
		byte[] key = ByteKeys.key;
		Libuato currentLoading = this.loadingView;
		// The loading view passed in may be null, so its animation is stopped only when one was
		// given.
		if(currentLoading != null) {
			currentLoading.stopAnimating();
		}

		DramaPlay play = result != null?(DramaPlay)result.getData():null;
		// Success needs a non-null result, non-null data and code 0. A null result, null data or
		// any other code goes to the error branch.
		if(play != null && result.getCode() == 0) {
			DramaPlay loaded = (DramaPlay)result.getData();
			StringDecoder.xorDecode(new byte[]{}, key);
			StringDecoder.xorDecode(new byte[]{}, key);
			StringDecoder.xorDecode(new byte[]{}, key);
			System.currentTimeMillis();
			StringDecoder.xorDecode(new byte[]{}, key);
			loaded.getDramaNum();
			String fileId = loaded.getFileId();
			// A null file id or player sign becomes an empty string, so playVideo always receives
			// non-null text.
			if(fileId == null) {
				fileId = "";
			}

			String playerSign = loaded.getPlayerSign();
			if(playerSign == null) {
				playerSign = "";
			}

			StringDecoder.xorDecode(new byte[]{}, key);
			DramaPlayerHelper.playVideo(this.request, this.holder, this.episodeIndex, fileId, playerSign, loaded.getCover());
			FrameLayout container = this.holder.container;
			if(container != null) {
				// Only the first error view among the container's children is hidden. With no
				// container, nothing is hidden.
				Truscub errorView = (Truscub)CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Truscub.class));
				if(errorView != null) {
					ViewUtils3.makeGone(errorView);
				}
			}
		} else {
			StringDecoder.xorDecode(new byte[]{}, key);
			StringDecoder.xorDecode(new byte[]{}, key);
			if(result != null) {
				result.getCode();
			}

			StringDecoder.xorDecode(new byte[]{}, key);
			if(result != null) {
				result.getMessage();
			}

			// In this branch the loading view is looked up in the container, so it can differ from
			// the one given to the constructor.
			FrameLayout container = this.holder.container;
			Libuato loading = null;
			if(container != null) {
				loading = (Libuato)CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Libuato.class));
			}

			Truscub errorView;
			if(container != null) {
				errorView = (Truscub)CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Truscub.class));
			} else {
				errorView = null;
			}

			// The error view is shown only if the container holds one. The loading view is hidden
			// only in that case, so with no error view both stay as they are.
			if(errorView != null) {
				if(loading != null) {
					ViewUtils3.makeGone(loading);
				}

				ViewUtils3.makeVisible(errorView);
				// A click on the error view runs a PlayerClickAction that reuses this callback's
				// request and holder. The listener is throttled, so rapid repeated taps do not
				// fire it each time.
				ViewUtils3.setThrottledClickListener(errorView, new PlayerClickAction(this.request, this.holder, this.episodeCount, this.pageIndex, 1));
			}
		}

	}
}

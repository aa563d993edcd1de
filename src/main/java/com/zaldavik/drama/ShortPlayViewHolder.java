/*
 * Drives one short-drama episode page. The constructor finds the views, applies the PlayConfig2
 * style, wraps the TextureView in a VideoPlayerController and mounts host-supplied control views.
 * bind resets the page for a new CachedVideoInfo, releasing any previous engine and refreshing the
 * custom controls. onVHShow then decides whether to start playback, ask the fragment for a play
 * URL, or hand off to the fragment's ad gate. The paused flag, set by pausePlay, blocks that
 * automatic start until startPlay or the next bind clears it; stop and surface destruction release
 * the engine.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvafen.byteplus.shortplay.api.view.PSErrorView;
import com.telvafen.byteplus.shortplay.api.view.PSPlayLoadingView;
import com.telvafen.byteplus.shortplay.api.view.PSVideoProgressBar;
import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;

public class ShortPlayViewHolder extends BaseViewHolder2 implements TextureView.SurfaceTextureListener, ShortPlayUnlockListener, Marker7 {

    public final PlayDetailAdapter config;
    public final TextView descView;
    public final VideoPlayerController playerController;
    public final PSErrorView errorView;
    public final ImageView coverView;
    public final FrameLayout customViewContainer;
    public final PSVideoProgressBar progressBar;
    /**
     * Copied from style.seekable; a seek listener is attached to the progress bar only when this
     * is true.
     */
    public final boolean seekEnabled;
    public final TextView titleView;
    public final ImageView playButton;
    public final PlayConfig2 style;
    public final PSPlayLoadingView loadingView;
    public final PremiumShortPlayDetailFragment fragment;

    /**
     * The first LoadingIndicator among the host's control views; when set, showLoading and
     * hideLoading drive it instead of loadingView.
     */
    public LoadingIndicator loadingIndicator;
    /**
     * The first ControlItemView of OVERLAY type, which is added straight to the root; when set,
     * hideErrorView hides this view instead of errorView.
     */
    public View controlView;

    /**
     * Set by pausePlay and cleared by bind and startPlay; while true, onVHShow starts nothing.
     */
    public boolean paused;
    /**
     * Null until the first bind and again after destroy; getCurrentItem exposes it to callers.
     */
    public CachedVideoInfo currentItem;

    static {
        StringCipher.decode(new byte[]{}, CipherKeys.KEY);
    }

    public ShortPlayViewHolder(View view, PlayDetailAdapter adapter, PlayConfig2 style, PremiumShortPlayDetailFragment owner) {
        super(view);
        config = adapter;
        this.style = style;
        fragment = owner;
        final Context context = view.getContext();

        titleView = view.findViewById(R.id.pssdk_shortplay_title);
        descView = view.findViewById(R.id.pssdk_shortplay_desc);
        TextView subtitleView = view.findViewById(R.id.pssdk_external_subtitle);
        coverView = view.findViewById(R.id.pssdk_video_cover_item);
        // A null scale type or placeholder leaves whatever the layout already set.
        ImageView.ScaleType scaleType = style.scaleType;
        if (scaleType != null) {
            coverView.setScaleType(scaleType);
        }

        playButton = view.findViewById(R.id.pssdk_item_video_play);
        ColorDrawable placeholder = style.placeholder;
        if (placeholder != null) {
            playButton.setImageDrawable(placeholder);
        }

        loadingView = view.findViewById(R.id.pssdk_load_view);
        customViewContainer = view.findViewById(R.id.fl_custom_view);

        TextureView videoTexture = view.findViewById(R.id.pssdk_video_texture_view);
        // The holder listens to the texture so the surface reaches the controller when it becomes
        // available and playback stops when the surface is destroyed.
        videoTexture.setSurfaceTextureListener(this);
        playerController = new VideoPlayerController(context, videoTexture, style, owner);
        // The controller gets the subtitle view and a back-reference to this holder; setResolution
        // only switches streams while that playerUi reference is non-null.
        playerController.subtitleView = subtitleView;
        playerController.playerUi = this;

        progressBar = view.findViewById(R.id.pssdk_video_progress_bar);
        seekEnabled = style.seekable;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        // The bottom margin is given in dp and converted to pixels against the app context.
        params.bottomMargin = SizeResolver.dpToPx(AdSdkState.appContext, style.bottomMarginDp);

        errorView = view.findViewById(R.id.pssdk_error_view);
        errorView.setRetryClickListener(this);

        view.setOnClickListener(new ClickRouter(this, 4));

        // Routing rules: null children and children that already have a parent are skipped. A
        // CurrentStatusHandler goes into customViewContainer; this test comes first, so a view
        // that is also a ControlItemView goes there too. Only the first LoadingIndicator is added
        // to the root, and any later ones are dropped. A ControlItemView goes to the root if it is
        // OVERLAY and to the container otherwise. Any other type is ignored. The root view must be
        // a FrameLayout for these casts to work.
        List<View> controlViews = owner.onObtainPlayerControlViews();
        if (controlViews != null && !controlViews.isEmpty()) {
            for (View child : controlViews) {
                if (child != null && child.getParent() == null) {
                    FrameLayout container;
                    if (child instanceof CurrentStatusHandler) {
                        container = customViewContainer;
                    } else if (child instanceof LoadingIndicator) {
                        if (loadingIndicator == null) {
                            ((FrameLayout) view).addView(child);
                            loadingIndicator = (LoadingIndicator) child;
                        }
                        continue;
                    } else if (child instanceof ControlItemView) {
                        if (((ControlItemView) child).getControlViewType() != ControlViewType3.OVERLAY) {
                            container = customViewContainer;
                        } else {
                            container = (FrameLayout) view;
                        }
                        // Only the first overlay item is kept as controlView; later overlay items
                        // are still added but not tracked.
                        if (container == view && controlView == null) {
                            controlView = child;
                        }
                    } else {
                        continue;
                    }

                    container.addView(child);
                    if (child instanceof CurrentStatusHandler) {
                        // The binder is stored as a tag keyed by the container's id, which is an
                        // id resource as setTag(int, Object) requires, so that bind can find it
                        // again and give it the current item.
                        ControlViewBinder binder = new ControlViewBinder((CurrentStatusHandler) child);
                        int key = container.getId();
                        child.setOnClickListener(binder);
                        child.setTag(key, binder);
                    }
                }
            }
        }

        if (seekEnabled) {
            progressBar.setSeekBarChangeListener(new ViewDelegate(this, 12));
        }
    }

    @Override
    public final void bind(DataHolder2 holder, Object payload) {
        // Holders of other types are ignored, and any non-null payload returns with nothing
        // changed, so only a full bind resets the page.
        if (!(holder instanceof ItemWrapper)) {
            return;
        }
        if (payload != null) {
            return;
        }

        CachedVideoInfo info = ((ItemWrapper) holder).delegate;
        currentItem = info;
        // Clearing paused lets a freshly bound item start on its own when onVHShow runs.
        paused = false;

        titleView.setText(info.provider.title);
        // Style index 2 is the title and 3 the description; setTextVisible uses the same indices
        // for its visibility flags.
        setTextStyle(titleView, 2);

        // The state string is "end" when provider.version is 1 and "not end" otherwise; it fills
        // the first slot of the description format, and provider.width fills the second.
        int stateRes = currentItem.provider.version == 1 ? R.string.psssdk_process_state_end : R.string.psssdk_process_state_not_end;
        String stateText = descView.getContext().getString(stateRes);
        CharSequence descText = descView.getContext().getString(R.string.psssdk_detail_desc, stateText, currentItem.provider.width);
        descView.setText(descText);
        setTextStyle(descView, 3);

        progressBar.showDragState(false);

        coverView.setVisibility(View.VISIBLE);
        // The cover is requested from Glide only when the ImageView has no drawable yet, and an
        // empty description URL skips the load; null placeholder and error drawables mean nothing
        // is shown while loading or on failure.
        if (coverView.getDrawable() == null) {
            String cover = currentItem.provider.description;
            if (!TextUtils.isEmpty(cover)) {
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(titleView.getContext())
                        .load(cover);
                request.placeholder((android.graphics.drawable.Drawable) null).error((android.graphics.drawable.Drawable) null).into(coverView);
            }
        }

        setTextVisible(config.autoPlay);

        // After preparing the new item, the controller's flags and subtitle are reset and any live
        // engine is released asynchronously. The engine is then nulled, so seek, speed and mute
        // calls do nothing until a new engine exists.
        playerController.prepareItem(currentItem);
        playerController.prepared = false;
        playerController.renderStarted = false;
        playerController.clearSubtitle();
        TTVideoEngine engine = playerController.engine;
        if (engine != null && !engine.isReleased()) {
            TTVideoEngine current = playerController.engine;
            current.releaseAsync();
        }
        playerController.engine = null;

        // Each ControlItemView in the container receives the fragment, provider and episode id.
        // Each CurrentStatusHandler's tagged binder is pointed at the new item and given a status.
        // For control type ordinal 0 the status comes from the episode's isEnabled, for ordinal 1
        // from provider.enabled, and any other ordinal gets no status call.
        int count = 0;
        if (customViewContainer.getChildCount() > 0) {
            FrameLayout container = customViewContainer;
            if (container != null) {
                for (; count < container.getChildCount(); count++) {
                    View child = container.getChildAt(count);
                    if (child instanceof ControlItemView) {
                        ControlItemView itemView = (ControlItemView) child;
                        BasePlayerFragment playerFragment = fragment.getFragment();
                        EpisodeInfo episodeInfo = currentItem.videoInfo;
                        itemView.bindItemData(playerFragment, currentItem.provider, episodeInfo.id);
                    }
                    if (child instanceof CurrentStatusHandler) {
                        Object tag = child.getTag(container.getId());
                        if (tag instanceof ControlViewBinder) {
                            ControlViewBinder binder = (ControlViewBinder) tag;
                            binder.item = currentItem;
                            CurrentStatusHandler handler = binder.controlItem;
                            ControlViewType3 type = handler.getControlViewType();
                            ParcelableRecord2 provider = currentItem.provider;
                            ControlStatusParams params = new ControlStatusParams();
                            switch (type.ordinal()) {
                                case 0:
                                    EpisodeInfo ep = currentItem.videoInfo;
                                    ControlStatus2 status = ep.isEnabled ? ControlStatus2.ENABLED : ControlStatus2.DISABLED;
                                    handler.setCurrentStatus(currentItem.provider, ep.id, status, params);
                                    break;
                                case 1:
                                    EpisodeInfo epi = currentItem.videoInfo;
                                    ControlStatus2 status2 = provider.enabled ? ControlStatus2.ENABLED : ControlStatus2.DISABLED;
                                    handler.setCurrentStatus(currentItem.provider, epi.id, status2, params);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // Binding ends with the error hidden and loading shown; playback itself is left to
        // onVHShow.
        hideErrorView();
        showLoading();
    }

    @Override
    public final void destroy() {
        if (currentItem != null) {
            byte[] key = CipherKeys.KEY;
            StringCipher.decode(new byte[]{}, key);
            getAdapterPosition();
            StringCipher.decode(new byte[]{}, key);
            EpisodeInfo episodeInfo = currentItem.videoInfo;
            String language = DefaultLanguage.value;
            StringTuple sdkConfig = AdSdkState.sdkConfig;
        } else {
            byte[] key = CipherKeys.KEY;
            StringCipher.decode(new byte[]{}, key);
            getAdapterPosition();
            StringCipher.decode(new byte[]{}, key);
            String language = DefaultLanguage.value;
            StringTuple sdkConfig = AdSdkState.sdkConfig;
        }
        // stop releases the engine; clearing currentItem afterwards makes getCurrentItem return
        // null and keeps onVHShow from starting anything.
        stop();
        currentItem = null;
    }

    public final void hideErrorView() {
        // INVISIBLE rather than GONE keeps the hidden view's layout space; when an overlay
        // controlView exists, errorView is left untouched.
        View target = controlView;
        if (target != null) {
            target.setVisibility(View.INVISIBLE);
        } else {
            errorView.setVisibility(View.INVISIBLE);
        }
    }

    public final void hideLoading() {
        // With a custom indicator, its animation is stopped and, if it is also a View, it is set
        // to GONE; otherwise the built-in loadingView is hidden.
        if (loadingIndicator == null) {
            loadingView.setVisibility(View.GONE);
        } else {
            loadingIndicator.stopAnimating();
            if (loadingIndicator instanceof View) {
                View indicatorView = (View) loadingIndicator;
                indicatorView.setVisibility(View.GONE);
            }
        }
    }

    public final void showLoading() {
        // The custom indicator is made visible before its animation starts, the reverse of the
        // hideLoading order.
        if (loadingIndicator == null) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            if (loadingIndicator instanceof View) {
                View indicatorView = (View) loadingIndicator;
                indicatorView.setVisibility(View.VISIBLE);
            }
            loadingIndicator.startAnimating();
        }
    }

    @Override
    public final void onPause() {
        VideoPlayerController controller = playerController;
        // Pauses unless an engine exists and playbackState is 2; unlike pausePlay this leaves
        // paused unset, so a later onVHShow may restart playback.
        if (controller.engine == null || controller.playbackState != 2) {
            controller.pause();
        }
    }

    @Override
    public final void onShortPlayUnlocked() {
        // Called once the fragment's ad gate lets the episode through, since showAdIfNeed was
        // given this holder as its listener.
        playerController.startPlayback(false);
    }

    @Override
    public final void pausePlay() {
        VideoPlayerController controller = playerController;
        if (controller.engine == null || controller.playbackState != 2) {
            paused = true;
            controller.pause();
        }
    }

    @Override
    public final void stop() {
        if (currentItem != null) {
            byte[] key = CipherKeys.KEY;
            StringCipher.decode(new byte[]{}, key);
            getAdapterPosition();
            StringCipher.decode(new byte[]{}, key);
            EpisodeInfo episodeInfo = currentItem.videoInfo;
            String language = DefaultLanguage.value;
            StringTuple sdkConfig = AdSdkState.sdkConfig;
        } else {
            byte[] key = CipherKeys.KEY;
            StringCipher.decode(new byte[]{}, key);
            getAdapterPosition();
            StringCipher.decode(new byte[]{}, key);
            String language = DefaultLanguage.value;
            StringTuple sdkConfig = AdSdkState.sdkConfig;
        }
        // The same release sequence as in bind; the cover becomes visible again once the engine is
        // dropped.
        VideoPlayerController controller = playerController;
        controller.prepared = false;
        controller.renderStarted = false;
        controller.clearSubtitle();
        TTVideoEngine engine = controller.engine;
        if (engine != null && !engine.isReleased()) {
            controller.engine.releaseAsync();
        }
        controller.engine = null;
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onVHShow() {
        PremiumShortPlayDetailFragment owner = fragment;
        boolean pageVisible = owner.isPageVisible();
        byte[] key = CipherKeys.KEY;
        StringCipher.decode(new byte[]{}, key);
        getAdapterPosition();
        StringCipher.decode(new byte[]{}, key);
        String language = DefaultLanguage.value;
        StringTuple sdkConfig = AdSdkState.sdkConfig;

        // Nothing starts when the user paused or no item is bound. Playback starts only when the
        // page is visible and the controller is not already in state 1 with a live, unreleased
        // engine.
        if (!paused && currentItem != null) {
            VideoPlayerController controller = playerController;
            if ((controller.playbackState != 1 || controller.engine == null || controller.engine.isReleased()) && pageVisible) {
                // For an item that is not valid, a non-empty playUrl starts playback directly. An
                // empty one makes the fragment request a URL, and only loading is shown. Both
                // paths return before the text visibility is refreshed.
                if (!currentItem.isValid()) {
                    String videoUrl = currentItem.videoInfo.playUrl;
                    boolean empty = TextUtils.isEmpty(videoUrl);
                    if (!empty) {
                        showLoading();
                        hideErrorView();
                        playerController.startPlayback(false);
                        return;
                    }
                    owner.requestPlayUrl(currentItem);
                    showLoading();
                    hideErrorView();
                    return;
                }
                CachedVideoInfo info = currentItem;
                // For a valid item the fragment decides, by provider and episode id, whether to
                // gate it. When gated, showAdIfNeed takes over and playback waits for
                // onShortPlayUnlocked; otherwise playback starts at once.
                boolean needBlock = owner.isNeedBlock(info.provider, info.videoInfo.id);
                StringCipher.decode(new byte[]{}, key);
                getAdapterPosition();
                StringCipher.decode(new byte[]{}, key);
                EpisodeInfo episodeInfo = currentItem.videoInfo;
                StringCipher.decode(new byte[]{}, key);
                if (needBlock) {
                    SystemClock.elapsedRealtime();
                    owner.showAdIfNeed(currentItem, this);
                } else {
                    hideErrorView();
                    showLoading();
                    playerController.startPlayback(false);
                }
                setTextVisible(config.autoPlay);
                return;
            }
        }
        setTextVisible(config.autoPlay);
    }

    @Override
    public final void startPlay() {
        // Clears a user pause first so onVHShow is allowed to start playback.
        paused = false;
        onVHShow();
    }

    @Override
    public final void setCurrentPlayTimeSeconds(int seconds) {
        VideoPlayerController controller = playerController;
        if (controller != null) {
            TTVideoEngine engine = controller.engine;
            if (engine != null) {
                InterstitialAdLoader3 binder = new InterstitialAdLoader3(12);
                // The engine expects milliseconds, so 12 seconds becomes 12000; inputs above
                // 2147483 seconds overflow int.
                engine.seekTo(seconds * 1000, binder);
            }
        }
    }

    @Override
    public final void setVideoSpeed(final float speed) {
        VideoPlayerController controller = playerController;
        if (controller != null) {
            TTVideoEngine engine = controller.engine;
            // Without an engine the speed is not applied.
            if (engine != null) {
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(speed);
                TTVideoEngine current = controller.engine;
                current.setPlaybackParams(params);
            }
        }
    }

    @Override
    public final void setResolution(Resolution resolution) {
        VideoPlayerController controller = playerController;
        TTVideoEngine engine = controller.engine;
        if (engine != null) {
            Resolution current = engine.getCurrentResolution();
            // The engine is reconfigured only when the requested resolution differs from the
            // current one or the current one is unknown. The stream is switched only when the
            // controller has both a UI and a video model.
            if (current == null || resolution != current) {
                controller.engine.configResolution(resolution);
                if (controller.playerUi != null && controller.videoModel != null) {
                    controller.switchResolution(resolution);
                }
            }
        }
    }

    @Override
    public final void setMuted(boolean muted) {
        VideoPlayerController controller = playerController;
        if (controller != null) {
            TTVideoEngine engine = controller.engine;
            // Without an engine the mute request is not applied.
            if (engine != null) {
                engine.setIsMute(muted);
            }
        }
    }

    @Override
    public final CachedVideoInfo getCurrentItem() {
        return currentItem;
    }

    /**
     * flagIndex selects entries in the style's sparse arrays; a color or size of 0 and a null
     * typeface keep the view's own value, so a fully transparent color (0) can't be set this way.
     * Sizes go through setTextSize(float) and so are in sp.
     */
    public final void setTextStyle(TextView view, int flagIndex) {
        PlayConfig2 styleRef = style;
        int color = styleRef.colors.get(flagIndex, 0);
        if (color != 0) {
            view.setTextColor(color);
        }
        int size = styleRef.textSizes.get(flagIndex, 0);
        if (size != 0) {
            view.setTextSize(size);
        }
        Typeface typeface = styleRef.typefaces.get(flagIndex, null);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    public final void setTextVisible(boolean autoPlay) {
        // autoPlay sets title, description and custom container together, then flags 2 and 3
        // (default true) can force title or description to GONE. Example: autoPlay true with flag
        // 3 false leaves the title visible and hides the description; the container ignores the
        // flags.
        int visibility = autoPlay ? View.VISIBLE : View.GONE;
        titleView.setVisibility(visibility);
        descView.setVisibility(visibility);

        PlayConfig2 styleRef = style;
        if (!styleRef.visibilityFlags.get(2, true)) {
            titleView.setVisibility(View.GONE);
        }
        if (!styleRef.visibilityFlags.get(3, true)) {
            descView.setVisibility(View.GONE);
        }
        customViewContainer.setVisibility(visibility);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // The Surface is kept on the controller so an engine created later can use it, and it is
        // attached at once if an engine already exists.
        Surface surface = new Surface(texture);
        playerController.surface = surface;
        TTVideoEngine engine = playerController.engine;
        if (engine != null) {
            engine.setSurface(surface);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Playback is stopped and the engine released before the texture goes away; returning true
        // tells TextureView to release the SurfaceTexture itself.
        stop();
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}

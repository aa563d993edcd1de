package com.zaldavik.drama;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.telvafen.byteplus.shortplay.internal.PremiumShortPlayDetailFragment;

/**
 * Runnable task that handles short play loading failures.
 * Shows error messages and manages UI state when playback fails.
 */
public final class ShortPlayLoadRunnable extends Task3 {
    
    /**
     * Fragment reference.
     */
    public final PremiumShortPlayDetailFragment fragment;
    
    /**
     * First index of the failed range.
     */
    public final int startIndex;
    
    /**
     * Size of the failed range.
     */
    public final int count;
    
    /**
     * Error result containing failure details.
     */
    public final ErrorResult result;
    
    /**
     * Creates a runnable for handling short play load failures.
     * 
     * @param fragment Fragment reference
     * @param name Task name
     * @param view First index of the failed range
     * @param episodes Size of the failed range
     * @param error Error result with failure details
     */
    public ShortPlayLoadRunnable(PremiumShortPlayDetailFragment fragment, String name, int view, 
                         int episodes, ErrorResult error) {
        super(name);
        this.fragment = fragment;
        this.startIndex = view;
        this.count = episodes;
        this.result = error;
    }
    
    @Override
    public final void run() {
        PremiumShortPlayDetailFragment frag = fragment;
        
        // Check if fragment activity is still valid
        if (frag.isActivityNotSafe()) {
            return;
        }
        
        if (PremiumShortPlayDetailFragment.accessPlayPageAdapter(frag) == null) {
            return;
        }
        
        // Get current item info
        CachedVideoInfo itemInfo = PremiumShortPlayDetailFragment.accessPlayPageAdapter(frag).getCurrentPlayer();
        
        // Check if the current item is within the failed range
        if (itemInfo != null) {
            EpisodeInfo vi = itemInfo.videoInfo;
            int kind = vi.id;
            if (kind >= startIndex && kind < startIndex + count) {
                // Show control or error view and hide loading
                BaseViewHolder2 viewHolder = PremiumShortPlayDetailFragment.accessPlayPageAdapter(frag).currentHolder;
                if (viewHolder instanceof ShortPlayViewHolder) {
                    ShortPlayViewHolder holder = (ShortPlayViewHolder) viewHolder;
                    
                    View visibleView = holder.controlView;
                    if (visibleView != null) {
                        visibleView.setVisibility(View.VISIBLE);
                    } else {
                        holder.errorView.setVisibility(View.VISIBLE);
                    }
                    
                    holder.hideLoading();
                }
            }
        }
        
        // Try to notify fragment about error - if handled, return
        boolean handled = frag.onPlayFailed(result);
        byte[] data1 = {12, 2, 95, 87, 81, 85, 59, 12, 80, 71, 64, 25, 6, 16, 17};
        byte[] key1 = KeyBytes.bytes;
        StringDecoder.xorDecode(data1, key1);
        byte[] data2 = {67, 67};
        StringDecoder.xorDecode(data2, key1);
        String defaultLang = DefaultLanguage.value;
        StringTuple sdkConfig = AdSdkState.sdkConfig;
        if (handled) {
            return;
        }
        
        // Check for specific error code 10011 with non-empty message
        int errorCode = result.code;
        if (errorCode == 10011) {
            String errorMsg = result.message;
            if (!TextUtils.isEmpty(errorMsg)) {
                Toast.makeText(frag.getContext(), errorMsg, 0).show();
                return;
            }
        }
        
        // Show generic error message with error code
        String errorText = fragment.getString(R.string.pssdk_load_fail) + " " + errorCode;
        Toast.makeText(fragment.getContext(), errorText, 0).show();
    }
}

/*
 * Two-argument callback for a drama player fragment, with the constructor used deciding the kind.
 * Kind 0 reacts to a playback state code: it drives the tracker animation, the cover image, the
 * stats view, rebinding of the episode item, read-progress reporting and auto-advance of the
 * pager. Kind 1 hides the cover and stops the animation on every call, and switches to immersive
 * mode once its counter reaches 10. The second argument is only null-checked. Both kinds return
 * Unit.
 */
package com.zaldavik.drama;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.sdk.JOWOSdk;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import zalrono.sticrea.bolbonus.counratin.passratio.Fieabl;
import zalrono.sticrea.bolbonus.counratin.passratio.Libuato;
import zalrono.sticrea.bolbonus.counratin.passratio.Truscub;

public final class PagerCallback implements Function2 {
    public final int kind;
    public final DramaPlayerFragment fragment;

    public PagerCallback(DramaPlayerFragment dramaPlayerFragment) {
        this.kind = 0;
        this.fragment = dramaPlayerFragment;
    }

    /**
     * The DramaInfo argument is not stored. This constructor only selects kind 1.
     */
    public PagerCallback(DramaPlayerFragment dramaPlayerFragment, DramaInfo dramaInfo) {
        this.kind = 1;
        this.fragment = dramaPlayerFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DramaPlayerFragment fragment = this.fragment;
        Integer stateValue = (Integer) obj;
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException if the state is null.
                int state = stateValue;
                ((Integer) obj2).getClass();
                byte[] key = CipherKeys.key;
                StringDecoder.xorDecode(new byte[0], key);
                DramaInfo dramaInfo2 = fragment.dramaInfo;
                // Nothing happens when the fragment has no dramaInfo. It also does nothing for
                // state 1 or for any code other than 2, 3, 4, 7, 8 and 9, such as 0, 5 or 10.
                if (dramaInfo2 != null && state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            if (state != 4) {
                                if (state != 7) {
                                    if (state != 8) {
                                        // State 9 stops the tracker animation, while state 8
                                        // starts it.
                                        if (state == 9) {
                                            Libuato tracker = fragment.playbackTracker;
                                            if (tracker != null) {
                                                tracker.stopAnimating();
                                            }
                                        }
                                    } else {
                                        Libuato tracker2 = fragment.playbackTracker;
                                        if (tracker2 != null) {
                                            tracker2.startAnimating();
                                        }
                                    }
                                } else {
                                    // State 7 reports read progress for the episode index and the
                                    // current item number, then stops the animation and hides the
                                    // cover image.
                                    int itemNumber = DramaPlayerHelper.getItemNumber(fragment, fragment.preloadIndex);
                                    JOWOSdk.requestReadProgress(fragment.episodeIndex, itemNumber);
                                    StringDecoder.xorDecode(new byte[0], key);
                                    StringDecoder.xorDecode(new byte[0], key);
                                    StringDecoder.xorDecode(new byte[0], key);
                                    StringDecoder.xorDecode(new byte[0], key);
                                    AppCompatImageView appCompatImageView = fragment.coverImage;
                                    if (appCompatImageView != null) {
                                        appCompatImageView.hashCode();
                                    }
                                    Libuato tracker3 = fragment.playbackTracker;
                                    if (tracker3 != null) {
                                        tracker3.stopAnimating();
                                    }
                                    AppCompatImageView appCompatImageView2 = fragment.coverImage;
                                    if (appCompatImageView2 != null) {
                                        ViewUtils3.makeGone(appCompatImageView2);
                                    }
                                }
                            } else {
                                // State 4 makes the stats view visible.
                                Truscub truscub = fragment.statsReporter;
                                if (truscub != null) {
                                    ViewUtils3.makeVisible(truscub);
                                }
                            }
                        } else {
                            // State 3 advances the pager with smooth scrolling, but only if the
                            // current index is not the last pending view. With 5 views, index 3
                            // moves to page 4, while index 4 stays put.
                            DramaPlayerHelper.getItemNumber(fragment, fragment.preloadIndex);
                            int position = fragment.preloadIndex;
                            ArrayList pendingViews = fragment.pendingViews;
                            if (position < pendingViews.size() - 1) {
                                StringDecoder.xorDecode(new byte[0], key);
                                StringDecoder.xorDecode(new byte[0], key);
                                int i = fragment.preloadIndex + 1;
                                ((PagerLayoutBinding2) fragment.getBinding()).pager.setCurrentItem(i, true);
                            } else {
                                pendingViews.size();
                            }
                        }
                    } else {
                        // State 2 rebinds the first Fieabl found in the current item's container,
                        // and only when the item's source is CoverSource.DEFAULT.
                        PlayRecord itemByRealPosition = DramaPlayerHelper.getItem(fragment, fragment.preloadIndex);
                        if (itemByRealPosition != null) {
                            CoverSource defaultSource = CoverSource.DEFAULT;
                            if (itemByRealPosition.source == defaultSource) {
                                FrameLayout container = itemByRealPosition.container;
                                if (container != null) {
                                    Fieabl fieabl = (Fieabl) CollectionsKt.firstOrNull(ViewUtils3.findChildrenOfType(container, Fieabl.class));
                                    if (fieabl != null) {
                                        fieabl.bindItemData(fragment, dramaInfo2, DramaPlayerHelper.getItemNumber(fragment, fragment.preloadIndex));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                stateValue.getClass();
                ((Integer) obj2).getClass();
                Libuato tracker4 = fragment.playbackTracker;
                if (tracker4 != null) {
                    tracker4.stopAnimating();
                }
                AppCompatImageView appCompatImageView3 = fragment.coverImage;
                if (appCompatImageView3 != null) {
                    ViewUtils3.makeGone(appCompatImageView3);
                }
                // The counter is incremented before the test. Starting from 0, the tenth call sets
                // immersive mode, and every later call sets it again.
                if (++fragment.selectedIndex >= 10) {
                    StringDecoder.xorDecode(new byte[0], CipherKeys.key);
                    DramaPlayerHelper.setImmersive(fragment, true);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * A single Function3 whose work is chosen by caseId. Case 0 tests an error for a 5xx status. Case
 * 1 tracks a priced item through AppsFlyer and fb_-prefixed events, with a running add-to-cart
 * tally. Case 2 does nothing. Cases 3 and 4 build volume and playback control views, and any other
 * id builds a Play Store view intent. Arguments are untyped and cast in each case, so callers must
 * pass exactly the types a case expects or a ClassCastException is thrown.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q;

import java.util.Set;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;

public final class MultiFunction2 implements Function3 {

    /**
     * Fixed at construction; it picks the switch branch on every invoke.
     */
    public final int caseId;

    public MultiFunction2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object obj3) {
        boolean isServerError = false;
        switch (this.caseId) {
            case 0: {
                AdRequest2 adRequest2 = (AdRequest2) param1;
                AdResponse2 adResponse2 = (AdResponse2) param2;
                ErrorDetail result = (ErrorDetail) obj3;
                // value is compared as an HTTP status. For example, 503 yields true, while 404 and
                // 600 yield false.
                int httpStatusCode = result.getRetryPolicy().value;
                if (500 <= httpStatusCode && httpStatusCode < 600) {
                    isServerError = true;
                }
                return isServerError;
            }
            case 1: {
                String itemName = (String) param1;
                double itemPrice = ((Double) param2).doubleValue();
                String orderId = (String) obj3;
                byte[] bArr = new byte[0];
                StringDecoder.xorDecode(bArr, ByteKeys.key);
                StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                // This FRONT checkout log depends only on price and the first set and runs before
                // any of the checks below.
                if (itemPrice > 0.0d && ((Set) AnalyticsEvents.lazyFirst.getValue()).contains(itemName)) {
                    StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                    AppsFlyerTracker.logCheckoutRevenue(itemPrice, orderId, AdPosition.FRONT);
                }
                // Written as !(price > 0) so that NaN also stops here. A plain price <= 0 test
                // would let NaN through.
                if (!(itemPrice > 0.0d)) {
                    return Unit.INSTANCE;
                }
                // Only items in the second set reach add-to-cart tracking. An item in both sets is
                // logged at FRONT above and also tracked here.
                if (!((Set) AnalyticsEvents.lazySecond.getValue()).contains(itemName)) {
                    return Unit.INSTANCE;
                }
                StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                AppsFlyerTracker.trackEvent("af_add_to_cart", TuplesKt.to("af_revenue", Double.valueOf(itemPrice)));
                Bundle bundle = new Bundle();
                bundle.putString("fb_currency", "");
                bundle.putString("fb_content_type", "product");
                bundle.putString("fb_content", GsonHolder.toJson(MapsKt.hashMapOf(TuplesKt.to("unitId", orderId))));
                bundle.putDouble("fb_value_to_sum", itemPrice);
                // The fb event is sent in a coroutine on the shared scope, so invoke returns
                // before the send completes.
                CoroutineScope scope = ActionRegistry.scope;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventSendLambda("fb_mobile_add_to_cart", bundle, null));
                // The totals are static and carry over between calls. For example, prices 2.0 then
                // 3.0 give count 2 and revenue 5.0, which fires the content-view event below.
                double previousRevenue = AppsFlyerTracker.addToCartRevenue;
                AppsFlyerTracker.addToCartRevenue = previousRevenue + itemPrice;
                int previousCount = AppsFlyerTracker.addToCartCount;
                int newCount = previousCount + 1;
                AppsFlyerTracker.addToCartCount = newCount;
                // Every second qualifying item emits a content-view event carrying the summed
                // revenue. Both totals then reset to zero, so the next pair starts fresh.
                if (newCount >= 2) {
                    AppsFlyerTracker.trackEvent("af_content_view");
                    Bundle bundle_af_content_view = new Bundle();
                    bundle_af_content_view.putString("fb_currency", "");
                    bundle_af_content_view.putString("fb_content_type", "product");
                    bundle_af_content_view.putString("fb_content", GsonHolder.toJson(MapsKt.hashMapOf(TuplesKt.to("unitId", orderId))));
                    bundle_af_content_view.putDouble("fb_value_to_sum", AppsFlyerTracker.addToCartRevenue);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EventSendLambda("fb_mobile_content_view", bundle_af_content_view, null));
                    AppsFlyerTracker.addToCartCount = 0;
                    AppsFlyerTracker.addToCartRevenue = 0.0d;
                }
                StringDecoder.xorDecode(new byte[0], ByteKeys.key);
                // Qualifying items also log checkout revenue at PLAYER, after the tally has been
                // updated.
                AppsFlyerTracker.logCheckoutRevenue(itemPrice, orderId, AdPosition.PLAYER);
                return Unit.INSTANCE;
            }
            case 2: {
                Applier<?> applier = (Applier) param1;
                SlotWriter value = (SlotWriter) param2;
                RememberManager rememberManager = (RememberManager) obj3;
                // Casts the arguments, so wrong types still fail, then returns Unit without other
                // work.
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) param1;
                Flow<Boolean> isLoaded = (Flow<Boolean>) param2;
                Flow<Boolean> isLoading = (Flow<Boolean>) obj3;
                // Builds a volume toggle view bound to the loaded and loading flows, with the
                // muted and unmuted icons. The remaining numbers are passed through unchanged.
                return new n(context, isLoaded, isLoading, -1, R.drawable.moloco_twotone_volume_off_24, R.drawable.moloco_twotone_volume_up_24, 0, 0, 8388659, 0, 0, 1728, null);
            }
            case 4: {
                Context context2 = (Context) param1;
                Flow<Boolean> isLoaded2 = (Flow<Boolean>) param2;
                Flow<Boolean> isPlaying = (Flow<Boolean>) obj3;
                // Builds a playback toggle bound to the loaded and playing flows, with play and
                // pause icons and two content descriptions read from resources.
                return new q(context2, isLoaded2, isPlaying, -1, 0, Integer.valueOf(R.drawable.moloco_twotone_play_arrow_24), Integer.valueOf(R.drawable.moloco_twotone_pause_24), context2.getString(R.string.moloco_playback_control_icon_content_description), context2.getString(R.string.moloco_playback_control_parent_content_description), 16, null);
            }
            default: {
                String host = (String) param1;
                String pubId = (String) param2;
                String campaignId = (String) obj3;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The package restriction means only the Play Store app can resolve this intent.
                // Without that app installed, starting it fails.
                intent.setPackage("com.android.vending");
                String storeUrl = Helpers.concat2("https://play.google.com/d?id=", host);
                // A null pubId leaves the referrer off entirely. Otherwise the value is appended
                // as given, with no URL encoding.
                if (pubId != null) {
                    storeUrl = storeUrl + "&referrer=" + pubId;
                }
                intent.setData(Uri.parse(storeUrl));
                intent.putExtra("overlay", true);
                intent.putExtra("callerId", campaignId);
                return intent;
            }
        }
    }
}

/*
 * Turns the outcome of an SSP ad load into an analytics parameter map and hands it off for
 * asynchronous delivery. reportResult builds load parameters on success and error parameters on
 * failure. If building or dispatching throws, it prints the stack trace and sends an error map
 * built from the exception message instead. reportStart fills a map from the unit id, the format
 * code, a fixed network value, the failure's name and code and the timeout, and dispatches it
 * through StringUtils.runMapCoroutine.
 */
package com.zaldavik.drama;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Lazy;

/**
 * Analytics reporter. Reports ad load results and ad events
 * as analytics events.
 */
public abstract class AnalyticsReporter {

    public static void reportResult(final String unitId, final AdLoadResult result, final AdType fmt, final String extra, final float timeout) {
        try {
            if (result instanceof SspSuccess) {
                LinkedHashMap params = AdEventTracker.buildAdLoadParams(unitId, fmt, extra, timeout);
                Lazy obj = EventDispatcher.instance;
                EventDispatcher.launch(new MapSuspendLambda(params, null));
            } else {
                // Any result that is not SspSuccess is cast to SspFailure, so another AdLoadResult
                // subtype throws ClassCastException here and is reported by the catch block below.
                SspAdErrors err = ((SspFailure) result).error;
                ErrorReporter2 reporter = ErrorReporter2.DEFAULT;
                byte[] emptyKey = new byte[]{};
                byte[] key = ByteConstantsG.data;
                StringDecoder.xorDecode(emptyKey, key);
                Objects.toString(err.errorCode);
                StringDecoder.xorDecode(new byte[]{}, key);
                reporter.getClass();
                // The error code's string form is passed twice, as the third and fifth arguments,
                // with the failure message between them.
                LinkedHashMap map2 = AdEventTracker.buildAdClickParams(unitId, fmt, err.errorCode.toString(), err.message, err.errorCode.toString());
                Lazy obj2 = EventDispatcher.instance;
                EventDispatcher.launch(new MapSuspendLambda(map2, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] code = new byte[]{66, 82};
            byte[] key = ByteConstantsG.data;
            String decodedCode = StringDecoder.xorDecode(code, key);
            String message = e.getMessage();
            // getMessage can return null; substituting an empty string keeps the map value
            // non-null.
            if (message == null) {
                message = "";
            }
            LinkedHashMap map3 = AdEventTracker.buildAdClickParams(unitId, fmt, decodedCode, message, StringDecoder.xorDecode(new byte[]{}, key));
            Lazy obj3 = EventDispatcher.instance;
            // Unlike the two normal paths, this fallback dispatches through
            // StringUtils.runMapCoroutine rather than EventDispatcher.launch.
            StringUtils.runMapCoroutine(map3, null);
        }
    }

    /**
     * Reports an SSP ad event with the given source details.
     */
    public static void reportStart(final String unitId, final Outcome.Failure sourceResponse, final AdType fmt, final float timeout) {
        // A LinkedHashMap keeps insertion order, so the entries iterate in the order the puts
        // below run.
        LinkedHashMap map = new LinkedHashMap();
        byte[] key = ByteConstantsG.data;
        map.put(StringDecoder.xorDecode(new byte[]{}, key), StringDecoder.xorDecode(new byte[]{}, key));
        map.put(StringDecoder.xorDecode(new byte[]{}, key), unitId);
        map.put(StringDecoder.xorDecode(new byte[]{}, key), fmt.code);
        String adNetwork = StringDecoder.xorDecode(new byte[]{}, key);
        AdNetworkType ssp = AdNetworkType.SSP;
        map.put(adNetwork, 9);
        map.put(StringDecoder.xorDecode(new byte[]{}, key), sourceResponse.getName());
        map.put(StringDecoder.xorDecode(new byte[]{}, key), sourceResponse.getCode());
        // The float timeout is boxed as a Float, so this map holds values of mixed types.
        map.put(StringDecoder.xorDecode(new byte[]{}, key), timeout);
        Lazy obj = EventDispatcher.instance;
        StringUtils.runMapCoroutine(map, null);
    }
}

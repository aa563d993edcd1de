/*
 * Finds the WebViewClient and WebChromeClient currently set on a WebView. If a config flag allows
 * it and a one-time probe shows that the platform getter returns the same client instance that was
 * set, that getter is used. Otherwise a reflective field search from the WebView locates the
 * client, with key lists and depth limits taken from the shared config. initWebViews calibrates
 * that search once by installing known proxy clients on a throwaway WebView and recording whether
 * they were found at the first level or one level deeper. All of this state lives in static fields
 * with no locking.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebViewUtils {
    public static final String logTag = StringFog.decrypt("", "");
    /**
     * Each pending flag lets its probe run at most once per process; clientInitPending and
     * clientCheckPending are cleared before their probe's work starts, so a probe that throws is
     * not retried.
     */
    public static boolean clientInitPending = true;
    public static boolean clientCheckPending = true;
    public static boolean chromeCheckPending = true;
    /**
     * Stay false unless a probe saw the getter return the exact instance that had been set.
     */
    public static boolean clientSafe = false;
    public static boolean chromeSafe = false;
    /**
     * Replaced by the calibration in initWebViews; if that throws, these fresh instances remain.
     */
    public static Flags clientResult = new Flags();
    public static Flags chromeResult = new Flags();

    public static void initWebViews(Context context) {
        if (clientInitPending) {
            clientInitPending = false;
            try {
                // A throwaway WebView carrying proxies around blank clients, so the search has a
                // known object to look for; TimeUtils(11) is the rule for the view client and
                // BodyConverter(11) the rule for the chrome client.
                WebView webView = new WebView(context);

                ProxyWebViewClient webViewClient = new ProxyWebViewClient(null, new BlankWebViewClient());
                webView.setWebViewClient(webViewClient);

                ProxyWebChromeClient chromeClient = new ProxyWebChromeClient(new BlankWebChromeClient());
                webView.setWebChromeClient(chromeClient);

                clientResult = checkClientCompatibility(webView, webViewClient, new TimeUtils(11));

                chromeResult = checkClientCompatibility(webView, chromeClient, new BodyConverter(11));
            } catch (Throwable th) {
                // Failures are only logged, and the result flags keep their earlier values.
                AppsFlyerTracker.logThrowable(logTag, StringFog.decrypt("", ""), th, false);
            }
        }
    }

    // Checks whether a reflective search from the WebView finds the given client directly or one level deeper
    public static Flags checkClientCompatibility(WebView webView, BridgeHandler2 mock, SearchRule rule) {
        // Returned with neither flag set when either search finds nothing; ready marks a
        // first-level hit, and dismissed marks a hit one level deeper.
        Flags classResult = new Flags();

        List<String> commonKeys;

        ReportParams report = getConfigHolder().params;
        String staticKey = JsonListUtils.TAG;
        // A key list in the config extras, when present, overrides the built-in knownKeys; the
        // second level picks between the extras list and entries in the same way.
        JSONArray commonKeys1 = report.extras.optJSONArray(report.firstValue);
        if (commonKeys1 == null) {
            commonKeys = report.knownKeys;
        } else {
            commonKeys = JsonListUtils.toList(commonKeys1);
        }

        ReportParams report1 = getConfigHolder().params;
        // The first search starts from the WebView with a depth limit from config, defaulting to
        // 7; the second starts from the found object and defaults to 2.
        MarkerInterface3 target = executeRequest(webView, rule, commonKeys, report1.extras.optInt(report1.secondValue, 7));
        if (target == null) return classResult;
        Object subClassObj = ((FieldMatch) target).getValue();
        // Compares by identity, so only the exact proxy instance counts as a match.
        if (subClassObj == mock) {
            classResult.ready = true;
            return classResult;
        }

        ReportParams report2 = getConfigHolder().params;
        JSONObject objRootObj = report2.extras;
        List<String> denylist = report2.entries;
        JSONArray jsonArray = objRootObj.optJSONArray(report2.thirdValue);
        List<String> val = jsonArray != null ? JsonListUtils.toList(jsonArray) : denylist;
        
        ReportParams report3 = getConfigHolder().params;
        MarkerInterface3 receiver = executeRequest(subClassObj, rule, val, report3.extras.optInt(report3.fourthValue, 2));
        if (receiver == null) return classResult;
        Object subSubClass = ((FieldMatch) receiver).getValue();
        
        classResult.dismissed = subSubClass == mock;
        return classResult;

    }

    /**
     * Repeats the search shape that calibration found. With neither flag set it returns null; with
     * only ready set it returns the first-level match. With dismissed set it goes one level
     * deeper, unless the first-level value is null or its class equals the matched field's
     * declared type, in which case the first-level match is returned. Any exception is logged and
     * yields null.
     */
    public static MarkerInterface3 resolveWithFallback(WebView webView, SearchRule rule, Flags classResult) {
        try {
            if (classResult.ready || classResult.dismissed) {
                ReportParams report = getConfigHolder().params;
                List<String> keys;
                String staticKey = JsonListUtils.TAG;
                JSONArray staticKeys = report.extras.optJSONArray(report.firstValue);
                if (staticKeys == null) keys = report.knownKeys;
                else keys = JsonListUtils.toList(staticKeys);

                ReportParams report1 = getConfigHolder().params;
                MarkerInterface3 target = executeRequest(webView, rule, keys, report1.extras.optInt(report1.secondValue, 7));

                if (!classResult.dismissed || target == null) return target;
                Object subClass = ((FieldMatch) target).getValue();
                if (subClass == null) return target;
                // When the value's runtime class is exactly the field's declared type, the
                // first-level match is returned without a second search.
                if (subClass.getClass().equals(((FieldMatch) target).field.getType())) return target;
                ReportParams report2 = getConfigHolder().params;
                JSONObject extras = report2.extras;
                List<String> obscureMap;
                JSONArray obscureMap1 = extras.optJSONArray(report2.thirdValue);
                if (obscureMap1 == null) obscureMap = report2.entries;
                else obscureMap = JsonListUtils.toList(obscureMap1);

                ReportParams report3 = getConfigHolder().params;
                MarkerInterface3 booleanReceiver = executeRequest(subClass, rule, obscureMap, report3.extras.optInt(report3.fourthValue, 2));
                return booleanReceiver;
            }
        } catch (Throwable th) {
            AppsFlyerTracker.logThrowable(logTag, StringFog.decrypt("", ""), th, false);
        }
        return null;
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        JSONObject config;
        FragmentManagerWrapper configHolder = getConfigHolder();
        synchronized (configHolder) {
            config = (JSONObject) configHolder.content;
        }
        // The flag defaults to true when the key is absent, so the getter shortcut is tried unless
        // the config turns it off.
        if (config.optBoolean(StringFog.decrypt("", ""), true)) {
            Context context = webView.getContext();
            if (clientCheckPending) {
                try {
                    clientCheckPending = false;
                    WebView testWebView = new WebView(context);
                    ProxyWebViewClient testClient = new ProxyWebViewClient(null, new BlankWebViewClient());
                    testWebView.setWebViewClient(testClient);
                    // True only when getWebViewClient returns the exact proxy that was just set.
                    clientSafe = testClient == testWebView.getWebViewClient();
                } catch (Throwable th) {
                    AppsFlyerTracker.logThrowable(logTag, StringFog.decrypt("", ""), th, false);
                }
            }
            if (clientSafe) return webView.getWebViewClient();
        }
        // Fallback path: calibrates if that has not been done yet, then resolves reflectively; if
        // no match is found, a RuntimeException is thrown.
        initWebViews(webView.getContext());

        MarkerInterface3 target = resolveWithFallback(webView, new TimeUtils(11), WebViewUtils.clientResult);

        if (target == null) throw new RuntimeException(StringFog.decrypt("", ""));

        // The cast throws ClassCastException if the matched value is not a WebViewClient.
        return (WebViewClient) ((FieldMatch) target).getValue();
    }

    /**
     * Follows the same flow as getWebViewClient for the chrome client, except that the probe runs
     * outside a try block. An exception while building the test WebView reaches the caller, and
     * chromeCheckPending is already cleared by then, so the probe is not repeated.
     */
    public static WebChromeClient getChromeClient(WebView webView) {
        JSONObject config;
        FragmentManagerWrapper configHolder = getConfigHolder();
        synchronized (configHolder) {
            config = (JSONObject) configHolder.content;
        }
        if (config.optBoolean(StringFog.decrypt("", ""), true)) {
            Context context = webView.getContext();
            if (chromeCheckPending) {

                chromeCheckPending = false;
                WebView testWebView = new WebView(context);
                ProxyWebChromeClient testClient = new ProxyWebChromeClient(new BlankWebChromeClient());
                testWebView.setWebChromeClient(testClient);

                chromeSafe = testClient == testWebView.getWebChromeClient();
            }
            if (chromeSafe) return webView.getWebChromeClient();
        }

        initWebViews(webView.getContext());
        MarkerInterface3 target = resolveWithFallback(webView, new BodyConverter(11), WebViewUtils.chromeResult);

        if (target == null) throw new RuntimeException(StringFog.decrypt("", ""));

        return (WebChromeClient) ((FieldMatch) target).getValue();
    }

    /**
     * Builds a search request around a fresh ViewDelegate over the keys and fills the request
     * model with the keys, the depth limit, the rule's class as outputType and ViewDelegate as
     * inputType. It hands the request to the InterstitialAdAdapter held by SplashAdController,
     * which searches from receiver; callers treat a null result as no match.
     */
    public static MarkerInterface3 executeRequest(Object receiver, SearchRule providerType, List<String> keys, int maxLayer) {
        InterstitialAdAdapter provider = (InterstitialAdAdapter) SplashAdController.getInstance().secondary;
        ViewDelegate accessRule = new ViewDelegate(keys, 0);
        com.facebook.applinks.z2z5Z classBuilder = new com.facebook.applinks.z2z5Z(10);
        ConverterKey classModel = (ConverterKey) classBuilder.zz5z2;
        classModel.growthStep = -1;
        classBuilder.Z2Z_2 = providerType;
        classBuilder.ZZz55 = accessRule;
        classModel.entries = keys;
        classModel.threshold = maxLayer;

        classModel.outputType = 
            providerType.getClass();

        classModel.inputType = ViewDelegate.class;
        return provider.searchObject(receiver, classBuilder);
    }

    /**
     * Synchronized on the WebViewUtils class only for this lookup; callers lock the returned
     * holder separately when they read its content.
     */
    public static synchronized FragmentManagerWrapper getConfigHolder() {
        return ConfigManager.getInstance().configHolder;
    }
}

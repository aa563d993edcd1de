/*
 * Carries up to five untyped arguments plus a kind code and, when run through SafeRunnable,
 * dispatches on that kind to one action. The actions are attaching a web view or plain view to a
 * ViewEventHandler, registering a session tracker with an AdQualityManager, scheduling a delayed
 * ad-quality task, or creating or refreshing an AdSession keyed by event data. Which field holds
 * which argument depends on the constructor used, so the casts in runTask must match how the task
 * was built. The static decryptPayload stands apart and turns a JSON envelope into plaintext using
 * a password-derived key.
 */
package com.zaldavik.drama;

import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridgeTask extends SafeRunnable {
    /**
     * Selects the branch in runTask; values other than 0, 1, 2, 3 and 5 fall to the default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fills the fields in parameter order, matching the casts in kinds 0, 1 and the default
     * branch.
     */
    public JsBridgeTask(ViewEventHandler handler, JSONObject data, View view, Object config, KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.first = handler;
        this.second = data;
        this.third = view;
        this.fourth = config;
        this.fifth = callback;
    }

    /**
     * Moves the first argument into fifth, so kind 2 finds its manager in fifth and its key string
     * in first.
     */
    public JsBridgeTask(Object o, Object o1, Object o2, Object o3, Object o4, int i) {
        this.kind = i;
        this.fifth = o;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    /**
     * Always builds a kind 5 task, with the event registry in fifth and the owner in first.
     */
    public JsBridgeTask(EventParams registry, JSONObject data, SessionOwner owner, SessionListener listener, SessionReporter reporter) {
        this.kind = 5;
        this.fifth = registry;
        this.second = data;
        this.first = owner;
        this.third = listener;
        this.fourth = reporter;
    }

    // Decrypts the encrypted field of a JSON payload; returns the input unchanged when that field is empty
    public static String decryptPayload(String s) throws JSONException {
        // Throws JSONException when s is not a JSON object; missing fields are read as empty
        // strings.
        JSONObject object = new JSONObject(s);
        String data = object.optString(StringFog.decrypt("", ""));
        if (TextUtils.isEmpty(data)) {
            return s;
        }
        String ivHex = object.optString(StringFog.decrypt("", ""));
        String saltHex = object.optString(StringFog.decrypt("", ""));
        String passphrase = ConfigFetcher.passphrase;
        String tag = LogTags.tag;
        StringBuilder builder = new StringBuilder();
        byte[] encrypted;
        try {
            byte[] decoded = Base64.decode(data.getBytes(), 0);
            // The first 16 decoded bytes are dropped and only the rest is fed to the cipher; data
            // shorter than 16 bytes makes copyOfRange throw, which is logged and yields an empty
            // string.
            encrypted = Arrays.copyOfRange(decoded, 16, decoded.length);
        } catch (Throwable e) {
            Logger4.log(tag, StringFog.decrypt("", ""), e, false);
            return builder.toString();
        }
        InputStream stream = null;
        try {
            int length = ivHex.length();
            // Each pair of hex digits becomes one byte, so "0aff" gives {0x0a, (byte) 0xff}; an
            // odd length makes charAt(i + 1) throw, which the catch below logs.
            byte[] iv = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                iv[i / 2] = (byte) ((Character.digit(ivHex.charAt(i), 16) << 4) + Character.digit(ivHex.charAt(i + 1), 16));
            }
            int saltLength = saltHex.length();
            byte[] salt = new byte[saltLength / 2];
            for (int i = 0; i < saltLength; i += 2) {
                salt[i / 2] = (byte) ((Character.digit(saltHex.charAt(i), 16) << 4) + Character.digit(saltHex.charAt(i + 1), 16));
            }
            Cipher cipher = Cipher.getInstance(StringFog.decrypt("", ""));
            // The passphrase and salt are stretched with a single iteration into a 256-bit key.
            PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt, 1, 256);
            // Mode 2 is Cipher.DECRYPT_MODE; the IV uses the first block-size bytes of iv, so a
            // shorter iv array throws here.
            cipher.init(2,
                    SecretKeyFactory.getInstance(StringFog.decrypt("", ""), StringFog.decrypt("", "")).generateSecret(spec),
                    new IvParameterSpec(iv, 0, cipher.getBlockSize()));
            stream = new CipherInputStream(new ByteArrayInputStream(encrypted), cipher);
            StringFog.decrypt("", "");
            // The cipher stream is read in 8 KB chunks, each decoded to text on its own and
            // appended.
            byte[] buffer = new byte[8192];
            for (int read = stream.read(buffer); read > -1; read = stream.read(buffer)) {
                builder.append(new String(buffer, 0, read, StringFog.decrypt("", "")));
            }
        } catch (Throwable e) {
            try {
                Logger4.log(tag, StringFog.decrypt("", ""), e, false);
            } catch (Throwable logError) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable ignored) {
                    }
                }
                Logger4.log(tag, StringFog.decrypt("", ""), logError, false);
                return builder.toString();
            }
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (Throwable ignored) {
            }
        }
        return builder.toString();
    }

    @Override
    public final void runTask() {
        switch (this.kind) {
            case 0:
                ((ViewEventHandler) this.first)
                        .attachWebView((JSONObject) this.second, (WebView) this.third, (ViewConfig) this.fourth, (KeyEvent.Callback) this.fifth);
                return;
            case 1:
                ((ViewEventHandler) this.first)
                        .attachView((JSONObject) this.second, (View) this.third, (ViewConfig) this.fourth, (KeyEvent.Callback) this.fifth);
                return;
            case 2:
                // Once the manager is stopped, registration is skipped.
                if (!((AdQualityManager) this.fifth).stopped.get()) {
                    // Keys are lower-cased, so names differing only in case share one map slot and
                    // a later tracker replaces the earlier one.
                    String key = ((String) this.first).toLowerCase();
                    ExecutionContext context = ((AdQualityManager) this.fifth).executionContext;
                    // With no execution context, no tracker is stored and no follow-up task is
                    // posted.
                    if (context != null) {
                        ((HashMap) context.delegate).put(key, new SessionStateTracker(key));
                        TaskRunner.post(new PairTask(12, this, key));
                    }
                }
                return;
            case 3:
                // The delay is read from RuntimeConfig each time this branch runs.
                TaskRunner.postDelayed(new AdQualityTask(this, 13), RuntimeConfig.getInstance().getDelay());
                return;
            case 5: {
                JSONObject data = (JSONObject) this.second;
                EventParams registry = (EventParams) this.fifth;
                // Sessions are looked up by a key built from the registry and the event JSON, so a
                // repeated event reuses its AdSession.
                String key = EventParams.buildKey(registry, data);
                HashMap sessions = registry.eventsById;
                AdSession session = (AdSession) sessions.get(key);
                SessionOwner owner = (SessionOwner) this.first;
                // A new session starts with all four flags false; an existing one keeps its flags
                // and only gets a new owner and fresh data.
                if (session == null) {
                    session = new AdSession(owner);
                    session.started = false;
                    session.loaded = false;
                    session.visible = false;
                    session.finished = false;
                    // One SessionData serves as both initial and current data, and SingleTask kind
                    // 27 is queued for the session in both branches.
                    SessionData sessionData = new SessionData(data);
                    session.initialData = sessionData;
                    session.currentData = sessionData;
                    TaskRunner.execute(new SingleTask(session, 27));
                    sessions.put(key, session);
                } else {
                    session.owner = owner;
                    SessionData sessionData = new SessionData(data);
                    session.initialData = sessionData;
                    session.currentData = sessionData;
                    TaskRunner.execute(new SingleTask(session, 27));
                }
                // Listener and reporter are replaced on every run, for new and existing sessions
                // alike.
                session.listener = (SessionListener) this.third;
                session.reporter = (SessionReporter) this.fourth;
                return;
            }
            default:
                ((ViewEventHandler) this.first)
                        .attachWebViewWithConfig((JSONObject) this.second, (WebView) this.third, (WebConfig) this.fourth, (KeyEvent.Callback) this.fifth);
                return;
        }
    }
}

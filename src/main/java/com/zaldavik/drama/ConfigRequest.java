/*
 * Holds one request configuration (session id, markup, price, enabled flag, url, test mode and a
 * JSON data object) and exposes it to a named bridge through invoke. Each call names a method,
 * which invoke maps to an index. It then stores the first argument into a field, returns a field,
 * builds a url string or serializes the state with toJson. The fields are shared by setters,
 * getters, buildUrl and toJson, so a getter or toJson reflects whatever setters ran before it.
 * Unknown names get an error reply, and any exception is logged and turned into a null result.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigRequest implements BridgeHandler2 {
    /**
     * Bridge name used in the error reply for unknown methods.
     */
    public static final String bridgeName = StringFog.decrypt("", "");
    /**
     * Method names matched in invoke; each setter has a getter for the same field.
     */
    public static final String methodSetSessionId = StringFog.decrypt("", "");
    public static final String methodGetSessionId = StringFog.decrypt("", "");
    public static final String methodSetMarkup = StringFog.decrypt("", "");
    public static final String methodGetMarkup = StringFog.decrypt("", "");
    public static final String methodSetPrice = StringFog.decrypt("", "");
    public static final String methodGetPrice = StringFog.decrypt("", "");
    public static final String methodSetEnabled = StringFog.decrypt("", "");
    public static final String methodGetEnabled = StringFog.decrypt("", "");
    public static final String methodSetUrl = StringFog.decrypt("", "");
    public static final String methodGetUrl = StringFog.decrypt("", "");
    public static final String methodSetTestMode = StringFog.decrypt("", "");
    public static final String methodGetTestMode = StringFog.decrypt("", "");
    public static final String methodSetData = StringFog.decrypt("", "");
    public static final String methodGetData = StringFog.decrypt("", "");
    public static final String methodBuildUrl = StringFog.decrypt("", "");
    public static final String methodToJson = StringFog.decrypt("", "");
    public JSONObject data;
    public boolean enabled;
    public String url;
    public String sessionId;
    /**
     * Starts empty, not null, so buildUrl appends nothing rather than the text null before
     * setMarkup is called.
     */
    public String markup = "";
    /**
     * -1.0 marks an unset price; toJson writes price only when it is greater than -1.
     */
    public double price = -1.0;
    /**
     * Written into the JSON only when at least one other parameter is present.
     */
    public boolean testMode = false;

    /**
     * Picks one of two decrypted tokens by enabled and passes it, with a builder holding a
     * decrypted prefix followed by markup, to AbstractHolderBase.appendDecrypted, returning that
     * result.
     */
    public final String buildUrl() {
        return AbstractHolderBase.appendDecrypted("", "",
                this.enabled ? StringFog.decrypt("", "") : StringFog.decrypt("", ""),
                new StringBuilder().append(StringFog.decrypt("", "")).append(this.markup));
    }

    @Override
    public final Object invoke(BridgeContext context, String method, ArrayList args, ExecutionContext executionContext, BridgeResponder responder) {
        try {
            // Resolve the bridge method name to its handler index
            int index = -1;
            // The hash selects a case and equals confirms it, since different strings can share a
            // hash; a hash hit with unequal text leaves index at -1.
            switch (method.hashCode()) {
                case -2010356102:
                    if (method.equals(methodBuildUrl)) {
                        index = 14;
                    }
                    break;
                case -1879931215:
                    if (method.equals(methodGetData)) {
                        index = 13;
                    }
                    break;
                case -1679773410:
                    if (method.equals(methodSetUrl)) {
                        index = 8;
                    }
                    break;
                case -1457409854:
                    if (method.equals(methodGetSessionId)) {
                        index = 1;
                    }
                    break;
                case -1105800003:
                    if (method.equals(methodSetData)) {
                        index = 12;
                    }
                    break;
                case -1033133001:
                    if (method.equals(methodSetPrice)) {
                        index = 4;
                    }
                    break;
                case -869156349:
                    if (method.equals(methodToJson)) {
                        index = 15;
                    }
                    break;
                case -303276684:
                    if (method.equals(methodGetMarkup)) {
                        index = 3;
                    }
                    break;
                case 91962794:
                    if (method.equals(methodGetUrl)) {
                        index = 9;
                    }
                    break;
                case 701278346:
                    if (method.equals(methodSetEnabled)) {
                        index = 6;
                    }
                    break;
                case 1006114614:
                    if (method.equals(methodSetSessionId)) {
                        index = 0;
                    }
                    break;
                case 1009851624:
                    if (method.equals(methodSetMarkup)) {
                        index = 2;
                    }
                    break;
                case 1314266045:
                    if (method.equals(methodSetTestMode)) {
                        index = 10;
                    }
                    break;
                case 1402845873:
                    if (method.equals(methodGetTestMode)) {
                        index = 11;
                    }
                    break;
                case 1641431166:
                    if (method.equals(methodGetEnabled)) {
                        index = 7;
                    }
                    break;
                case 1712841667:
                    if (method.equals(methodGetPrice)) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }
            // Setters read the first argument through ArgUtils.getArg with the expected type and
            // return null; getters return the field as it is.
            switch (index) {
                case 0:
                    this.sessionId = (String) ArgUtils.getArg(args, 0, String.class);
                    return null;
                case 1:
                    return this.sessionId;
                case 2:
                    this.markup = (String) ArgUtils.getArg(args, 0, String.class);
                    return null;
                case 3:
                    return this.markup;
                case 4:
                    // Unboxing into the primitive field throws NullPointerException if getArg
                    // yields null; the catch below logs it.
                    this.price = (Double) ArgUtils.getArg(args, 0, Double.class);
                    return null;
                case 5:
                    return this.price;
                case 6:
                    // Same unboxing rule as price: a null argument throws and is logged, leaving
                    // enabled unchanged.
                    this.enabled = (Boolean) ArgUtils.getArg(args, 0, Boolean.class);
                    return null;
                case 7:
                    return this.enabled;
                case 8:
                    this.url = (String) ArgUtils.getArg(args, 0, String.class);
                    return null;
                case 9:
                    return this.url;
                case 10:
                    this.testMode = (Boolean) ArgUtils.getArg(args, 0, Boolean.class);
                    return null;
                case 11:
                    return this.testMode;
                case 12:
                    this.data = (JSONObject) ArgUtils.getArg(args, 0, JSONObject.class);
                    return null;
                case 13:
                    return this.data;
                case 14:
                    return buildUrl();
                case 15:
                    return toJson();
                default:
                    // Index -1, from an unknown or unmatched name, sends an error reply with code
                    // 0 under the context tag and returns null.
                    new BridgeErrorReply(context, responder, bridgeName, method, 0).send(context.getTag());
                    return null;
            }
        } catch (Exception e) {
            // Any failure, such as a bad argument cast, is logged with the method name under the
            // context tag, and the call returns null instead of throwing.
            String tag = context.getTag();
            StringBuilder builder = new StringBuilder();
            AbstractHolderBase.appendDecrypted("", "", method, builder);
            BridgeLog.error(tag, TextStyler.build("", "", builder), e, null);
            return null;
        }
    }

    /**
     * Builds an object whose bundle key holds only the set values; org.json's put removes the key
     * for a null value, so a null sessionId or url adds nothing. Example: fresh state (sessionId
     * and url null, price -1, data null) leaves params empty, and the result is an empty object.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        // A JSONException skips the remaining puts but keeps what was already added; for example,
        // a price of positive infinity passes the check, put throws, and url and data are left
        // out.
        try {
            params.put(JsonKeys.sessionId, this.sessionId);
            double price = this.price;
            if (price > -1.0d) {
                params.put(JsonKeys.price, price);
            }
            params.put(JsonKeys.url, this.url);
            JSONObject data = this.data;
            if (data != null) {
                params.put(JsonKeys.data, data);
            }
        } catch (JSONException ignored) {
        }
        try {
            // Empty params means nothing was set, so even testMode is left out and the result
            // stays empty.
            if (params.length() > 0) {
                if (this.testMode) {
                    params.put(JsonKeys.testMode, true);
                }
                json.put(JsonKeys.bundle, params);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}

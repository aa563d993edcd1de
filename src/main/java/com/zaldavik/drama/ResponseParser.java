/*
 * Builds a VideoInfo from a JSON object by reading one float and seven string fields, whose key
 * names come from StringDecoder.xorDecode. Each field is read on its own. A missing or malformed
 * field is printed and left as 0 or null instead of aborting the parse, and getStringField
 * performs every string read.
 */
package com.zaldavik.drama;

import com.google.gson.JsonObject;

public final class ResponseParser {

    public static final ResponseParser INSTANCE = new ResponseParser();

    public static VideoInfo parseRecord(ResponseParser parser, JsonObject json) {
        if (json == null) return null;
        try {
            String ratioKey = StringDecoder.xorDecode(new byte[] {}, ByteConstantsG.key);
            float ratio = 0f;
            try {
                // On an empty object the ratio stays 0. A missing key makes Gson's get return
                // null, so getAsFloat throws a NullPointerException, which is caught and also
                // leaves 0.
                if (!json.isEmpty()) {
                    ratio = json.get(ratioKey).getAsFloat();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = getStringField(json, StringDecoder.xorDecode(new byte[] {},
                    ByteConstantsG.key));
            String host = getStringField(json, StringDecoder.xorDecode(new byte[] {},
                    ByteConstantsG.key));
            String path = getStringField(json, StringDecoder.xorDecode(new byte[] {},
                    ByteConstantsG.key));
            String token = getStringField(json, StringDecoder.xorDecode(new byte[] {},
                    ByteConstantsG.key));
            String codec = getStringField(json, StringDecoder.xorDecode(new byte[] {},
                    ByteConstantsG.key));
            String name = getStringField(json, StringDecoder.xorDecode(new byte[] {},
                    ByteConstantsG.key));
            String suffix = getStringField(json, StringDecoder.xorDecode(new byte[] {},
                    ByteConstantsG.key));
            VideoInfo obj = new VideoInfo();
            obj.ratio = ratio;
            obj.url = url;
            obj.setHost(host);
            obj.setPath(path);
            obj.token = token;
            obj.setCodec(codec);
            obj.setName(name);
            obj.setSuffix(suffix);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null or empty object, a missing key, or a value getAsString rejects, such
     * as a nested object or JSON null. Failures are printed, not thrown.
     */
    public static String getStringField(JsonObject json, String key) {
        String value = null;
        try {
            if (json != null && !json.isEmpty()) {
                value = json.get(key).getAsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}

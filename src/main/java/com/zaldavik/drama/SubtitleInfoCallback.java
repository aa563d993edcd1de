/*
 * Handles subtitle callbacks from the video engine. It parses the JSON response, reads one string
 * field, logs, and posts an EventTask to the main thread carrying this callback, a key string and
 * the extracted value for the held TextView. Parse failures are caught and only logged, load
 * completion is logged, and path-info and switch events are ignored.
 */
package com.zaldavik.drama;

import android.widget.TextView;

import com.ss.ttvideoengine.SubInfoSimpleCallBack;

import org.json.JSONObject;

public final class SubtitleInfoCallback extends SubInfoSimpleCallBack {

    public final TextView textView;

    public SubtitleInfoCallback(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onSubPathInfo(String s, com.ss.ttvideoengine.utils.Error error) {

    }

    @Override
    public void onSubInfoCallback(int resultCode, String responseData) {
        // A malformed responseData throws JSONException in the constructor below, and that or any
        // other exception in this block lands in the catch, so no task is posted.
        try {

            // Парсим ответ сервера в JSON
            JSONObject subObject = new JSONObject(responseData);
            byte[] obfuscated = new byte[]{};
            byte[] key = KeyBytes.key;
            String decoder = StringDecoder.xorDecode(obfuscated, key);

            // Извлекаем подстроку
            String subtitle = subObject.optString(decoder);

            obfuscated = new byte[]{};
            decoder = StringDecoder.xorDecode(obfuscated, key);
            Logger2.logger.log(decoder);

            StringDecoder.xorDecode(new byte[]{}, key);

            obfuscated = new byte[]{};
            key = KeyBytes.key;
            decoder = StringDecoder.xorDecode(obfuscated, key);

            // Выводим subtitle на основном потоке
            ThreadUtils.runOnMainThread(new EventTask(this, decoder, 2, subtitle), false);
        } catch (Exception e) {

            byte[] obfuscated = new byte[]{};
            byte[] key = KeyBytes.key;
            String decoder = StringDecoder.xorDecode(obfuscated, key);
            Logger2.logger.log(decoder);

            obfuscated = new byte[]{};
            key = KeyBytes.key;
            StringDecoder.xorDecode(obfuscated, key);
        }
    }

    @Override
    public void onSubLoadFinished(int resultCode) {

        byte[] obfuscated = new byte[]{};
        byte[] key = KeyBytes.key;
        String decoder = StringDecoder.xorDecode(obfuscated, key);
        Logger2.logger.log(decoder);

        obfuscated = new byte[]{};
        key = KeyBytes.key;
        StringDecoder.xorDecode(obfuscated, key);
    }

    @Override
    public void onSubSwitchCompleted(int indexSubTitle, int currentPosition) {

    }
}

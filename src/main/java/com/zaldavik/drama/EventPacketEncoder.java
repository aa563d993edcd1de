/*
 * Serializes an analytics event into bytes in two stages. buildJsonPayload combines an event name,
 * context string, send time and extra parameters with the app id and version from the held
 * SdkConfig into a JSON object encoded in jsonCharset. buildBinaryPacket then wraps those JSON
 * bytes, plus device, activate and session byte blocks, behind a fixed header. The static packet
 * method reads no instance state, so callers pass it the JSON bytes from the first stage. Both
 * methods turn any failure into an unchecked RuntimeException.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class EventPacketEncoder {
    /**
     * Of the three injected objects, only appInfo is read by the code here, for the app id and app
     * version keys.
     */
    public final DeviceInfo deviceInfo;
    public final ConnectionPool sessionInfo;
    public final SdkConfig appInfo;

    /**
     * Both charsets are resolved once when the class loads; if a name were unsupported,
     * Charset.forName would throw and class initialization would fail.
     */
    public static final Charset jsonCharset = Charset.forName(StringFog.decrypt("", ""));
    public static final Charset headerCharset = Charset.forName(StringFog.decrypt("", ""));

    public EventPacketEncoder(DeviceInfo deviceInfo, ConnectionPool sessionInfo, SdkConfig appInfo) {
        this.deviceInfo = deviceInfo;
        this.sessionInfo = sessionInfo;
        this.appInfo = appInfo;
    }

    
    public final byte[] buildJsonPayload(String eventName, String eventContextExt, long sendTimestamp, com.facebook.appevents.z2zZ extraParams) {
        final SdkConfig appInfo = this.appInfo;
        try {
            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt("", ""), eventName);
            json.put(StringFog.decrypt("", ""), appInfo.appId);
            json.put(StringFog.decrypt("", ""), appInfo.appVersion);
            json.put(StringFog.decrypt("", ""), eventContextExt);
            json.put(StringFog.decrypt("", ""), sendTimestamp);
            // extraParams must be non-null, since its Z55ZZ() result is taken directly as the
            // value of the last key.
            json.put(StringFog.decrypt("", ""), extraParams.Z55ZZ());
            return json.toString().getBytes(jsonCharset);
        } catch (Exception e) {
            // A JSONException from put, or a NullPointerException from a null extraParams, reaches
            // here and is rethrown unchecked, so callers need no checked handler.
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }

    /**
     * 构建二进制数据包
     */
    public static byte[] buildBinaryPacket(long timestamp,
                                           byte[] jsonBytes,
                                           byte[] deviceInfoBytes,
                                           byte[] activateInfoBytes,
                                           byte[] sessionInfoBytes) {
        // Each block after the header is length-prefixed, and the prefix width grows from 1 byte
        // (JSON, device) to 2 bytes (activate) to 4 bytes (session).
        try {
            // 预估总字节数
            int totalSize =
                    16 +
                            1 +
                            1 +
                            1 +
                            jsonBytes.length +

                            1 +
                            deviceInfoBytes.length +

                            2 +
                            activateInfoBytes.length +

                            4 +
                            sessionInfoBytes.length;

            // totalSize is only the starting capacity; ByteArrayOutputStream grows as needed, so a
            // wrong estimate never changes the bytes produced.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(totalSize);
            DataOutputStream      dos  = new DataOutputStream(baos);

            // 1. 头部
            byte[] headerBytes = StringFog.decrypt("", "").getBytes(headerCharset);
            dos.write(headerBytes);
            // After the header text come one byte and one two-byte short, both set to 1, then the
            // timestamp; DataOutputStream writes multi-byte values big-endian.
            dos.writeByte(1);
            dos.writeShort(1);
            dos.writeLong(timestamp);  // 时间戳（8字节）

            // Two fixed bytes of value 2 and then a byte 1 come before the JSON length, and a
            // reader must consume them in exactly this order.
            dos.writeByte(2);
            dos.writeByte(2);

            // 2. jsonObject
            dos.writeByte(1);
            // writeByte keeps only the low 8 bits of the length, and writeShort further down keeps
            // only the low 16 bits; for example, a 300-byte block would be prefixed with 44.
            dos.writeByte(jsonBytes.length);  // 长度（1字节）
            dos.write(jsonBytes);

            // 3. deviceInfo
            dos.writeByte(deviceInfoBytes.length);  // 长度（1字节）
            dos.write(deviceInfoBytes);

            // 4. activateInfo
            dos.writeShort(activateInfoBytes.length);  // 长度（2字节）
            dos.write(activateInfoBytes);

            // 5. sessionInfo
            dos.writeInt(sessionInfoBytes.length);  // 长度（4字节）
            dos.write(sessionInfoBytes);

            // Flushing before toByteArray ensures every byte written through dos has reached baos.
            dos.flush();
            return baos.toByteArray();

        } catch (IOException e) {
            // Writes to a ByteArrayOutputStream do not fail with I/O errors, but DataOutputStream
            // declares IOException, so it is wrapped here as unchecked.
            throw new RuntimeException(StringFog.decrypt("", ""), e);
        }
    }
}

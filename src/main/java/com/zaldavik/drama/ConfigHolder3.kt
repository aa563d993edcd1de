/*
 * Holds one shared ConfigHolder3 instance built from a decoded scene name, plus a
 * PreferenceDelegate storage created with a decoded name and 3.
 */
package com.zaldavik.drama

public class `ConfigHolder3`(
  sceneName: String,
) : BaseConfig(sceneName) {
  public companion object {
    public val instance: ConfigHolder3 =
        `ConfigHolder3`(StringDecoder.xorDecode(byteArrayOf(), ByteKeyStore.key))

    public val storage =
        PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), ByteKeyStore.key), 3)
  }
}

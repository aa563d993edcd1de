/*
 * Holds one parsed section configuration and builds new ones from JSON. create reads a nested
 * array into entries built by ParsedConfig, reads nine scalar fields, and returns a fresh
 * SectionConfig. The no-argument constructor gives a default instance, which create returns
 * unchanged for a null source. Equality, hashing and toString cover all ten properties.
 */
package com.zaldavik.drama

import org.json.JSONObject

class SectionConfig(
    val sections: List<JsonObjectFactory>,
    val version: Int,
    val enabled: Boolean,
    val title: String,
    val position: Int,
    val limit: Int,
    val label: String,
    val maxItems: Int,
    val minItems: Int,
    val kind: String,
) : JsonObjectFactory {

  /**
   * Defaults: every property is empty or zero except enabled, which is true.
   */
  constructor() : this(emptyList(), 0, true, "", 0, 0, "", 0, 0, "")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionConfig) return false
    // sections is compared with List equality, so element order and each element's equals decide
    // the result.
    if (sections != other.sections) return false
    if (version != other.version) return false
    if (enabled != other.enabled) return false
    if (title != other.title) return false
    if (position != other.position) return false
    if (limit != other.limit) return false
    if (label != other.label) return false
    if (maxItems != other.maxItems) return false
    if (minItems != other.minItems) return false
    if (kind != other.kind) return false
    return true
  }

  override fun hashCode(): Int {
    var result = sections.hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + enabled.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + position.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + label.hashCode()
    result = 31 * result + maxItems.hashCode()
    result = 31 * result + minItems.hashCode()
    result = 31 * result + kind.hashCode()
    return result
  }

  override fun toString(): String {
    return decode(byteArrayOf(), configKey) +
      sections +
      decode(byteArrayOf(), configKey) +
      version +
      decode(byteArrayOf(), configKey) +
      enabled +
      decode(byteArrayOf(), configKey) +
      title +
      decode(byteArrayOf(), configKey) +
      position +
      decode(byteArrayOf(), configKey) +
      limit +
      decode(byteArrayOf(), configKey) +
      label +
      decode(byteArrayOf(), configKey) +
      maxItems +
      decode(byteArrayOf(), configKey) +
      minItems +
      decode(byteArrayOf(), configKey) + kind + ')'
  }

  /**
   * Never mutates the receiver. A missing key falls back to org.json's defaults, so a source
   * lacking the enabled key yields enabled = false even though the default instance has true.
   */
  override fun create(source: JSONObject?): Any? {
    if (source == null) return this
    val rawSections = source.optJSONArray(decode(byteArrayOf(), configKey))
    val parsed = mutableListOf<JsonObjectFactory>()
    // An absent or non-array value leaves sections as an empty list.
    if (rawSections != null) {
      for (index in 0 until rawSections.length()) {
        val entry = rawSections.get(index)
        // Entries that are not JSONObjects are serialized and reparsed; if that text is not a JSON
        // object, the JSONObject constructor throws and the whole create call fails.
        val entryJson = entry as? JSONObject ?: JSONObject(JsonUtils.toJsonString(entry))
        // Each entry is parsed by a fresh ParsedConfig instance.
        val item = ParsedConfig::class.java.getDeclaredConstructor().newInstance() as JsonObjectFactory
        // A null or non-JsonObjectFactory result from create makes this cast throw.
        parsed += item.create(entryJson) as JsonObjectFactory
      }
    }

    return SectionConfig(
      sections = parsed,
      version = source.optInt(decode(byteArrayOf(), configKey)),
      enabled = source.optBoolean(decode(byteArrayOf(), configKey)),
      title = source.optString(decode(byteArrayOf(), configKey)),
      position = source.optInt(decode(byteArrayOf(), configKey)),
      limit = source.optInt(decode(byteArrayOf(), configKey)),
      label = source.optString(decode(byteArrayOf(), configKey)),
      maxItems = source.optInt(decode(byteArrayOf(), configKey)),
      minItems = source.optInt(decode(byteArrayOf(), configKey)),
      kind = source.optString(decode(byteArrayOf(), configKey)),
    )
  }
}

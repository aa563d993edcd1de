/*
 * A mutable builder for HttpUrl. Scheme, credentials, host, port, path segments, query parameters
 * and fragment are set as properties. build() fills a missing host, scheme and port from a
 * localhost default. It then assembles an HttpUrl whose text is this builder's own toString. The
 * scheme is a ProxyConfig that reads as ProxyConfig.DEFAULT when unset. The port is range-checked
 * on every assignment.
 */
package com.zaldavik.drama

class UrlBuilder {
  public var scheme: ProxyConfig? = null

  public var encodedUsername: String? = null

  public var encodedPassword: String? = null

  public var host: String = ""

  public var port: Int = 0
    set(value) {
      // Out-of-range values throw IllegalArgumentException and leave the previous port in place; 0
      // means unset, which resolveDefaults may replace.
      require(value in 0..65535) {
        "Port must be between 0 and 65535, or 0 if not set. Provided: $value"
      }
      field = value
    }

  // Allowed characters stay as they are, everything else is percent-encoded as UTF-8.
  public var encodedPathSegments: List<String> = emptyList<String>().map { segment ->
    buildString {
      val charset = Charsets.UTF_8
      var index = 0
      while (index < segment.length) {
        val char = segment[index]
        if (char in UNENCODED_CHARS || char in EXTRA_UNENCODED_CHARS) {
          append(char)
          index++
          continue
        }
        // A surrogate takes two code units, so the pair is encoded together as one UTF-8 sequence,
        // and each resulting byte goes through percentEncode.
        val end = index + if (char.isSurrogate()) 2 else 1
        val buffer = encodeToBuffer(charset.newEncoder(), segment, index, end)
        while (!buffer.exhausted()) {
          append(percentEncode(buffer.readByte()))
        }
        index = end
      }
    }
  }

  public var encodedQueryParameters: IndexedDelegate = IndexedDelegate(4).apply {
    for (name in emptySet<String>()) {
      val values = emptyList<String>()
      setIndexed(
        name.encodeQueryParameterNameOrValue(false),
        values.map { it.encodeQueryParameterNameOrValue(true) },
      )
    }
  }

  /**
   * This holds the encodedQueryParameters instance that exists at construction, so assigning a new
   * one later does not reach parameters.
   */
  public var parameters: DecodedParameters = DecodedParameters(encodedQueryParameters)

  // Spaces become %20, allowed bytes stay, the rest is percent-encoded.
  public var fragment: String = buildString {
    val buffer = encodeToBuffer(Charsets.UTF_8.newEncoder(), "", 0, 0)
    while (!buffer.exhausted()) {
      val byte = buffer.readByte()
      when {
        byte == ' '.code.toByte() -> append("%20")
        byte !in UNENCODED_BYTES && byte !in EXTRA_UNENCODED_BYTES -> append(percentEncode(byte))
        else -> append(byte.toInt().toChar())
      }
    }
  }

  public var encoded: Boolean = false

  public override fun toString(): String = buildString(256) {
    ShortPlayUtils.appendUriTo(this@UrlBuilder, this)
  }

  public fun build(): HttpUrl {
    // Defaults are resolved first, so the scheme, host and port captured next already include
    // them.
    resolveDefaults()
    val urlScheme = scheme
    val urlHost = host
    val urlPort = port
    val segments = encodedPathSegments.mapTo(ArrayList()) { it.encodeNameOrValueForEncode() }
    buildParameters(parameters.encodedParameters)
    fragment.decodeQueryComponent()
    // decodeRange covers the whole string; a null username or password becomes empty in the
    // result.
    val username = encodedUsername?.let { decodeRange(0, it.length, it, false) }
    val password = encodedPassword?.let { decodeRange(0, it.length, it, false) }
    val trailing = encoded
    resolveDefaults()
    // The URL text comes from toString, which means it is the string that
    // ShortPlayUtils.appendUriTo writes for this builder.
    return HttpUrl(urlScheme, urlHost, urlPort, segments, username.orEmpty(), password.orEmpty(), trailing, this.toString())
  }

  /**
   * The fallback is not stored, so scheme itself stays null.
   */
  public fun currentScheme(): ProxyConfig = scheme ?: ProxyConfig.DEFAULT

  /** [currentScheme] under the name the timeout plugin reads it by. */
  public fun proxyConfig(): ProxyConfig = currentScheme()

  public fun resolveDefaults() {
    // A non-empty host leaves everything as it is, even a null scheme or a zero port.
    if (host.isNotEmpty()) {
      return
    }
    // A scheme named file keeps an empty host. Any other scheme takes its host from DEFAULT_URL
    // and fills the scheme and port only if unset. A builder with port 8080 therefore keeps 8080
    // and gains the default host.
    if (currentScheme().name != "file") {
      val defaultUrl = DEFAULT_URL
      host = defaultUrl.host
      if (scheme == null) {
        scheme = defaultUrl.proxyConfig
      }
      if (port == 0) {
        port = defaultUrl.port
      }
    }
  }

  companion object {
    /**
     * Parsed once when the companion is initialised and shared by every builder.
     */
    val DEFAULT_URL: HttpUrl = BaseAction.parseUrl("http://localhost")
  }
}

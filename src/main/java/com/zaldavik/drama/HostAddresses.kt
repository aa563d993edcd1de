/*
 * Turns a host string into a canonical form, or null when the host is invalid. Hosts without ':'
 * go through IDNA conversion, lowercasing and a character check. Other hosts are parsed by
 * decodeIpv6 into 16 bytes. Those bytes are written back either as shortest IPv6 text by
 * inet6AddressToAscii or, when InetAddress reduces them to four bytes, as dotted IPv4.
 */
package com.zaldavik.drama

import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import okio.Buffer

object HostAddresses {
    fun normalizeHost(host: String): String? {
        // 非IPv6地址使用International Domain Name Transformation rules（IDNA，国际化域名）
        if (!(host.contains(":"))) {
            // IDN.toASCII signals a bad label by throwing IllegalArgumentException, which is
            // caught below and turned into null.
            try {
                val ascii = IDN.toASCII(host).lowercase(Locale.US)
                if (ascii.isEmpty()) return null

                // 验证国际化域名经过国际化域名转换规则处理后是否包含无效字符
                for (i in ascii.indices) {
                    val c = ascii[i]
                    // Only printable ASCII from 0x20 to 0x7e passes, minus the listed delimiters
                    // (space included), so a name that still holds '/' or '@' after conversion
                    // yields null.
                    if (c.code > 0x1f && c.code < 0x7f && " #%/:?@[\\]".indexOf(c) == -1) {
                        continue
                    }
                    return null
                }
                return ascii
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        // 转换IPv6地址
        val address: InetAddress? = if (host.startsWith("[") && host.endsWith("]")) {
            decodeIpv6(host, 1, host.length - 1)
        } else {
            decodeIpv6(host, 0, host.length)
        }

        if (address == null) return null

        val byteAddress = address.address
        if (byteAddress.size == 16) {
            return inet6AddressToAscii(byteAddress)
        }
        if (byteAddress.size != 4) {
            throw AssertionError(quoteConcat('\'', "Invalid IPv6 address: '", host))
        }
        return address.hostAddress
    }

    /**
     * Parses input[pos, limit) into 16 bytes. b is the next byte to write, compress is the byte
     * index just after "::", and groupOffset is where the latest hex group began, kept for
     * rewinding when a dotted IPv4 tail appears.
     */
    fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var i = pos
        while (i < limit) {
            // Another group after all 16 bytes are filled means there are too many groups.
            if (b == address.size) return null

            // 匹配 "::"
            if (i + 2 <= limit && input.startsWith("::", i)) {
                // "::" 只能出现一次，多次出现，无效。
                if (compress != -1) return null

                // "::" reserves one zero group at once, so "1:2:3:4:5:6:7::" still totals 16
                // bytes.
                b += 2
                compress = b

                if (i + 2 == limit) {
                    break
                }
                i += 2
                groupOffset = i
            } else {
                if (b != 0) {
                    // 组之间须以 ':' 分隔，遇到 '.' 时按 IPv4 后缀解析，否则无效
                    if (input.startsWith(":", i)) {
                        i += 1
                    } else if (input.startsWith(".", i)) {
                        // The digits just read as hex were really the first IPv4 octet, so parsing
                        // restarts there and overwrites that group's two bytes.
                        i = groupOffset
                        var compressLength = b - 2
                        while (i < limit) {
                            if (compressLength == address.size) return null

                            // 除第一段外，每段前必须是 '.'
                            if (compressLength != b - 2) {
                                if (input[i] != '.') return null
                                i++
                            }

                            // 解析一段十进制数
                            var value = 0
                            val groupStart = i
                            while (i < limit) {
                                val c = input[i]
                                if (c !in '0' .. '9') break
                                // A leading zero followed by more digits, as in "01", is refused.
                                if (value == 0 && groupStart != i) return null
                                value = (value * 10) + (c.code - '0'.code)
                                if (value > 255) return null
                                i++
                            }
                            val groupLength = i - groupStart
                            if (groupLength == 0) return null

                            // Store the value and indicate a successful parse
                            address[compressLength] = value.toByte()
                            compressLength++
                        }
                        if (compressLength != b + 2) return null
                        b += 2
                        break
                    } else {
                        return null
                    }
                }
                groupOffset = i
            }

            // Read a hex group.
            var groupValue = 0
            val groupStart = i
            while (i < limit) {
                val hexDigit = input[i].hexDigitValue
                if (hexDigit == -1) break
                groupValue = (groupValue shl 4) + hexDigit
                i++
            }
            val groupLength = i - groupStart
            // Each group needs 1 to 4 hex digits, so groupValue fits in 16 bits.
            if (groupLength == 0 || groupLength > 4) return null

            // 每组写入两个字节
            address[b++] = ((groupValue ushr 8) and 0xff).toByte()
            address[b++] = (groupValue and 0xff).toByte()
        }

        // 把 "::" 之后的字节移到末尾，中间补 0
        if (b != address.size) {
            if (compress == -1) return null

            // For "::1", parsing ends with b = 4 and compress = 2. Bytes 2 and 3 move to 14 and
            // 15, and bytes 2 to 13 are zeroed.
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            address.fill(0, compress, compress + (address.size - b))
        }

        return InetAddress.getByAddress(address)
    }

    /** 把 16 字节地址编码为 IPv6 文本，最长的一段连续 0 组（至少两组）缩写为 "::"。 */
    private fun inet6AddressToAscii(address: ByteArray): String {
        // 找出最长的一段连续 0 组
        var longestRunOffset = -1
        var longestRunLength = 0
        var i = 0
        while (i < address.size) {
            val currentRunOffset = i
            while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                i += 2
            }
            val currentRunLength = i - currentRunOffset
            // Run lengths count bytes. Only runs of two or more groups qualify, and on a tie the
            // earliest run stays.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = currentRunOffset
                longestRunLength = currentRunLength
            }
            i += 2
        }

        // 逐组写出，用 "::" 代替最长的那段 0 组
        val result = Buffer()
        i = 0
        while (i < address.size) {
            if (i == longestRunOffset) {
                result.writeByte(':'.code)
                i += longestRunLength
                // For 2001:db8:0:0:0:0:0:1 the run starts at offset 4 with length 10, giving
                // "2001:db8::1". A run that reaches byte 16 needs a second ':', as in "1::".
                if (i == 16) result.writeByte(':'.code)
            } else {
                if (i > 0) result.writeByte(':'.code)
                val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                result.writeHex(group)
                i += 2
            }
        }
        return result.readUtf8()
    }

    /** [prefix], then [value], then [quote]. */
    private fun quoteConcat(quote: Char, prefix: String, value: String): String = prefix + value + quote

    /** The value of this hex digit (0-9, a-f, A-F), or -1 when it is none. */
    private val Char.hexDigitValue: Int
        get() = when (this) {
            in '0'..'9' -> this - '0'
            in 'a'..'f' -> this - 'a' + 10
            in 'A'..'F' -> this - 'A' + 10
            else -> -1
        }

    /** Writes [value] in lowercase hex without leading zeros. */
    private fun Buffer.writeHex(value: Int): Buffer = writeHexadecimalUnsignedLong(value.toLong())
}

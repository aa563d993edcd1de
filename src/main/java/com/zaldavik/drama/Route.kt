package com.zaldavik.drama

import java.net.InetSocketAddress
import okhttp3.Address
import java.net.Proxy

/**
 * A specific configuration for connecting to a target: a target address, a proxy, and a
 * socket address.
 */
class Route(val address: Address, val proxy: Proxy, val socketAddress: InetSocketAddress) {

    override fun equals(other: Any?): Boolean {
        if (other is Route) {
            val route = other
            return (route.address == address && route.proxy == proxy &&
                    route.socketAddress == socketAddress)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String = "Route{$socketAddress}"
}

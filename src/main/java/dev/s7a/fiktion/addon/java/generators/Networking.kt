/*
 * Produces java.net values from a made-up host and a port from 1 to 65535; the host is a generated
 * word plus .com, .net or .org. Socket addresses built from a host stay unresolved, and
 * inetAddress wraps raw bytes, so no lookup happens either way.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import java.net.HttpCookie
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MalformedURLException
import java.net.Proxy
import java.net.SocketAddress
import java.net.SocketException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.UnknownHostException

// Nothing here resolves a name or opens a connection.

private fun FakeContext.host(): String = "${fiktion.generate<String>()}.${listOf("com", "net", "org").random(random)}"

private fun FakeContext.port(): Int = random.nextInt(1, 65536)

/**
 * The path starts with a slash because, once a scheme is given, this constructor rejects a
 * non-empty path that does not; the null fragment is left out.
 */
public fun FakeContext.uri(): URI = URI("https", host(), "/${fiktion.generate<String>()}", null)

public fun FakeContext.url(): URL = uri().toURL()

public fun FakeContext.httpCookie(): HttpCookie = HttpCookie(fiktion.generate<String>(), fiktion.generate<String>()).apply { domain = host() }

// An IPv4 or IPv6 address from random bytes.
public fun FakeContext.inetAddress(): InetAddress = InetAddress.getByAddress(random.nextBytes(if (random.nextBoolean()) 4 else 16))

public fun FakeContext.inetSocketAddress(): InetSocketAddress = InetSocketAddress(inetAddress(), port())

public fun FakeContext.socketAddress(): SocketAddress = InetSocketAddress.createUnresolved(host(), port())

/**
 * DIRECT maps to Proxy.NO_PROXY, since the Proxy constructor refuses DIRECT together with an
 * address.
 */
public fun FakeContext.proxy(): Proxy =
    when (val type = proxyType()) {
        Proxy.Type.DIRECT -> Proxy.NO_PROXY
        else -> Proxy(type, InetSocketAddress.createUnresolved(host(), port()))
    }

public fun FakeContext.proxyType(): Proxy.Type = Proxy.Type.entries.random(random)

public fun FakeContext.malformedUrlException(): MalformedURLException = MalformedURLException(fiktion.generate<String>())

public fun FakeContext.uriSyntaxException(): URISyntaxException = URISyntaxException(fiktion.generate<String>(), fiktion.generate<String>())

public fun FakeContext.socketException(): SocketException = SocketException(fiktion.generate<String>())

/**
 * The message is only the host name.
 */
public fun FakeContext.unknownHostException(): UnknownHostException = UnknownHostException(host())

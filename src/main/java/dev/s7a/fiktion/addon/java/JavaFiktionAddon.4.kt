package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.FakeContext
import dev.s7a.fiktion.FiktionAddon
import dev.s7a.fiktion.TypeFamilyGenerationContext
import dev.s7a.fiktion.addon.java.generators.atomicBoolean
import dev.s7a.fiktion.addon.java.generators.atomicInteger
import dev.s7a.fiktion.addon.java.generators.atomicLong
import dev.s7a.fiktion.addon.java.generators.atomicReference
import dev.s7a.fiktion.addon.java.generators.byteBuffer
import dev.s7a.fiktion.addon.java.generators.charBuffer
import dev.s7a.fiktion.addon.java.generators.charset
import dev.s7a.fiktion.addon.java.generators.concurrentSkipListMap
import dev.s7a.fiktion.addon.java.generators.doubleAccumulator
import dev.s7a.fiktion.addon.java.generators.doubleAdder
import dev.s7a.fiktion.addon.java.generators.doubleBuffer
import dev.s7a.fiktion.addon.java.generators.eofException
import dev.s7a.fiktion.addon.java.generators.file
import dev.s7a.fiktion.addon.java.generators.fileNotFoundException
import dev.s7a.fiktion.addon.java.generators.fileTime
import dev.s7a.fiktion.addon.java.generators.floatBuffer
import dev.s7a.fiktion.addon.java.generators.httpCookie
import dev.s7a.fiktion.addon.java.generators.ioException
import dev.s7a.fiktion.addon.java.generators.inetAddress
import dev.s7a.fiktion.addon.java.generators.inetSocketAddress
import dev.s7a.fiktion.addon.java.generators.inputStream
import dev.s7a.fiktion.addon.java.generators.intBuffer
import dev.s7a.fiktion.addon.java.generators.level
import dev.s7a.fiktion.addon.java.generators.longAccumulator
import dev.s7a.fiktion.addon.java.generators.longAdder
import dev.s7a.fiktion.addon.java.generators.longBuffer
import dev.s7a.fiktion.addon.java.generators.malformedUrlException
import dev.s7a.fiktion.addon.java.generators.messageDigest
import dev.s7a.fiktion.addon.java.generators.outputStream
import dev.s7a.fiktion.addon.java.generators.path
import dev.s7a.fiktion.addon.java.generators.pattern
import dev.s7a.fiktion.addon.java.generators.posixFilePermission
import dev.s7a.fiktion.addon.java.generators.principal
import dev.s7a.fiktion.addon.java.generators.priorityBlockingQueue
import dev.s7a.fiktion.addon.java.generators.proxy
import dev.s7a.fiktion.addon.java.generators.proxyType
import dev.s7a.fiktion.addon.java.generators.reader
import dev.s7a.fiktion.addon.java.generators.sqlException
import dev.s7a.fiktion.addon.java.generators.sqlIntegrityConstraintViolationException
import dev.s7a.fiktion.addon.java.generators.sqlTimeoutException
import dev.s7a.fiktion.addon.java.generators.shortBuffer
import dev.s7a.fiktion.addon.java.generators.socketAddress
import dev.s7a.fiktion.addon.java.generators.socketException
import dev.s7a.fiktion.addon.java.generators.sqlDate
import dev.s7a.fiktion.addon.java.generators.sqlTime
import dev.s7a.fiktion.addon.java.generators.sqlTimestamp
import dev.s7a.fiktion.addon.java.generators.uriSyntaxException
import dev.s7a.fiktion.addon.java.generators.uncheckedIoException
import dev.s7a.fiktion.addon.java.generators.unknownHostException
import dev.s7a.fiktion.addon.java.generators.uri
import dev.s7a.fiktion.addon.java.generators.url
import dev.s7a.fiktion.addon.java.generators.writer
import dev.s7a.fiktion.addon.java.generators.zipEntry

import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.UncheckedIOException
import java.io.Writer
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
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.DoubleBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.ShortBuffer
import java.nio.charset.Charset
import java.nio.file.Path
import java.nio.file.attribute.FileTime
import java.nio.file.attribute.PosixFilePermission
import java.security.MessageDigest
import java.security.Principal
import java.sql.SQLException
import java.sql.SQLIntegrityConstraintViolationException
import java.sql.SQLTimeoutException
import java.sql.Time
import java.sql.Timestamp
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.DoubleAccumulator
import java.util.concurrent.atomic.DoubleAdder
import java.util.concurrent.atomic.LongAccumulator
import java.util.concurrent.atomic.LongAdder
import java.util.logging.Level
import java.util.regex.Pattern
import java.util.zip.ZipEntry

// Private helper functions that create the java.* values (concurrent types, buffers,
// I/O, networking, security and SQL types) for the addon's generators.
class JavaFiktionAddon : FiktionAddon {

    /**
     * Takes a TypeFamilyGenerationContext rather than a FakeContext because the queue is generic;
     * the element type comes from that context, so the result is only known as
     * PriorityBlockingQueue<*> here.
     */
    private fun createPriorityBlockingQueue(
        context: TypeFamilyGenerationContext
    ): PriorityBlockingQueue<*> = context.priorityBlockingQueue()

    /**
     * Both the key and value types are generic, so this also needs a TypeFamilyGenerationContext
     * and returns a star-projected map. Callers must not assume a particular key or value type
     * from this signature.
     */
    private fun createConcurrentSkipListMap(
        context: TypeFamilyGenerationContext
    ): ConcurrentSkipListMap<*, *> = context.concurrentSkipListMap()

    /**
     * The non-generic helpers from here on take a plain FakeContext, since their result type is
     * fully fixed by the return type.
     */
    private fun createAtomicBoolean(
        context: FakeContext
    ): AtomicBoolean = context.atomicBoolean()

    private fun createAtomicInteger(
        context: FakeContext
    ): AtomicInteger = context.atomicInteger()

    private fun createAtomicLong(
        context: FakeContext
    ): AtomicLong = context.atomicLong()

    private fun createLongAdder(
        context: FakeContext
    ): LongAdder = context.longAdder()

    private fun createDoubleAdder(
        context: FakeContext
    ): DoubleAdder = context.doubleAdder()

    /**
     * A LongAccumulator carries its own accumulator function and identity. Whatever the generator
     * picks for those is fixed inside the returned instance, not by this helper.
     */
    private fun createLongAccumulator(
        context: FakeContext
    ): LongAccumulator = context.longAccumulator()

    /**
     * As with LongAccumulator, the combining function and identity are chosen inside the generator
     * and travel with the returned instance.
     */
    private fun createDoubleAccumulator(
        context: FakeContext
    ): DoubleAccumulator = context.doubleAccumulator()

    /**
     * Like the two collection helpers above, the referenced type is generic. The value therefore
     * comes from a TypeFamilyGenerationContext and is exposed as AtomicReference<*>.
     */
    private fun createAtomicReference(
        context: TypeFamilyGenerationContext
    ): AtomicReference<*> = context.atomicReference()

    /**
     * Each buffer helper returns the concrete java.nio buffer type. Position, limit and capacity
     * are whatever the matching generator sets.
     */
    private fun createByteBuffer(
        context: FakeContext
    ): ByteBuffer = context.byteBuffer()

    private fun createCharBuffer(
        context: FakeContext
    ): CharBuffer = context.charBuffer()

    private fun createShortBuffer(
        context: FakeContext
    ): ShortBuffer = context.shortBuffer()

    private fun createIntBuffer(
        context: FakeContext
    ): IntBuffer = context.intBuffer()

    private fun createLongBuffer(
        context: FakeContext
    ): LongBuffer = context.longBuffer()

    private fun createFloatBuffer(
        context: FakeContext
    ): FloatBuffer = context.floatBuffer()

    private fun createDoubleBuffer(
        context: FakeContext
    ): DoubleBuffer = context.doubleBuffer()

    private fun createCharset(
        context: FakeContext
    ): Charset = context.charset()

    private fun createPath(
        context: FakeContext
    ): Path = context.path()

    private fun createFileTime(
        context: FakeContext
    ): FileTime = context.fileTime()

    /**
     * PosixFilePermission is an enum, so this yields one of its fixed constants rather than a
     * newly built object.
     */
    private fun createPosixFilePermission(
        context: FakeContext
    ): PosixFilePermission = context.posixFilePermission()

    /**
     * Returns a java.io.File, while createPath returns the java.nio.file counterpart. The two are
     * produced independently and do not share a generated location.
     */
    private fun createFile(
        context: FakeContext
    ): File = context.file()

    /**
     * The stream, reader and writer helpers return the abstract java.io types. Any backing source
     * or sink is decided by the generator.
     */
    private fun createInputStream(
        context: FakeContext
    ): InputStream = context.inputStream()

    private fun createOutputStream(
        context: FakeContext
    ): OutputStream = context.outputStream()

    private fun createReader(
        context: FakeContext
    ): Reader = context.reader()

    private fun createWriter(
        context: FakeContext
    ): Writer = context.writer()

    private fun createIOException(
        context: FakeContext
    ): IOException = context.ioException()

    private fun createEOFException(
        context: FakeContext
    ): EOFException = context.eofException()

    private fun createFileNotFoundException(
        context: FakeContext
    ): FileNotFoundException = context.fileNotFoundException()

    /**
     * The Kotlin generator is named uncheckedIoException, with different casing from the Java
     * class name UncheckedIOException. The same pattern applies to the other exception helpers
     * below.
     */
    private fun createUncheckedIOException(
        context: FakeContext
    ): UncheckedIOException = context.uncheckedIoException()

    private fun createUri(
        context: FakeContext
    ): URI = context.uri()

    private fun createUrl(
        context: FakeContext
    ): URL = context.url()

    private fun createHttpCookie(
        context: FakeContext
    ): HttpCookie = context.httpCookie()

    private fun createInetAddress(
        context: FakeContext
    ): InetAddress = context.inetAddress()

    private fun createInetSocketAddress(
        context: FakeContext
    ): InetSocketAddress = context.inetSocketAddress()

    /**
     * The declared return type is the abstract SocketAddress. Callers should not rely on it being
     * an InetSocketAddress even though createInetSocketAddress exists.
     */
    private fun createSocketAddress(
        context: FakeContext
    ): SocketAddress = context.socketAddress()

    private fun createProxy(
        context: FakeContext
    ): Proxy = context.proxy()

    /**
     * Proxy.Type is the nested enum of java.net.Proxy, so this returns one of its constants. It is
     * separate from createProxy, which builds a whole Proxy.
     */
    private fun createProxyType(
        context: FakeContext
    ): Proxy.Type = context.proxyType()

    /**
     * The generator name malformedUrlException differs in casing from the Java class
     * MalformedURLException, so searches by class name will not find it.
     */
    private fun createMalformedUrlException(
        context: FakeContext
    ): MalformedURLException = context.malformedUrlException()

    private fun createUriSyntaxException(
        context: FakeContext
    ): URISyntaxException = context.uriSyntaxException()

    private fun createSocketException(
        context: FakeContext
    ): SocketException = context.socketException()

    private fun createUnknownHostException(
        context: FakeContext
    ): UnknownHostException = context.unknownHostException()

    private fun createPattern(
        context: FakeContext
    ): Pattern = context.pattern()

    private fun createLevel(
        context: FakeContext
    ): Level = context.level()

    /**
     * Any algorithm choice for the MessageDigest is made inside the generator; this helper adds no
     * constraint on it.
     */
    private fun createMessageDigest(
        context: FakeContext
    ): MessageDigest = context.messageDigest()

    private fun createPrincipal(
        context: FakeContext
    ): Principal = context.principal()

    private fun createZipEntry(
        context: FakeContext
    ): ZipEntry = context.zipEntry()

    /**
     * Written as java.sql.Date so this cannot resolve to another Date type. The other SQL time
     * types are imported by their short names.
     */
    private fun createSqlDate(
        context: FakeContext
    ): java.sql.Date = context.sqlDate()

    private fun createSqlTime(
        context: FakeContext
    ): Time = context.sqlTime()

    private fun createSqlTimestamp(
        context: FakeContext
    ): Timestamp = context.sqlTimestamp()

    /**
     * The SQL exception helpers return distinct subclasses of SQLException, so each one gives a
     * value of its own exact type rather than the base class.
     */
    private fun createSqlException(
        context: FakeContext
    ): SQLException = context.sqlException()

    private fun createSqlTimeoutException(
        context: FakeContext
    ): SQLTimeoutException = context.sqlTimeoutException()

    private fun createSqlIntegrityConstraintViolationException(
        context: FakeContext
    ): SQLIntegrityConstraintViolationException = context.sqlIntegrityConstraintViolationException()
}

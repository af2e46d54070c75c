/*
 * Generates one value of each supported JDK type through the Java addon, grouped by package, and
 * checks properties the generators promise. The valid lambdas restate the ranges and shapes drawn
 * in the generator files, such as years 1900 through 2099 or a version 4 UUID. The show lambdas
 * pick a readable view of values whose plain form says little, for instance by formatting a fixed
 * date or reading a stream. The last test checks that a type with no rule is refused with an
 * IllegalArgumentException naming it.
 */
package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.Fiktion
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.UncheckedIOException
import java.io.Writer
import java.math.BigDecimal
import java.math.BigInteger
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
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.time.MonthDay
import java.time.OffsetDateTime
import java.time.OffsetTime
import java.time.Period
import java.time.Year
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayDeque
import java.util.BitSet
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Deque
import java.util.EnumMap
import java.util.EnumSet
import java.util.IdentityHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.NavigableMap
import java.util.NavigableSet
import java.util.Optional
import java.util.OptionalDouble
import java.util.OptionalInt
import java.util.OptionalLong
import java.util.PriorityQueue
import java.util.Properties
import java.util.Queue
import java.util.Scanner
import java.util.SortedMap
import java.util.SortedSet
import java.util.SplittableRandom
import java.util.StringJoiner
import java.util.TimeZone
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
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
import kotlin.random.Random
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertFailsWith

class GeneratorsTest {
    /**
     * The Instant's year is read at UTC because instant() draws UTC epoch seconds. The
     * OffsetDateTime offset must be a whole number of 900-second quarter hours. Duration and
     * Period are never negative, since every part is drawn from zero upward. ZoneId must come from
     * the available ids, and the formatter is shown by formatting 2 January 2000, which reveals
     * its pattern.
     */
    @Test
    fun `date and time values`() =
        assertGenerates(
            sample<Instant>(valid = { it.atOffset(ZoneOffset.UTC).year in 1900..2099 }), sample<LocalDate>(valid = { it.year in 1900..2099 }),
            sample<LocalTime>(), sample<LocalDateTime>(valid = { it.year in 1900..2099 }), sample<Year>(valid = { it.value in 1900..2099 }),
            sample<YearMonth>(valid = { it.year in 1900..2099 }), sample<MonthDay>(), sample<Month>(), sample<DayOfWeek>(),
            sample<OffsetDateTime>(valid = { it.offset.totalSeconds % 900 == 0 }), sample<OffsetTime>(), sample<ZonedDateTime>(),
            sample<Clock>(show = { it.instant() to it.zone }), sample<ZoneId>(valid = { it.id in ZoneId.getAvailableZoneIds() }),
            sample<ZoneOffset>(), sample<Duration>(valid = { !it.isNegative }), sample<Period>(valid = { !it.isNegative }),
            sample<DateTimeFormatter>(show = { it.format(LocalDate.of(2000, 1, 2)) }), sample<ChronoUnit>(),
        )

    /**
     * The UUID check follows the masks in uuid(): and -0xf001L clears the version nibble and or
     * 0x4000 sets it to 4. Clearing the top two bits of the low word and then setting the sign bit
     * gives variant bits 10, which is 2. Properties must be non-empty because at least one
     * setProperty runs. The two random generators are shown by their first nextLong(), which their
     * seed fixes, and the scanner by its first word.
     */
    @Test
    fun `java util values and Class`() =
        assertGenerates(
            sample<UUID>(valid = { it.version() == 4 && it.variant() == 2 }), sample<Class<*>>(), sample<Properties>(valid = { it.isNotEmpty() }),
            sample<Date>(), sample<Calendar>(show = { it.timeInMillis to it.timeZone.id }), sample<java.util.Random>(show = { it.nextLong() }),
            sample<SplittableRandom>(show = { it.nextLong() }), sample<BitSet>(), sample<StringJoiner>(show = { it.toString() }),
            sample<Scanner>(show = { it.next() }), sample<Locale>(), sample<Currency>(), sample<TimeZone>(show = { it.id }),
        )

    /**
     * Uses String elements, and DayOfWeek keys with Int values; DayOfWeek is an enum and so
     * Comparable, which lets the sorted maps order keys naturally.
     */
    @Test
    fun `generic collections and maps of the element types asked for`() =
        assertGenerates(
            elements<ArrayDeque<String>>(), elements<ArrayList<String>>(), elements<Queue<String>>(), elements<Deque<String>>(),
            elements<LinkedList<String>>(), elements<HashSet<String>>(), elements<LinkedHashSet<String>>(), elements<SortedSet<String>>(),
            elements<NavigableSet<String>>(), elements<TreeSet<String>>(), elements<PriorityQueue<String>>(),
            elements<CopyOnWriteArrayList<String>>(), entries<HashMap<DayOfWeek, Int>>(), entries<LinkedHashMap<DayOfWeek, Int>>(),
            entries<IdentityHashMap<DayOfWeek, Int>>(), entries<WeakHashMap<DayOfWeek, Int>>(), entries<SortedMap<DayOfWeek, Int>>(),
            entries<NavigableMap<DayOfWeek, Int>>(), entries<TreeMap<DayOfWeek, Int>>(),
        )

    /**
     * The Optional check holds in both cases: an empty Optional falls back to the empty string,
     * and a full one must hold a String. The casts to Any make the is-checks run at run time,
     * where without them they would be known true at compile time, yet enumType() reaches the
     * element type only through an unchecked cast.
     */
    @Test
    fun `optionals, EnumSet and EnumMap`() =
        assertGenerates(
            sample<OptionalInt>(), sample<OptionalLong>(), sample<OptionalDouble>(),
            sample<Optional<String>>(valid = { it.map<Any> { value -> value }.orElse("") is String }),
            sample<EnumSet<DayOfWeek>>(valid = { set -> set.all { (it as Any) is DayOfWeek } }),
            sample<EnumMap<Month, String>>(valid = { map -> map.all { (key, value) -> (key as Any) is Month && (value as Any) is String } }),
        )

    /**
     * DateFormat is shown by formatting the epoch, and NumberFormat by formatting 1234567.891, so
     * the drawn locale's grouping and decimal marks show. The BigDecimal scale range 0..9 matches
     * nextInt(10) in bigDecimal().
     */
    @Test
    fun `text formats, big numbers and TimeUnit`() =
        assertGenerates(
            sample<DateFormat>(show = { it.format(Date(0)) }), sample<NumberFormat>(show = { it.format(1234567.891) }),
            sample<SimpleDateFormat>(show = { it.toPattern() }), sample<BigInteger>(), sample<BigDecimal>(valid = { it.scale() in 0..9 }),
            sample<TimeUnit>(),
        )

    /**
     * The future is done on creation because completedFuture is used, so get() returns at once.
     * Adders and accumulators are shown by their current sum or value, which for a new accumulator
     * is its random identity.
     */
    @Test
    fun `concurrency values`() =
        assertGenerates(
            sample<CompletableFuture<String>>(valid = { it.isDone }, show = { it.get() }), entries<ConcurrentMap<DayOfWeek, Int>>(),
            entries<ConcurrentHashMap<DayOfWeek, Int>>(), elements<ConcurrentLinkedQueue<String>>(), elements<ConcurrentLinkedDeque<String>>(),
            elements<ArrayBlockingQueue<String>>(), elements<LinkedBlockingQueue<String>>(), elements<ConcurrentSkipListSet<String>>(),
            elements<PriorityBlockingQueue<String>>(), entries<ConcurrentSkipListMap<DayOfWeek, Int>>(),
            sample<AtomicBoolean>(show = { it.get() }), sample<AtomicInteger>(show = { it.get() }), sample<AtomicLong>(show = { it.get() }),
            sample<LongAdder>(show = { it.sum() }), sample<DoubleAdder>(show = { it.sum() }), sample<LongAccumulator>(show = { it.get() }),
            sample<DoubleAccumulator>(show = { it.get() }), sample<AtomicReference<String>>(valid = { (it.get() as Any) is String }, show = { it.get() }),
        )

    /**
     * The numeric buffers wrap 1 to 16 values, or 1 to 32 bytes, from position 0, so
     * hasRemaining() holds. Path must be relative, since path() joins two generated strings.
     */
    @Test
    fun `nio buffers, charsets, paths and file attributes`() =
        assertGenerates(
            sample<ByteBuffer>(valid = { it.hasRemaining() }), sample<CharBuffer>(valid = { it.hasRemaining() }),
            sample<ShortBuffer>(valid = { it.hasRemaining() }), sample<IntBuffer>(valid = { it.hasRemaining() }),
            sample<LongBuffer>(valid = { it.hasRemaining() }), sample<FloatBuffer>(valid = { it.hasRemaining() }),
            sample<DoubleBuffer>(valid = { it.hasRemaining() }), sample<Charset>(), sample<Path>(valid = { !it.isAbsolute }),
            sample<FileTime>(), sample<PosixFilePermission>(),
        )

    /**
     * available() is above zero because the stream holds 1 to 32 bytes. The output stream is cast
     * to ByteArrayOutputStream, the class outputStream() builds, to read its size.
     * UncheckedIOException must carry the IOException made by ioException() as its cause.
     */
    @Test
    fun `java io files, streams and exceptions`() =
        assertGenerates(
            sample<File>(valid = { !it.isAbsolute }), sample<InputStream>(valid = { it.available() > 0 }, show = { it.readAllBytes().toList() }),
            sample<OutputStream>(valid = { (it as ByteArrayOutputStream).size() > 0 }, show = { it.toString() }),
            sample<Reader>(show = { it.readText() }), sample<Writer>(valid = { it.toString().isNotEmpty() }, show = { it.toString() }),
            sample<IOException>(show = { it.message }), sample<EOFException>(show = { it.message }),
            sample<FileNotFoundException>(show = { it.message }), sample<UncheckedIOException>(valid = { it.cause != null }, show = { it.message }),
        )

    /**
     * URI and URL must expose a host, and the InetSocketAddress port must lie in 1..65535 as
     * port() draws it. The exceptions are shown by their messages.
     */
    @Test
    fun `networking values and exceptions`() =
        assertGenerates(
            sample<URI>(valid = { it.host != null }), sample<URL>(valid = { it.host.isNotEmpty() }, show = { it.toString() }),
            sample<HttpCookie>(show = { "$it ${it.domain}" }), sample<InetAddress>(exact = false),
            sample<InetSocketAddress>(valid = { it.port in 1..65535 }), sample<SocketAddress>(), sample<Proxy>(), sample<Proxy.Type>(),
            sample<MalformedURLException>(show = { it.message }), sample<URISyntaxException>(show = { it.message }),
            sample<SocketException>(show = { it.message }), sample<UnknownHostException>(show = { it.message }),
        )

    /**
     * Each value is shown by the string it was built from: the pattern text, the algorithm name,
     * the principal name and the entry name.
     */
    @Test
    fun `pattern, level, digest, principal and zip entry`() =
        assertGenerates(
            sample<Pattern>(show = { it.pattern() }), sample<Level>(), sample<MessageDigest>(show = { it.algorithm }),
            sample<Principal>(show = { it.name }), sample<ZipEntry>(show = { it.name }),
        )

    /**
     * The Timestamp check needs nanoseconds that are not a whole number of milliseconds, showing
     * that Timestamp.valueOf keeps the full precision of localTime().
     */
    @Test
    fun `java sql values and exceptions`() =
        assertGenerates(
            sample<java.sql.Date>(), sample<Time>(), sample<Timestamp>(valid = { it.nanos % 1_000_000 != 0 }), sample<SQLException>(show = { it.message }),
            sample<SQLTimeoutException>(show = { it.message }), sample<SQLIntegrityConstraintViolationException>(show = { it.message }),
        )

    /**
     * No rule in the addon covers Thread, so generation must fail rather than return something.
     */
    @Test
    fun `a type that no rule covers is refused`() {
        // Built from a seeded Random(0) and JavaFiktionAddon; the IllegalArgumentException must
        // come from generate<Thread>().
        val error = assertFailsWith<IllegalArgumentException> { Fiktion(Random(0), JavaFiktionAddon).generate<Thread>() }
        // The message must name the refused type by its full class name.
        assertContains(error.message!!, "java.lang.Thread")
    }
}

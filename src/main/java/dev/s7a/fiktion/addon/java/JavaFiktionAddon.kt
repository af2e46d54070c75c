/*
 * Registers the standard Java library types with the addon builder along two paths. On the
 * conversion path, configureCollection and configureMap hand each lambda a list of elements or
 * key-value pairs, and a private new* helper copies them into the concrete collection or map,
 * dropping nulls wherever that type or its comparator would refuse them. On the generation path,
 * type and typeFamily registrations use generatesBy with a one-line helper that forwards to the
 * same-named generator function imported from the generators package. Generic types go through
 * typeFamily and take a TypeFamilyGenerationContext, while the others take a FakeContext. Every
 * type given to configureCollection or configureMap also gets a typeFamily generator. The object
 * holds no mutable state beyond its constant id, so install only writes to the builder it is
 * passed.
 */
package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.FakeContext
import dev.s7a.fiktion.FiktionAddon
import dev.s7a.fiktion.FiktionAddonBuilder
import dev.s7a.fiktion.TypeFamilyGenerationContext
import dev.s7a.fiktion.addon.java.generators.arrayBlockingQueue
import dev.s7a.fiktion.addon.java.generators.arrayDeque
import dev.s7a.fiktion.addon.java.generators.arrayList
import dev.s7a.fiktion.addon.java.generators.atomicBoolean
import dev.s7a.fiktion.addon.java.generators.atomicInteger
import dev.s7a.fiktion.addon.java.generators.atomicLong
import dev.s7a.fiktion.addon.java.generators.atomicReference
import dev.s7a.fiktion.addon.java.generators.bigDecimal
import dev.s7a.fiktion.addon.java.generators.bigInteger
import dev.s7a.fiktion.addon.java.generators.bitSet
import dev.s7a.fiktion.addon.java.generators.byteBuffer
import dev.s7a.fiktion.addon.java.generators.calendar
import dev.s7a.fiktion.addon.java.generators.charBuffer
import dev.s7a.fiktion.addon.java.generators.charset
import dev.s7a.fiktion.addon.java.generators.chronoUnit
import dev.s7a.fiktion.addon.java.generators.clock
import dev.s7a.fiktion.addon.java.generators.completableFuture
import dev.s7a.fiktion.addon.java.generators.concurrentHashMap
import dev.s7a.fiktion.addon.java.generators.concurrentLinkedDeque
import dev.s7a.fiktion.addon.java.generators.concurrentLinkedQueue
import dev.s7a.fiktion.addon.java.generators.concurrentMap
import dev.s7a.fiktion.addon.java.generators.concurrentSkipListMap
import dev.s7a.fiktion.addon.java.generators.concurrentSkipListSet
import dev.s7a.fiktion.addon.java.generators.copyOnWriteArrayList
import dev.s7a.fiktion.addon.java.generators.currency
import dev.s7a.fiktion.addon.java.generators.date
import dev.s7a.fiktion.addon.java.generators.dateFormat
import dev.s7a.fiktion.addon.java.generators.dateTimeFormatter
import dev.s7a.fiktion.addon.java.generators.dayOfWeek
import dev.s7a.fiktion.addon.java.generators.deque
import dev.s7a.fiktion.addon.java.generators.doubleAccumulator
import dev.s7a.fiktion.addon.java.generators.doubleAdder
import dev.s7a.fiktion.addon.java.generators.doubleBuffer
import dev.s7a.fiktion.addon.java.generators.duration
import dev.s7a.fiktion.addon.java.generators.enumMap
import dev.s7a.fiktion.addon.java.generators.enumSet
import dev.s7a.fiktion.addon.java.generators.eofException
import dev.s7a.fiktion.addon.java.generators.file
import dev.s7a.fiktion.addon.java.generators.fileNotFoundException
import dev.s7a.fiktion.addon.java.generators.fileTime
import dev.s7a.fiktion.addon.java.generators.floatBuffer
import dev.s7a.fiktion.addon.java.generators.hashMap
import dev.s7a.fiktion.addon.java.generators.hashSet
import dev.s7a.fiktion.addon.java.generators.httpCookie
import dev.s7a.fiktion.addon.java.generators.identityHashMap
import dev.s7a.fiktion.addon.java.generators.inetAddress
import dev.s7a.fiktion.addon.java.generators.inetSocketAddress
import dev.s7a.fiktion.addon.java.generators.inputStream
import dev.s7a.fiktion.addon.java.generators.instant
import dev.s7a.fiktion.addon.java.generators.intBuffer
import dev.s7a.fiktion.addon.java.generators.ioException
import dev.s7a.fiktion.addon.java.generators.javaClass
import dev.s7a.fiktion.addon.java.generators.javaRandom
import dev.s7a.fiktion.addon.java.generators.level
import dev.s7a.fiktion.addon.java.generators.linkedBlockingQueue
import dev.s7a.fiktion.addon.java.generators.linkedHashMap
import dev.s7a.fiktion.addon.java.generators.linkedHashSet
import dev.s7a.fiktion.addon.java.generators.linkedList
import dev.s7a.fiktion.addon.java.generators.localDate
import dev.s7a.fiktion.addon.java.generators.localDateTime
import dev.s7a.fiktion.addon.java.generators.localTime
import dev.s7a.fiktion.addon.java.generators.locale
import dev.s7a.fiktion.addon.java.generators.longAccumulator
import dev.s7a.fiktion.addon.java.generators.longAdder
import dev.s7a.fiktion.addon.java.generators.longBuffer
import dev.s7a.fiktion.addon.java.generators.malformedUrlException
import dev.s7a.fiktion.addon.java.generators.messageDigest
import dev.s7a.fiktion.addon.java.generators.month
import dev.s7a.fiktion.addon.java.generators.monthDay
import dev.s7a.fiktion.addon.java.generators.navigableMap
import dev.s7a.fiktion.addon.java.generators.navigableSet
import dev.s7a.fiktion.addon.java.generators.numberFormat
import dev.s7a.fiktion.addon.java.generators.offsetDateTime
import dev.s7a.fiktion.addon.java.generators.offsetTime
import dev.s7a.fiktion.addon.java.generators.optional
import dev.s7a.fiktion.addon.java.generators.optionalDouble
import dev.s7a.fiktion.addon.java.generators.optionalInt
import dev.s7a.fiktion.addon.java.generators.optionalLong
import dev.s7a.fiktion.addon.java.generators.outputStream
import dev.s7a.fiktion.addon.java.generators.path
import dev.s7a.fiktion.addon.java.generators.pattern
import dev.s7a.fiktion.addon.java.generators.period
import dev.s7a.fiktion.addon.java.generators.posixFilePermission
import dev.s7a.fiktion.addon.java.generators.principal
import dev.s7a.fiktion.addon.java.generators.priorityBlockingQueue
import dev.s7a.fiktion.addon.java.generators.priorityQueue
import dev.s7a.fiktion.addon.java.generators.properties
import dev.s7a.fiktion.addon.java.generators.proxy
import dev.s7a.fiktion.addon.java.generators.proxyType
import dev.s7a.fiktion.addon.java.generators.queue
import dev.s7a.fiktion.addon.java.generators.reader
import dev.s7a.fiktion.addon.java.generators.scanner
import dev.s7a.fiktion.addon.java.generators.shortBuffer
import dev.s7a.fiktion.addon.java.generators.simpleDateFormat
import dev.s7a.fiktion.addon.java.generators.socketAddress
import dev.s7a.fiktion.addon.java.generators.socketException
import dev.s7a.fiktion.addon.java.generators.sortedMap
import dev.s7a.fiktion.addon.java.generators.sortedSet
import dev.s7a.fiktion.addon.java.generators.splittableRandom
import dev.s7a.fiktion.addon.java.generators.sqlDate
import dev.s7a.fiktion.addon.java.generators.sqlException
import dev.s7a.fiktion.addon.java.generators.sqlIntegrityConstraintViolationException
import dev.s7a.fiktion.addon.java.generators.sqlTime
import dev.s7a.fiktion.addon.java.generators.sqlTimeoutException
import dev.s7a.fiktion.addon.java.generators.sqlTimestamp
import dev.s7a.fiktion.addon.java.generators.stringJoiner
import dev.s7a.fiktion.addon.java.generators.timeUnit
import dev.s7a.fiktion.addon.java.generators.timeZone
import dev.s7a.fiktion.addon.java.generators.treeMap
import dev.s7a.fiktion.addon.java.generators.treeSet
import dev.s7a.fiktion.addon.java.generators.uncheckedIoException
import dev.s7a.fiktion.addon.java.generators.unknownHostException
import dev.s7a.fiktion.addon.java.generators.uri
import dev.s7a.fiktion.addon.java.generators.uriSyntaxException
import dev.s7a.fiktion.addon.java.generators.url
import dev.s7a.fiktion.addon.java.generators.uuid
import dev.s7a.fiktion.addon.java.generators.weakHashMap
import dev.s7a.fiktion.addon.java.generators.writer
import dev.s7a.fiktion.addon.java.generators.year
import dev.s7a.fiktion.addon.java.generators.yearMonth
import dev.s7a.fiktion.addon.java.generators.zipEntry
import dev.s7a.fiktion.addon.java.generators.zoneId
import dev.s7a.fiktion.addon.java.generators.zoneOffset
import dev.s7a.fiktion.addon.java.generators.zonedDateTime
import dev.s7a.fiktion.generatesBy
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
import java.util.ArrayList
import java.util.BitSet
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Deque
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashMap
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
import java.util.Random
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

/**
 * Addon with the id "java". It registers the standard collection, map, date and time,
 * concurrency, I/O, networking, SQL and other library types with the rule builder.
 */
public object JavaFiktionAddon : FiktionAddon {
    /**
     * Constant identifier for this addon; it never changes between calls.
     */
    override val id: String = "java"

    /**
     * Does all registration in one pass against the given builder and keeps nothing from it.
     * Collection and map types get a configure* lambda that turns supplied elements into the
     * concrete type. Each one also gets a typeFamily generator further down, so both hooks must be
     * kept in step when a type is added or removed. Non-generic types only get a generatesBy
     * generator.
     */
    override fun install(builder: FiktionAddonBuilder) {
        // Collections
        builder.configureCollection<ArrayDeque<*>> { given ->
            newArrayDeque(given)
        }
        // ArrayList keeps nulls and duplicates in input order, because newArrayList passes the
        // list straight to the copy constructor.
        builder.configureCollection<ArrayList<*>> { given ->
            newArrayList(given)
        }
        // An interface request is served by a concrete class: Queue is built as an ArrayDeque, so
        // nulls in the input are dropped.
        builder.configureCollection<Queue<*>> { given ->
            newQueue(given)
        }
        // Deque is also served by an ArrayDeque, the same concrete class as Queue and ArrayDeque,
        // so the three built values behave identically.
        builder.configureCollection<Deque<*>> { given ->
            newDeque(given)
        }
        // LinkedList, like ArrayList, accepts nulls, so nothing is filtered here.
        builder.configureCollection<LinkedList<*>> { given ->
            newLinkedList(given)
        }
        // HashSet merges duplicates by equals and keeps one null, so the built set can be smaller
        // than the input list.
        builder.configureCollection<HashSet<*>> { given ->
            newHashSet(given)
        }
        // LinkedHashSet keeps the first-seen order of distinct elements, unlike HashSet.
        builder.configureCollection<LinkedHashSet<*>> { given ->
            newLinkedHashSet(given)
        }
        // SortedSet, NavigableSet and TreeSet are all built as a TreeSet ordered by
        // ElementComparator, with nulls removed first.
        builder.configureCollection<SortedSet<*>> { given ->
            newSortedSet(given)
        }
        // Shares the TreeSet construction with SortedSet. The only difference is the declared
        // return type of newNavigableSet.
        builder.configureCollection<NavigableSet<*>> { given ->
            newNavigableSet(given)
        }
        builder.configureCollection<TreeSet<*>> { given ->
            newTreeSet(given)
        }
        // PriorityQueue refuses null elements, which is why newPriorityQueue filters them before
        // addAll.
        builder.configureCollection<PriorityQueue<*>> { given ->
            newPriorityQueue(given)
        }
        // CopyOnWriteArrayList keeps nulls and duplicates in input order.
        builder.configureCollection<CopyOnWriteArrayList<*>> { given ->
            newCopyOnWriteArrayList(given)
        }
        // Maps
        builder.configureMap<HashMap<*, *>> { given ->
            newHashMap(given)
        }
        // LinkedHashMap keeps the key order produced by toMap, where the first occurrence of a key
        // decides its position.
        builder.configureMap<LinkedHashMap<*, *>> { given ->
            newLinkedHashMap(given)
        }
        // IdentityHashMap is filled from toMap, so equal keys are already merged before identity
        // matters.
        builder.configureMap<IdentityHashMap<*, *>> { given ->
            newIdentityHashMap(given)
        }
        // WeakHashMap can lose entries once their keys are no longer strongly referenced
        // elsewhere. A built map may therefore shrink over time.
        builder.configureMap<WeakHashMap<*, *>> { given ->
            newWeakHashMap(given)
        }
        // SortedMap, NavigableMap and TreeMap are all built as a TreeMap ordered by
        // EntryComparator, with null keys skipped.
        builder.configureMap<SortedMap<*, *>> { given ->
            newSortedMap(given)
        }
        builder.configureMap<NavigableMap<*, *>> { given ->
            newNavigableMap(given)
        }
        builder.configureMap<TreeMap<*, *>> { given ->
            newTreeMap(given)
        }
        // ConcurrentMap is served by a ConcurrentHashMap, the same class as the ConcurrentHashMap
        // registration that follows.
        builder.configureMap<ConcurrentMap<*, *>> { given ->
            newConcurrentMap(given)
        }
        // Entries with a null key or a null value are silently left out, so the built map may have
        // fewer entries than pairs supplied.
        builder.configureMap<ConcurrentHashMap<*, *>> { given ->
            newConcurrentHashMap(given)
        }
        // Concurrency collections
        builder.configureCollection<ConcurrentLinkedQueue<*>> { given ->
            newConcurrentLinkedQueue(given)
        }
        // ConcurrentLinkedDeque, like ConcurrentLinkedQueue, refuses nulls, so both helpers filter
        // first.
        builder.configureCollection<ConcurrentLinkedDeque<*>> { given ->
            newConcurrentLinkedDeque(given)
        }
        // The built ArrayBlockingQueue is sized to its own contents, so it is full when returned
        // whenever there is at least one non-null element.
        builder.configureCollection<ArrayBlockingQueue<*>> { given ->
            newArrayBlockingQueue(given)
        }
        // LinkedBlockingQueue built from a collection has no explicit capacity bound, so it is not
        // full after construction.
        builder.configureCollection<LinkedBlockingQueue<*>> { given ->
            newLinkedBlockingQueue(given)
        }
        // ConcurrentSkipListSet is ordered by ElementComparator, the same comparator as the
        // TreeSet-based sets.
        builder.configureCollection<ConcurrentSkipListSet<*>> { given ->
            newConcurrentSkipListSet(given)
        }
        // PriorityBlockingQueue starts with capacity 1 and grows as elements are added.
        builder.configureCollection<PriorityBlockingQueue<*>> { given ->
            newPriorityBlockingQueue(given)
        }
        // ConcurrentSkipListMap uses EntryComparator, like the TreeMap-based maps, but drops null
        // values as well as null keys.
        builder.configureMap<ConcurrentSkipListMap<*, *>> { given ->
            newConcurrentSkipListMap(given)
        }
        // Date / Time
        builder.type<Instant>().generatesBy { context ->
            generateInstant(context)
        }
        // Each date and time registration from here to ChronoUnit forwards the FakeContext
        // unchanged to one generator function. The values produced are decided entirely by those
        // functions.
        builder.type<LocalDate>().generatesBy { context ->
            generateLocalDate(context)
        }
        builder.type<LocalTime>().generatesBy { context ->
            generateLocalTime(context)
        }
        builder.type<LocalDateTime>().generatesBy { context ->
            generateLocalDateTime(context)
        }
        builder.type<Year>().generatesBy { context ->
            generateYear(context)
        }
        builder.type<YearMonth>().generatesBy { context ->
            generateYearMonth(context)
        }
        builder.type<MonthDay>().generatesBy { context ->
            generateMonthDay(context)
        }
        // Month, DayOfWeek and ChronoUnit are enums, but they are registered with type like the
        // other value classes.
        builder.type<Month>().generatesBy { context ->
            generateMonth(context)
        }
        builder.type<DayOfWeek>().generatesBy { context ->
            generateDayOfWeek(context)
        }
        builder.type<OffsetDateTime>().generatesBy { context ->
            generateOffsetDateTime(context)
        }
        builder.type<OffsetTime>().generatesBy { context ->
            generateOffsetTime(context)
        }
        builder.type<ZonedDateTime>().generatesBy { context ->
            generateZonedDateTime(context)
        }
        // Clock is abstract, so the generator function decides which concrete clock is returned.
        builder.type<Clock>().generatesBy { context ->
            generateClock(context)
        }
        builder.type<ZoneId>().generatesBy { context ->
            generateZoneId(context)
        }
        builder.type<ZoneOffset>().generatesBy { context ->
            generateZoneOffset(context)
        }
        builder.type<Duration>().generatesBy { context ->
            generateDuration(context)
        }
        builder.type<Period>().generatesBy { context ->
            generatePeriod(context)
        }
        builder.type<DateTimeFormatter>().generatesBy { context ->
            generateDateTimeFormatter(context)
        }
        builder.type<ChronoUnit>().generatesBy { context ->
            generateChronoUnit(context)
        }
        // java.util and java.lang.Class
        builder.type<UUID>().generatesBy { context ->
            generateUuid(context)
        }
        // Class is generic but is registered with type and a FakeContext rather than with
        // typeFamily.
        builder.type<Class<*>>().generatesBy { context ->
            generateJavaClass(context)
        }
        builder.type<Properties>().generatesBy { context ->
            generateProperties(context)
        }
        // This Date is java.util.Date from the imports. The java.sql.Date registration later
        // spells out its package to avoid the name clash.
        builder.type<Date>().generatesBy { context ->
            generateDate(context)
        }
        builder.type<Calendar>().generatesBy { context ->
            generateCalendar(context)
        }
        // Random here is java.util.Random from the imports, not the Kotlin random class.
        builder.type<Random>().generatesBy { context ->
            generateJavaRandom(context)
        }
        builder.type<SplittableRandom>().generatesBy { context ->
            generateSplittableRandom(context)
        }
        builder.type<BitSet>().generatesBy { context ->
            generateBitSet(context)
        }
        builder.type<StringJoiner>().generatesBy { context ->
            generateStringJoiner(context)
        }
        // Scanner is a stateful reader over its source, so each generated instance starts from the
        // beginning of whatever source the generator chose.
        builder.type<Scanner>().generatesBy { context ->
            generateScanner(context)
        }
        builder.type<Locale>().generatesBy { context ->
            generateLocale(context)
        }
        builder.type<Currency>().generatesBy { context ->
            generateCurrency(context)
        }
        builder.type<TimeZone>().generatesBy { context ->
            generateTimeZone(context)
        }
        // Collection type families
        builder.typeFamily<ArrayDeque<*>>().generatesBy { context ->
            generateArrayDeque(context)
        }
        // Collection type families from here on get a TypeFamilyGenerationContext instead of a
        // FakeContext, and each pairs with a configureCollection or configureMap lambda registered
        // above.
        builder.typeFamily<ArrayList<*>>().generatesBy { context ->
            generateArrayList(context)
        }
        builder.typeFamily<Queue<*>>().generatesBy { context ->
            generateQueue(context)
        }
        builder.typeFamily<Deque<*>>().generatesBy { context ->
            generateDeque(context)
        }
        builder.typeFamily<LinkedList<*>>().generatesBy { context ->
            generateLinkedList(context)
        }
        builder.typeFamily<HashSet<*>>().generatesBy { context ->
            generateHashSet(context)
        }
        builder.typeFamily<LinkedHashSet<*>>().generatesBy { context ->
            generateLinkedHashSet(context)
        }
        builder.typeFamily<SortedSet<*>>().generatesBy { context ->
            generateSortedSet(context)
        }
        builder.typeFamily<NavigableSet<*>>().generatesBy { context ->
            generateNavigableSet(context)
        }
        builder.typeFamily<TreeSet<*>>().generatesBy { context ->
            generateTreeSet(context)
        }
        builder.typeFamily<PriorityQueue<*>>().generatesBy { context ->
            generatePriorityQueue(context)
        }
        builder.typeFamily<CopyOnWriteArrayList<*>>().generatesBy { context ->
            generateCopyOnWriteArrayList(context)
        }
        // Map type families
        builder.typeFamily<HashMap<*, *>>().generatesBy { context ->
            generateHashMap(context)
        }
        // Map type families follow the same pattern as the collection families, one generator
        // function per concrete or interface map type.
        builder.typeFamily<LinkedHashMap<*, *>>().generatesBy { context ->
            generateLinkedHashMap(context)
        }
        builder.typeFamily<IdentityHashMap<*, *>>().generatesBy { context ->
            generateIdentityHashMap(context)
        }
        builder.typeFamily<WeakHashMap<*, *>>().generatesBy { context ->
            generateWeakHashMap(context)
        }
        builder.typeFamily<SortedMap<*, *>>().generatesBy { context ->
            generateSortedMap(context)
        }
        builder.typeFamily<NavigableMap<*, *>>().generatesBy { context ->
            generateNavigableMap(context)
        }
        builder.typeFamily<TreeMap<*, *>>().generatesBy { context ->
            generateTreeMap(context)
        }
        // Optionals, EnumSet and EnumMap
        builder.type<OptionalInt>().generatesBy { context ->
            generateOptionalInt(context)
        }
        // The primitive optionals are not generic, so they use type and a FakeContext.
        builder.type<OptionalLong>().generatesBy { context ->
            generateOptionalLong(context)
        }
        builder.type<OptionalDouble>().generatesBy { context ->
            generateOptionalDouble(context)
        }
        // Optional is generic, so unlike OptionalInt, OptionalLong and OptionalDouble it goes
        // through typeFamily.
        builder.typeFamily<Optional<*>>().generatesBy { context ->
            generateOptional(context)
        }
        // EnumSet and EnumMap have only a typeFamily generator here, with no configureCollection
        // or configureMap conversion.
        builder.typeFamily<EnumSet<*>>().generatesBy { context ->
            generateEnumSet(context)
        }
        builder.typeFamily<EnumMap<*, *>>().generatesBy { context ->
            generateEnumMap(context)
        }
        // Text
        builder.type<DateFormat>().generatesBy { context ->
            generateDateFormat(context)
        }
        builder.type<NumberFormat>().generatesBy { context ->
            generateNumberFormat(context)
        }
        // SimpleDateFormat is a subclass of DateFormat, yet it gets its own registration and
        // generator function.
        builder.type<SimpleDateFormat>().generatesBy { context ->
            generateSimpleDateFormat(context)
        }
        // Big numbers and TimeUnit
        builder.type<BigInteger>().generatesBy { context ->
            generateBigInteger(context)
        }
        // BigInteger and BigDecimal each have one generator function; nothing here bounds their
        // size or scale.
        builder.type<BigDecimal>().generatesBy { context ->
            generateBigDecimal(context)
        }
        builder.type<TimeUnit>().generatesBy { context ->
            generateTimeUnit(context)
        }
        // Concurrency type families
        builder.typeFamily<CompletableFuture<*>>().generatesBy { context ->
            generateCompletableFuture(context)
        }
        // ConcurrentMap and ConcurrentHashMap get separate generator functions, even though
        // newConcurrentMap and newConcurrentHashMap build the same class.
        builder.typeFamily<ConcurrentMap<*, *>>().generatesBy { context ->
            generateConcurrentMap(context)
        }
        builder.typeFamily<ConcurrentHashMap<*, *>>().generatesBy { context ->
            generateConcurrentHashMap(context)
        }
        builder.typeFamily<ConcurrentLinkedQueue<*>>().generatesBy { context ->
            generateConcurrentLinkedQueue(context)
        }
        builder.typeFamily<ConcurrentLinkedDeque<*>>().generatesBy { context ->
            generateConcurrentLinkedDeque(context)
        }
        builder.typeFamily<ArrayBlockingQueue<*>>().generatesBy { context ->
            generateArrayBlockingQueue(context)
        }
        builder.typeFamily<LinkedBlockingQueue<*>>().generatesBy { context ->
            generateLinkedBlockingQueue(context)
        }
        builder.typeFamily<ConcurrentSkipListSet<*>>().generatesBy { context ->
            generateConcurrentSkipListSet(context)
        }
        // From here on the helpers use the create prefix, but they work exactly like the generate
        // helpers: one call to the matching generator function.
        builder.typeFamily<PriorityBlockingQueue<*>>().generatesBy { context ->
            createPriorityBlockingQueue(context)
        }
        builder.typeFamily<ConcurrentSkipListMap<*, *>>().generatesBy { context ->
            createConcurrentSkipListMap(context)
        }
        // java.util.concurrent.atomic
        builder.type<AtomicBoolean>().generatesBy { context ->
            createAtomicBoolean(context)
        }
        // The atomic counters and adders are not generic, so they take a FakeContext.
        // AtomicReference further down is generic and uses typeFamily.
        builder.type<AtomicInteger>().generatesBy { context ->
            createAtomicInteger(context)
        }
        builder.type<AtomicLong>().generatesBy { context ->
            createAtomicLong(context)
        }
        builder.type<LongAdder>().generatesBy { context ->
            createLongAdder(context)
        }
        builder.type<DoubleAdder>().generatesBy { context ->
            createDoubleAdder(context)
        }
        builder.type<LongAccumulator>().generatesBy { context ->
            createLongAccumulator(context)
        }
        builder.type<DoubleAccumulator>().generatesBy { context ->
            createDoubleAccumulator(context)
        }
        // AtomicReference is the only generic type in the atomic group, so it is the only one
        // registered with typeFamily.
        builder.typeFamily<AtomicReference<*>>().generatesBy { context ->
            createAtomicReference(context)
        }
        // NIO
        builder.type<ByteBuffer>().generatesBy { context ->
            createByteBuffer(context)
        }
        // Each NIO buffer type has its own registration because the buffer classes are separate
        // abstract types with no common generic parameter.
        builder.type<CharBuffer>().generatesBy { context ->
            createCharBuffer(context)
        }
        builder.type<ShortBuffer>().generatesBy { context ->
            createShortBuffer(context)
        }
        builder.type<IntBuffer>().generatesBy { context ->
            createIntBuffer(context)
        }
        builder.type<LongBuffer>().generatesBy { context ->
            createLongBuffer(context)
        }
        builder.type<FloatBuffer>().generatesBy { context ->
            createFloatBuffer(context)
        }
        builder.type<DoubleBuffer>().generatesBy { context ->
            createDoubleBuffer(context)
        }
        builder.type<Charset>().generatesBy { context ->
            createCharset(context)
        }
        builder.type<Path>().generatesBy { context ->
            createPath(context)
        }
        builder.type<FileTime>().generatesBy { context ->
            createFileTime(context)
        }
        // PosixFilePermission is an enum, registered with type like the other enums.
        builder.type<PosixFilePermission>().generatesBy { context ->
            createPosixFilePermission(context)
        }
        // java.io
        builder.type<File>().generatesBy { context ->
            createFile(context)
        }
        // InputStream, OutputStream, Reader and Writer are abstract. The generator functions
        // choose the concrete stream class.
        builder.type<InputStream>().generatesBy { context ->
            createInputStream(context)
        }
        builder.type<OutputStream>().generatesBy { context ->
            createOutputStream(context)
        }
        builder.type<Reader>().generatesBy { context ->
            createReader(context)
        }
        builder.type<Writer>().generatesBy { context ->
            createWriter(context)
        }
        // Each exception type is registered separately, including subclasses of IOException, so a
        // request for a subclass does not depend on the IOException generator.
        builder.type<IOException>().generatesBy { context ->
            createIOException(context)
        }
        builder.type<EOFException>().generatesBy { context ->
            createEOFException(context)
        }
        builder.type<FileNotFoundException>().generatesBy { context ->
            createFileNotFoundException(context)
        }
        builder.type<UncheckedIOException>().generatesBy { context ->
            createUncheckedIOException(context)
        }
        // Networking
        builder.type<URI>().generatesBy { context ->
            createUri(context)
        }
        builder.type<URL>().generatesBy { context ->
            createUrl(context)
        }
        builder.type<HttpCookie>().generatesBy { context ->
            createHttpCookie(context)
        }
        builder.type<InetAddress>().generatesBy { context ->
            createInetAddress(context)
        }
        builder.type<InetSocketAddress>().generatesBy { context ->
            createInetSocketAddress(context)
        }
        builder.type<SocketAddress>().generatesBy { context ->
            createSocketAddress(context)
        }
        builder.type<Proxy>().generatesBy { context ->
            createProxy(context)
        }
        // Proxy.Type is the nested enum of Proxy and has its own registration, separate from
        // Proxy.
        builder.type<Proxy.Type>().generatesBy { context ->
            createProxyType(context)
        }
        builder.type<MalformedURLException>().generatesBy { context ->
            createMalformedUrlException(context)
        }
        builder.type<URISyntaxException>().generatesBy { context ->
            createUriSyntaxException(context)
        }
        builder.type<SocketException>().generatesBy { context ->
            createSocketException(context)
        }
        builder.type<UnknownHostException>().generatesBy { context ->
            createUnknownHostException(context)
        }
        // Regex, logging, crypto, security, compression
        builder.type<Pattern>().generatesBy { context ->
            createPattern(context)
        }
        builder.type<Level>().generatesBy { context ->
            createLevel(context)
        }
        // MessageDigest is stateful. The generator function decides the algorithm and whether any
        // input has already been fed in.
        builder.type<MessageDigest>().generatesBy { context ->
            createMessageDigest(context)
        }
        builder.type<Principal>().generatesBy { context ->
            createPrincipal(context)
        }
        builder.type<ZipEntry>().generatesBy { context ->
            createZipEntry(context)
        }
        // java.sql
        builder.type<java.sql.Date>().generatesBy { context ->
            createSqlDate(context)
        }
        // Time and Timestamp are the java.sql classes from the imports. They are separate from the
        // java.time types registered earlier.
        builder.type<Time>().generatesBy { context ->
            createSqlTime(context)
        }
        builder.type<Timestamp>().generatesBy { context ->
            createSqlTimestamp(context)
        }
        builder.type<SQLException>().generatesBy { context ->
            createSqlException(context)
        }
        builder.type<SQLTimeoutException>().generatesBy { context ->
            createSqlTimeoutException(context)
        }
        // Last registration. Nothing runs after it inside install, so there is no finishing step
        // that depends on order.
        builder.type<SQLIntegrityConstraintViolationException>().generatesBy { context ->
            createSqlIntegrityConstraintViolationException(context)
        }
    }

    /**
     * java.util.ArrayDeque throws on null elements, so nulls are removed first. For example, [1,
     * null, 1] becomes a deque holding 1 and 1, in that order.
     */
    private fun newArrayDeque(elements: List<Any?>): ArrayDeque<Any?> = ArrayDeque(elements.filterNotNull())

    /**
     * Copies the list as is. For example, [1, null, 1] keeps all three entries.
     */
    private fun newArrayList(elements: List<Any?>): ArrayList<Any?> = ArrayList(elements)

    /**
     * Same construction as newArrayDeque, typed as Queue. The head is the first non-null input
     * element.
     */
    private fun newQueue(elements: List<Any?>): Queue<Any?> = ArrayDeque(elements.filterNotNull())

    /**
     * Same construction as newArrayDeque, typed as Deque. Element order matches the input after
     * filtering.
     */
    private fun newDeque(elements: List<Any?>): Deque<Any?> = ArrayDeque(elements.filterNotNull())

    /**
     * LinkedList accepts nulls, so the input is copied without filtering.
     */
    private fun newLinkedList(elements: List<Any?>): LinkedList<Any?> = LinkedList(elements)

    /**
     * Duplicates collapse by equals. For example, [1, null, 1] gives a set of size 2, holding 1
     * and null.
     */
    private fun newHashSet(elements: List<Any?>): HashSet<Any?> = HashSet(elements)

    /**
     * Keeps the first-insertion order of distinct elements. For example, [b, a, b] iterates as b
     * then a.
     */
    private fun newLinkedHashSet(elements: List<Any?>): LinkedHashSet<Any?> = LinkedHashSet(elements)

    /**
     * Nulls are removed before addAll, so ElementComparator is never asked to compare a null.
     * Elements it reports as equal are kept once, and the first one added stays in the set.
     */
    private fun newSortedSet(elements: List<Any?>): SortedSet<Any?> = TreeSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * Identical to newSortedSet apart from the declared return type. A change to one should be
     * mirrored in the others that build the same TreeSet.
     */
    private fun newNavigableSet(elements: List<Any?>): NavigableSet<Any?> = TreeSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * Third copy of the same TreeSet construction, returned with its concrete type.
     */
    private fun newTreeSet(elements: List<Any?>): TreeSet<Any?> = TreeSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * Only the head is guaranteed to be least by ElementComparator. Iteration order is not sorted.
     * For example, adding 3, 1, 2 gives 1 as the head.
     */
    private fun newPriorityQueue(elements: List<Any?>): PriorityQueue<Any?> =
        PriorityQueue<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * Copies the list, nulls included. Later writes copy the whole backing array each time.
     */
    private fun newCopyOnWriteArrayList(elements: List<Any?>): CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList(elements)

    /**
     * toMap keeps the last value for a repeated key. For example, [(a, 1), (a, 2)] yields {a=2}.
     * One null key is allowed.
     */
    private fun newHashMap(entries: List<Pair<Any?, Any?>>): HashMap<Any?, Any?> = HashMap(entries.toMap())

    /**
     * toMap orders keys by first appearance and takes values from the last one. For example, [(b,
     * 1), (a, 2), (b, 3)] gives {b=3, a=2}, in that order.
     */
    private fun newLinkedHashMap(entries: List<Pair<Any?, Any?>>): LinkedHashMap<Any?, Any?> = LinkedHashMap(entries.toMap())

    /**
     * toMap merges keys by equals first, so two distinct but equal key objects end up as one
     * entry. That entry holds the first key instance and the last value.
     */
    private fun newIdentityHashMap(entries: List<Pair<Any?, Any?>>): IdentityHashMap<Any?, Any?> = IdentityHashMap(entries.toMap())

    /**
     * Built from the toMap copy, so repeated keys are merged just as in newHashMap.
     */
    private fun newWeakHashMap(entries: List<Pair<Any?, Any?>>): WeakHashMap<Any?, Any?> = WeakHashMap(entries.toMap())

    // Sorted maps skip entries with a null key.
    private fun newSortedMap(entries: List<Pair<Any?, Any?>>): SortedMap<Any?, Any?> =
        TreeMap<Any?, Any?>(EntryComparator).apply {
            // put replaces the value of a key that EntryComparator finds equal, but keeps the
            // original key object. For example, [(1, x), (null, y), (1, z)] gives {1=z}. Null
            // values stay.
            entries.forEach { (key, value) ->
                if (key != null) put(key, value)
            }
        }

    /**
     * Same loop as newSortedMap, returned as NavigableMap.
     */
    private fun newNavigableMap(entries: List<Pair<Any?, Any?>>): NavigableMap<Any?, Any?> =
        TreeMap<Any?, Any?>(EntryComparator).apply {
            entries.forEach { (key, value) ->
                if (key != null) put(key, value)
            }
        }

    /**
     * Same loop again, returned with its concrete TreeMap type.
     */
    private fun newTreeMap(entries: List<Pair<Any?, Any?>>): TreeMap<Any?, Any?> =
        TreeMap<Any?, Any?>(EntryComparator).apply {
            entries.forEach { (key, value) ->
                if (key != null) put(key, value)
            }
        }

    // Concurrent maps accept neither null keys nor null values.
    private fun newConcurrentMap(entries: List<Pair<Any?, Any?>>): ConcurrentMap<Any?, Any?> =
        ConcurrentHashMap<Any?, Any?>().apply {
            // A pair is kept only when both sides are non-null. For example, [(a, 1), (b, null),
            // (null, 2)] gives {a=1}. A repeated key keeps its last value.
            entries.forEach { (key, value) ->
                if (key != null && value != null) put(key, value)
            }
        }

    /**
     * Same filter and class as newConcurrentMap, returned as ConcurrentHashMap.
     */
    private fun newConcurrentHashMap(entries: List<Pair<Any?, Any?>>): ConcurrentHashMap<Any?, Any?> =
        ConcurrentHashMap<Any?, Any?>().apply {
            entries.forEach { (key, value) ->
                if (key != null && value != null) put(key, value)
            }
        }

    /**
     * ConcurrentLinkedQueue refuses nulls, so they are filtered before the copy constructor runs.
     */
    private fun newConcurrentLinkedQueue(elements: List<Any?>): ConcurrentLinkedQueue<Any?> =
        ConcurrentLinkedQueue(elements.filterNotNull())

    /**
     * Same null filtering as the queue. Order follows the input.
     */
    private fun newConcurrentLinkedDeque(elements: List<Any?>): ConcurrentLinkedDeque<Any?> =
        ConcurrentLinkedDeque(elements.filterNotNull())

    private fun newArrayBlockingQueue(elements: List<Any?>): ArrayBlockingQueue<Any?> {
        // The filtered list is held in a local because it is used twice: once for the capacity and
        // once for addAll.
        val values = elements.filterNotNull()
        // The queue's capacity must be at least 1, even for an empty input.
        return ArrayBlockingQueue<Any?>(values.size.coerceAtLeast(1)).apply { addAll(values) }
    }

    /**
     * The copy constructor leaves the queue with its default, effectively unbounded capacity. For
     * example, three elements fit with room to spare.
     */
    private fun newLinkedBlockingQueue(elements: List<Any?>): LinkedBlockingQueue<Any?> =
        LinkedBlockingQueue(elements.filterNotNull())

    /**
     * Elements ElementComparator reports as equal are kept once. Nulls are removed because this
     * set rejects them.
     */
    private fun newConcurrentSkipListSet(elements: List<Any?>): ConcurrentSkipListSet<Any?> =
        ConcurrentSkipListSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * The initial capacity of 1 satisfies the constructor's requirement of at least 1 even when
     * the input is empty. The queue grows to hold any number of elements.
     */
    private fun newPriorityBlockingQueue(elements: List<Any?>): PriorityBlockingQueue<Any?> =
        PriorityBlockingQueue<Any?>(1, ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * Unlike newTreeMap, a pair is also dropped when its value is null, because
     * ConcurrentSkipListMap rejects null values too.
     */
    private fun newConcurrentSkipListMap(entries: List<Pair<Any?, Any?>>): ConcurrentSkipListMap<Any?, Any?> =
        ConcurrentSkipListMap<Any?, Any?>(EntryComparator).apply {
            // A repeated key keeps the last non-null value, since each put replaces the one
            // before.
            entries.forEach { (key, value) ->
                if (key != null && value != null) put(key, value)
            }
        }

    /**
     * Each helper from here to generateChronoUnit only returns the result of the same-named
     * generator function for the given FakeContext.
     */
    private fun generateInstant(context: FakeContext): Instant = context.instant()

    private fun generateLocalDate(context: FakeContext): LocalDate = context.localDate()

    private fun generateLocalTime(context: FakeContext): LocalTime = context.localTime()

    private fun generateLocalDateTime(context: FakeContext): LocalDateTime = context.localDateTime()

    private fun generateYear(context: FakeContext): Year = context.year()

    private fun generateYearMonth(context: FakeContext): YearMonth = context.yearMonth()

    private fun generateMonthDay(context: FakeContext): MonthDay = context.monthDay()

    private fun generateMonth(context: FakeContext): Month = context.month()

    private fun generateDayOfWeek(context: FakeContext): DayOfWeek = context.dayOfWeek()

    private fun generateOffsetDateTime(context: FakeContext): OffsetDateTime = context.offsetDateTime()

    private fun generateOffsetTime(context: FakeContext): OffsetTime = context.offsetTime()

    private fun generateZonedDateTime(context: FakeContext): ZonedDateTime = context.zonedDateTime()

    private fun generateClock(context: FakeContext): Clock = context.clock()

    private fun generateZoneId(context: FakeContext): ZoneId = context.zoneId()

    private fun generateZoneOffset(context: FakeContext): ZoneOffset = context.zoneOffset()

    private fun generateDuration(context: FakeContext): Duration = context.duration()

    private fun generatePeriod(context: FakeContext): Period = context.period()

    private fun generateDateTimeFormatter(context: FakeContext): DateTimeFormatter = context.dateTimeFormatter()

    private fun generateChronoUnit(context: FakeContext): ChronoUnit = context.chronoUnit()

    // Private helpers that each build one standard Java type for the fake-data generator.

    private fun generateUuid(context: FakeContext): UUID =
        context.uuid()

    /**
     * The parentheses make this a call to the imported generator function. Kotlin's own javaClass
     * is a property, and without the call it would give the context's class instead.
     */
    private fun generateJavaClass(context: FakeContext): Class<*> =
        context.javaClass()

    /**
     * Properties is a Hashtable, so it refuses null keys and values no matter which entries the
     * generator function chooses.
     */
    private fun generateProperties(context: FakeContext): Properties =
        context.properties()

    private fun generateDate(context: FakeContext): Date =
        context.date()

    private fun generateCalendar(context: FakeContext): Calendar =
        context.calendar()

    /**
     * Returns java.util.Random, the type registered for Random above, not a Kotlin random
     * instance.
     */
    private fun generateJavaRandom(context: FakeContext): Random =
        context.javaRandom()

    private fun generateSplittableRandom(context: FakeContext): SplittableRandom =
        context.splittableRandom()

    private fun generateBitSet(context: FakeContext): BitSet =
        context.bitSet()

    private fun generateStringJoiner(context: FakeContext): StringJoiner =
        context.stringJoiner()

    /**
     * Whatever source the returned Scanner reads is chosen inside the generator function.
     */
    private fun generateScanner(context: FakeContext): Scanner =
        context.scanner()

    private fun generateLocale(context: FakeContext): Locale =
        context.locale()

    private fun generateCurrency(context: FakeContext): Currency =
        context.currency()

    private fun generateTimeZone(context: FakeContext): TimeZone =
        context.timeZone()

    /**
     * The collection and map helpers from here on take a TypeFamilyGenerationContext, matching the
     * typeFamily registrations that call them.
     */
    private fun generateArrayDeque(context: TypeFamilyGenerationContext): ArrayDeque<*> =
        context.arrayDeque()

    private fun generateArrayList(context: TypeFamilyGenerationContext): ArrayList<*> =
        context.arrayList()

    private fun generateQueue(context: TypeFamilyGenerationContext): Queue<*> =
        context.queue()

    private fun generateDeque(context: TypeFamilyGenerationContext): Deque<*> =
        context.deque()

    private fun generateLinkedList(context: TypeFamilyGenerationContext): LinkedList<*> =
        context.linkedList()

    private fun generateHashSet(context: TypeFamilyGenerationContext): HashSet<*> =
        context.hashSet()

    private fun generateLinkedHashSet(context: TypeFamilyGenerationContext): LinkedHashSet<*> =
        context.linkedHashSet()

    /**
     * Returns a SortedSet. The concrete class comes from the generator function, not from
     * newSortedSet.
     */
    private fun generateSortedSet(context: TypeFamilyGenerationContext): SortedSet<*> =
        context.sortedSet()

    private fun generateNavigableSet(context: TypeFamilyGenerationContext): NavigableSet<*> =
        context.navigableSet()

    private fun generateTreeSet(context: TypeFamilyGenerationContext): TreeSet<*> =
        context.treeSet()

    private fun generatePriorityQueue(context: TypeFamilyGenerationContext): PriorityQueue<*> =
        context.priorityQueue()

    private fun generateCopyOnWriteArrayList(context: TypeFamilyGenerationContext): CopyOnWriteArrayList<*> =
        context.copyOnWriteArrayList()

    private fun generateHashMap(context: TypeFamilyGenerationContext): HashMap<*, *> =
        context.hashMap()

    private fun generateLinkedHashMap(context: TypeFamilyGenerationContext): LinkedHashMap<*, *> =
        context.linkedHashMap()

    private fun generateIdentityHashMap(context: TypeFamilyGenerationContext): IdentityHashMap<*, *> =
        context.identityHashMap()

    private fun generateWeakHashMap(context: TypeFamilyGenerationContext): WeakHashMap<*, *> =
        context.weakHashMap()

    private fun generateSortedMap(context: TypeFamilyGenerationContext): SortedMap<*, *> =
        context.sortedMap()

    private fun generateNavigableMap(context: TypeFamilyGenerationContext): NavigableMap<*, *> =
        context.navigableMap()

    private fun generateTreeMap(context: TypeFamilyGenerationContext): TreeMap<*, *> =
        context.treeMap()

    /**
     * The primitive optional helpers take a FakeContext because their types have no type
     * parameter.
     */
    private fun generateOptionalInt(context: FakeContext): OptionalInt =
        context.optionalInt()

    private fun generateOptionalLong(context: FakeContext): OptionalLong =
        context.optionalLong()

    private fun generateOptionalDouble(context: FakeContext): OptionalDouble =
        context.optionalDouble()

    /**
     * Takes a TypeFamilyGenerationContext because Optional has a type parameter.
     */
    private fun generateOptional(context: TypeFamilyGenerationContext): Optional<*> =
        context.optional()

    /**
     * EnumSet and EnumMap are generic over an enum type, so their helpers take a
     * TypeFamilyGenerationContext.
     */
    private fun generateEnumSet(context: TypeFamilyGenerationContext): EnumSet<*> =
        context.enumSet()

    private fun generateEnumMap(context: TypeFamilyGenerationContext): EnumMap<*, *> =
        context.enumMap()

    /**
     * DateFormat is abstract. The generator function chooses the concrete formatter.
     */
    private fun generateDateFormat(context: FakeContext): DateFormat =
        context.dateFormat()

    private fun generateNumberFormat(context: FakeContext): NumberFormat =
        context.numberFormat()

    private fun generateSimpleDateFormat(context: FakeContext): SimpleDateFormat =
        context.simpleDateFormat()

    /**
     * Returns whatever BigInteger the generator function builds. No range is applied here.
     */
    private fun generateBigInteger(context: FakeContext): BigInteger =
        context.bigInteger()

    private fun generateBigDecimal(context: FakeContext): BigDecimal =
        context.bigDecimal()

    private fun generateTimeUnit(context: FakeContext): TimeUnit =
        context.timeUnit()

    /**
     * CompletableFuture is generic, so its helper takes a TypeFamilyGenerationContext. Whether it
     * is already completed is decided by the generator function.
     */
    private fun generateCompletableFuture(context: TypeFamilyGenerationContext): CompletableFuture<*> =
        context.completableFuture()

    private fun generateConcurrentMap(context: TypeFamilyGenerationContext): ConcurrentMap<*, *> =
        context.concurrentMap()

    private fun generateConcurrentHashMap(context: TypeFamilyGenerationContext): ConcurrentHashMap<*, *> =
        context.concurrentHashMap()

    private fun generateConcurrentLinkedQueue(context: TypeFamilyGenerationContext): ConcurrentLinkedQueue<*> =
        context.concurrentLinkedQueue()

    private fun generateConcurrentLinkedDeque(context: TypeFamilyGenerationContext): ConcurrentLinkedDeque<*> =
        context.concurrentLinkedDeque()

    private fun generateArrayBlockingQueue(context: TypeFamilyGenerationContext): ArrayBlockingQueue<*> =
        context.arrayBlockingQueue()

    private fun generateLinkedBlockingQueue(context: TypeFamilyGenerationContext): LinkedBlockingQueue<*> =
        context.linkedBlockingQueue()

    private fun generateConcurrentSkipListSet(context: TypeFamilyGenerationContext): ConcurrentSkipListSet<*> =
        context.concurrentSkipListSet()

    // Private helper functions that create the java.* values (concurrent types, buffers,
    // I/O, networking, security and SQL types) for the addon's generators.

    private fun createPriorityBlockingQueue(
        context: TypeFamilyGenerationContext
    ): PriorityBlockingQueue<*> = context.priorityBlockingQueue()

    /**
     * Generates a ConcurrentSkipListMap directly, with no call to newConcurrentSkipListMap or its
     * null filtering.
     */
    private fun createConcurrentSkipListMap(
        context: TypeFamilyGenerationContext
    ): ConcurrentSkipListMap<*, *> = context.concurrentSkipListMap()

    /**
     * Each atomic helper returns a new instance from its generator function. Nothing is shared
     * between calls here.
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

    private fun createLongAccumulator(
        context: FakeContext
    ): LongAccumulator = context.longAccumulator()

    private fun createDoubleAccumulator(
        context: FakeContext
    ): DoubleAccumulator = context.doubleAccumulator()

    /**
     * Generic, so it takes a TypeFamilyGenerationContext like the collection helpers.
     */
    private fun createAtomicReference(
        context: TypeFamilyGenerationContext
    ): AtomicReference<*> = context.atomicReference()

    /**
     * Position, limit and contents of the buffer are decided by the generator function. Readers
     * should not assume position 0.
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

    /**
     * Returns a Path from the generator function. Nothing here checks that it exists on disk.
     */
    private fun createPath(
        context: FakeContext
    ): Path = context.path()

    private fun createFileTime(
        context: FakeContext
    ): FileTime = context.fileTime()

    private fun createPosixFilePermission(
        context: FakeContext
    ): PosixFilePermission = context.posixFilePermission()

    /**
     * Returns a File object. Creating it does not touch the file system.
     */
    private fun createFile(
        context: FakeContext
    ): File = context.file()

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
     * The generator function name spells Io in camel case while the helper spells IO, matching the
     * imported function uncheckedIoException.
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

    private fun createSocketAddress(
        context: FakeContext
    ): SocketAddress = context.socketAddress()

    private fun createProxy(
        context: FakeContext
    ): Proxy = context.proxy()

    /**
     * Returns a constant of the Proxy.Type enum.
     */
    private fun createProxyType(
        context: FakeContext
    ): Proxy.Type = context.proxyType()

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

    /**
     * Pattern compiles its expression when created, so any syntax problem surfaces inside the
     * generator function.
     */
    private fun createPattern(
        context: FakeContext
    ): Pattern = context.pattern()

    private fun createLevel(
        context: FakeContext
    ): Level = context.level()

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
     * The return type is written as java.sql.Date because Date alone refers to the imported
     * java.util.Date.
     */
    private fun createSqlDate(
        context: FakeContext
    ): java.sql.Date = context.sqlDate()

    /**
     * Time here is the imported java.sql.Time.
     */
    private fun createSqlTime(
        context: FakeContext
    ): Time = context.sqlTime()

    private fun createSqlTimestamp(
        context: FakeContext
    ): Timestamp = context.sqlTimestamp()

    private fun createSqlException(
        context: FakeContext
    ): SQLException = context.sqlException()

    private fun createSqlTimeoutException(
        context: FakeContext
    ): SQLTimeoutException = context.sqlTimeoutException()

    /**
     * Last helper. Like the others, it only forwards the context to its generator function.
     */
    private fun createSqlIntegrityConstraintViolationException(
        context: FakeContext
    ): SQLIntegrityConstraintViolationException = context.sqlIntegrityConstraintViolationException()
}

package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.FiktionAddon
import dev.s7a.fiktion.FiktionAddonBuilder
import dev.s7a.fiktion.FiktionRuleBuilder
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
     * This id names the addon. Unlike the registrations, it is a fixed value and not computed per
     * install.
     */
    override val id: String = "java"

    /**
     * Registration runs in the order shown: collection and map configuration first, then single
     * types, then type families. Each call gets a type argument that is never repeated within the
     * same kind of call, so no type is configured twice in one way.
     */
    override fun install(builder: FiktionAddonBuilder) {
        // The addon builder is used through its FiktionRuleBuilder type, so every registration
        // below goes through the same rule-builder calls. The assignment compiles only because
        // FiktionAddonBuilder is a FiktionRuleBuilder.
        val rule: FiktionRuleBuilder = builder
        // Collections
        rule.configureCollection<ArrayDeque<*>> { given ->
            installLambda0_0(given)
        }
        // Interfaces such as Queue, Deque and SortedSet are registered next to concrete classes
        // like ArrayDeque and TreeSet. Each one gets its own entry, so removing an interface entry
        // does not drop its implementations, and removing an implementation does not drop its
        // interface.
        rule.configureCollection<ArrayList<*>> { given ->
            installLambda0_1(given)
        }
        rule.configureCollection<Queue<*>> { given ->
            installLambda0_2(given)
        }
        rule.configureCollection<Deque<*>> { given ->
            installLambda0_3(given)
        }
        rule.configureCollection<LinkedList<*>> { given ->
            installLambda0_4(given)
        }
        rule.configureCollection<HashSet<*>> { given ->
            installLambda0_5(given)
        }
        rule.configureCollection<LinkedHashSet<*>> { given ->
            installLambda0_6(given)
        }
        rule.configureCollection<SortedSet<*>> { given ->
            installLambda0_7(given)
        }
        rule.configureCollection<NavigableSet<*>> { given ->
            installLambda0_8(given)
        }
        rule.configureCollection<TreeSet<*>> { given ->
            installLambda0_9(given)
        }
        rule.configureCollection<PriorityQueue<*>> { given ->
            installLambda0_10(given)
        }
        rule.configureCollection<CopyOnWriteArrayList<*>> { given ->
            installLambda0_11(given)
        }
        // Maps
        rule.configureMap<HashMap<*, *>> { given ->
            installLambda0_12(given)
        }
        rule.configureMap<LinkedHashMap<*, *>> { given ->
            installLambda0_13(given)
        }
        rule.configureMap<IdentityHashMap<*, *>> { given ->
            installLambda0_14(given)
        }
        rule.configureMap<WeakHashMap<*, *>> { given ->
            installLambda0_15(given)
        }
        rule.configureMap<SortedMap<*, *>> { given ->
            installLambda0_16(given)
        }
        rule.configureMap<NavigableMap<*, *>> { given ->
            installLambda0_17(given)
        }
        rule.configureMap<TreeMap<*, *>> { given ->
            installLambda0_18(given)
        }
        // ConcurrentMap and ConcurrentHashMap are configured here with the other maps. They also
        // get type families later, in the concurrency section, not in the map family section.
        rule.configureMap<ConcurrentMap<*, *>> { given ->
            installLambda0_19(given)
        }
        rule.configureMap<ConcurrentHashMap<*, *>> { given ->
            installLambda0_20(given)
        }
        // Concurrency collections
        rule.configureCollection<ConcurrentLinkedQueue<*>> { given ->
            installLambda0_21(given)
        }
        rule.configureCollection<ConcurrentLinkedDeque<*>> { given ->
            installLambda0_22(given)
        }
        rule.configureCollection<ArrayBlockingQueue<*>> { given ->
            installLambda0_23(given)
        }
        rule.configureCollection<LinkedBlockingQueue<*>> { given ->
            installLambda0_24(given)
        }
        rule.configureCollection<ConcurrentSkipListSet<*>> { given ->
            installLambda0_25(given)
        }
        rule.configureCollection<PriorityBlockingQueue<*>> { given ->
            installLambda0_26(given)
        }
        // ConcurrentSkipListMap is the only map in the concurrency group. It is configured with
        // configureMap, while its neighbours above use configureCollection.
        rule.configureMap<ConcurrentSkipListMap<*, *>> { given ->
            installLambda0_27(given)
        }
        // Date / Time
        rule.type<Instant>().generatesBy { context ->
            installLambda0_28(context)
        }
        rule.type<LocalDate>().generatesBy { context ->
            installLambda0_29(context)
        }
        rule.type<LocalTime>().generatesBy { context ->
            installLambda0_30(context)
        }
        rule.type<LocalDateTime>().generatesBy { context ->
            installLambda0_31(context)
        }
        rule.type<Year>().generatesBy { context ->
            installLambda0_32(context)
        }
        rule.type<YearMonth>().generatesBy { context ->
            installLambda0_33(context)
        }
        rule.type<MonthDay>().generatesBy { context ->
            installLambda0_34(context)
        }
        rule.type<Month>().generatesBy { context ->
            installLambda0_35(context)
        }
        rule.type<DayOfWeek>().generatesBy { context ->
            installLambda0_36(context)
        }
        rule.type<OffsetDateTime>().generatesBy { context ->
            installLambda0_37(context)
        }
        rule.type<OffsetTime>().generatesBy { context ->
            installLambda0_38(context)
        }
        rule.type<ZonedDateTime>().generatesBy { context ->
            installLambda0_39(context)
        }
        rule.type<Clock>().generatesBy { context ->
            installLambda0_40(context)
        }
        rule.type<ZoneId>().generatesBy { context ->
            installLambda0_41(context)
        }
        rule.type<ZoneOffset>().generatesBy { context ->
            installLambda0_42(context)
        }
        rule.type<Duration>().generatesBy { context ->
            installLambda0_43(context)
        }
        rule.type<Period>().generatesBy { context ->
            installLambda0_44(context)
        }
        rule.type<DateTimeFormatter>().generatesBy { context ->
            installLambda0_45(context)
        }
        rule.type<ChronoUnit>().generatesBy { context ->
            installLambda0_46(context)
        }
        // java.util and java.lang.Class
        rule.type<UUID>().generatesBy { context ->
            installLambda0_47(context)
        }
        // Class is generic, but it is registered with type<Class<*>>() and not as a family. This
        // makes the star-projected Class a single registered type.
        rule.type<Class<*>>().generatesBy { context ->
            installLambda0_48(context)
        }
        rule.type<Properties>().generatesBy { context ->
            installLambda0_49(context)
        }
        rule.type<Date>().generatesBy { context ->
            installLambda0_50(context)
        }
        rule.type<Calendar>().generatesBy { context ->
            installLambda0_51(context)
        }
        rule.type<Random>().generatesBy { context ->
            installLambda0_52(context)
        }
        rule.type<SplittableRandom>().generatesBy { context ->
            installLambda0_53(context)
        }
        rule.type<BitSet>().generatesBy { context ->
            installLambda0_54(context)
        }
        rule.type<StringJoiner>().generatesBy { context ->
            installLambda0_55(context)
        }
        rule.type<Scanner>().generatesBy { context ->
            installLambda0_56(context)
        }
        rule.type<Locale>().generatesBy { context ->
            installLambda0_57(context)
        }
        rule.type<Currency>().generatesBy { context ->
            installLambda0_58(context)
        }
        rule.type<TimeZone>().generatesBy { context ->
            installLambda0_59(context)
        }
        // Collection type families
        rule.typeFamily<ArrayDeque<*>>().generatesBy { builder ->
            installLambda0_60(builder)
        }
        rule.typeFamily<ArrayList<*>>().generatesBy { builder ->
            installLambda0_61(builder)
        }
        rule.typeFamily<Queue<*>>().generatesBy { builder ->
            installLambda0_62(builder)
        }
        rule.typeFamily<Deque<*>>().generatesBy { builder ->
            installLambda0_63(builder)
        }
        rule.typeFamily<LinkedList<*>>().generatesBy { builder ->
            installLambda0_64(builder)
        }
        rule.typeFamily<HashSet<*>>().generatesBy { builder ->
            installLambda0_65(builder)
        }
        rule.typeFamily<LinkedHashSet<*>>().generatesBy { builder ->
            installLambda0_66(builder)
        }
        rule.typeFamily<SortedSet<*>>().generatesBy { builder ->
            installLambda0_67(builder)
        }
        rule.typeFamily<NavigableSet<*>>().generatesBy { builder ->
            installLambda0_68(builder)
        }
        rule.typeFamily<TreeSet<*>>().generatesBy { builder ->
            installLambda0_69(builder)
        }
        rule.typeFamily<PriorityQueue<*>>().generatesBy { builder ->
            installLambda0_70(builder)
        }
        rule.typeFamily<CopyOnWriteArrayList<*>>().generatesBy { builder ->
            installLambda0_71(builder)
        }
        // Map type families
        rule.typeFamily<HashMap<*, *>>().generatesBy { builder ->
            installLambda0_72(builder)
        }
        rule.typeFamily<LinkedHashMap<*, *>>().generatesBy { builder ->
            installLambda0_73(builder)
        }
        rule.typeFamily<IdentityHashMap<*, *>>().generatesBy { builder ->
            installLambda0_74(builder)
        }
        rule.typeFamily<WeakHashMap<*, *>>().generatesBy { builder ->
            installLambda0_75(builder)
        }
        rule.typeFamily<SortedMap<*, *>>().generatesBy { builder ->
            installLambda0_76(builder)
        }
        rule.typeFamily<NavigableMap<*, *>>().generatesBy { builder ->
            installLambda0_77(builder)
        }
        rule.typeFamily<TreeMap<*, *>>().generatesBy { builder ->
            installLambda0_78(builder)
        }
        // Optionals, EnumSet and EnumMap
        rule.type<OptionalInt>().generatesBy { context ->
            installLambda0_79(context)
        }
        rule.type<OptionalLong>().generatesBy { context ->
            installLambda0_80(context)
        }
        rule.type<OptionalDouble>().generatesBy { context ->
            installLambda0_81(context)
        }
        rule.typeFamily<Optional<*>>().generatesBy { builder ->
            installLambda0_82(builder)
        }
        // EnumSet and EnumMap are registered as families because their element and key types vary.
        // For this reason they are not listed with the other sets and maps.
        rule.typeFamily<EnumSet<*>>().generatesBy { builder ->
            installLambda0_83(builder)
        }
        rule.typeFamily<EnumMap<*, *>>().generatesBy { builder ->
            installLambda0_84(builder)
        }
        // Text
        rule.type<DateFormat>().generatesBy { context ->
            installLambda0_85(context)
        }
        rule.type<NumberFormat>().generatesBy { context ->
            installLambda0_86(context)
        }
        rule.type<SimpleDateFormat>().generatesBy { context ->
            installLambda0_87(context)
        }
        // Big numbers and TimeUnit
        rule.type<BigInteger>().generatesBy { context ->
            installLambda0_88(context)
        }
        rule.type<BigDecimal>().generatesBy { context ->
            installLambda0_89(context)
        }
        rule.type<TimeUnit>().generatesBy { context ->
            installLambda0_90(context)
        }
        // Concurrency type families
        rule.typeFamily<CompletableFuture<*>>().generatesBy { builder ->
            installLambda0_91(builder)
        }
        // This family pairs with the ConcurrentMap configuration in the map section. Both entries
        // must be kept in step when either is changed.
        rule.typeFamily<ConcurrentMap<*, *>>().generatesBy { builder ->
            installLambda0_92(builder)
        }
        rule.typeFamily<ConcurrentHashMap<*, *>>().generatesBy { builder ->
            installLambda0_93(builder)
        }
        rule.typeFamily<ConcurrentLinkedQueue<*>>().generatesBy { builder ->
            installLambda0_94(builder)
        }
        rule.typeFamily<ConcurrentLinkedDeque<*>>().generatesBy { builder ->
            installLambda0_95(builder)
        }
        rule.typeFamily<ArrayBlockingQueue<*>>().generatesBy { builder ->
            installLambda0_96(builder)
        }
        rule.typeFamily<LinkedBlockingQueue<*>>().generatesBy { builder ->
            installLambda0_97(builder)
        }
        rule.typeFamily<ConcurrentSkipListSet<*>>().generatesBy { builder ->
            installLambda0_98(builder)
        }
        rule.typeFamily<PriorityBlockingQueue<*>>().generatesBy { builder ->
            installLambda0_99(builder)
        }
        rule.typeFamily<ConcurrentSkipListMap<*, *>>().generatesBy { builder ->
            installLambda0_100(builder)
        }
        // java.util.concurrent.atomic
        rule.type<AtomicBoolean>().generatesBy { context ->
            installLambda0_101(context)
        }
        rule.type<AtomicInteger>().generatesBy { context ->
            installLambda0_102(context)
        }
        rule.type<AtomicLong>().generatesBy { context ->
            installLambda0_103(context)
        }
        rule.type<LongAdder>().generatesBy { context ->
            installLambda0_104(context)
        }
        rule.type<DoubleAdder>().generatesBy { context ->
            installLambda0_105(context)
        }
        rule.type<LongAccumulator>().generatesBy { context ->
            installLambda0_106(context)
        }
        rule.type<DoubleAccumulator>().generatesBy { context ->
            installLambda0_107(context)
        }
        rule.typeFamily<AtomicReference<*>>().generatesBy { builder ->
            installLambda0_108(builder)
        }
        // NIO
        rule.type<ByteBuffer>().generatesBy { context ->
            installLambda0_109(context)
        }
        rule.type<CharBuffer>().generatesBy { context ->
            installLambda0_110(context)
        }
        rule.type<ShortBuffer>().generatesBy { context ->
            installLambda0_111(context)
        }
        rule.type<IntBuffer>().generatesBy { context ->
            installLambda0_112(context)
        }
        rule.type<LongBuffer>().generatesBy { context ->
            installLambda0_113(context)
        }
        rule.type<FloatBuffer>().generatesBy { context ->
            installLambda0_114(context)
        }
        rule.type<DoubleBuffer>().generatesBy { context ->
            installLambda0_115(context)
        }
        rule.type<Charset>().generatesBy { context ->
            installLambda0_116(context)
        }
        rule.type<Path>().generatesBy { context ->
            installLambda0_117(context)
        }
        rule.type<FileTime>().generatesBy { context ->
            installLambda0_118(context)
        }
        rule.type<PosixFilePermission>().generatesBy { context ->
            installLambda0_119(context)
        }
        // java.io
        rule.type<File>().generatesBy { context ->
            installLambda0_120(context)
        }
        rule.type<InputStream>().generatesBy { context ->
            installLambda0_121(context)
        }
        rule.type<OutputStream>().generatesBy { context ->
            installLambda0_122(context)
        }
        rule.type<Reader>().generatesBy { context ->
            installLambda0_123(context)
        }
        rule.type<Writer>().generatesBy { context ->
            installLambda0_124(context)
        }
        // IOException, EOFException, FileNotFoundException and UncheckedIOException are each
        // registered by exact type. EOFException and FileNotFoundException are subclasses of
        // IOException, but they still get entries of their own.
        rule.type<IOException>().generatesBy { context ->
            installLambda0_125(context)
        }
        rule.type<EOFException>().generatesBy { context ->
            installLambda0_126(context)
        }
        rule.type<FileNotFoundException>().generatesBy { context ->
            installLambda0_127(context)
        }
        rule.type<UncheckedIOException>().generatesBy { context ->
            installLambda0_128(context)
        }
        // Networking
        rule.type<URI>().generatesBy { context ->
            installLambda0_129(context)
        }
        rule.type<URL>().generatesBy { context ->
            installLambda0_130(context)
        }
        rule.type<HttpCookie>().generatesBy { context ->
            installLambda0_131(context)
        }
        rule.type<InetAddress>().generatesBy { context ->
            installLambda0_132(context)
        }
        rule.type<InetSocketAddress>().generatesBy { context ->
            installLambda0_133(context)
        }
        rule.type<SocketAddress>().generatesBy { context ->
            installLambda0_134(context)
        }
        rule.type<Proxy>().generatesBy { context ->
            installLambda0_135(context)
        }
        // Proxy.Type is the nested enum of Proxy and a separate type from Proxy, so it needs its
        // own registration.
        rule.type<Proxy.Type>().generatesBy { context ->
            installLambda0_136(context)
        }
        // The networking exceptions are listed beside the networking types rather than with the
        // java.io exceptions. MalformedURLException and UnknownHostException extend IOException,
        // but the IOException entry does not cover them here.
        rule.type<MalformedURLException>().generatesBy { context ->
            installLambda0_137(context)
        }
        rule.type<URISyntaxException>().generatesBy { context ->
            installLambda0_138(context)
        }
        rule.type<SocketException>().generatesBy { context ->
            installLambda0_139(context)
        }
        rule.type<UnknownHostException>().generatesBy { context ->
            installLambda0_140(context)
        }
        // Regex, logging, crypto, security, compression
        rule.type<Pattern>().generatesBy { context ->
            installLambda0_141(context)
        }
        rule.type<Level>().generatesBy { context ->
            installLambda0_142(context)
        }
        rule.type<MessageDigest>().generatesBy { context ->
            installLambda0_143(context)
        }
        rule.type<Principal>().generatesBy { context ->
            installLambda0_144(context)
        }
        rule.type<ZipEntry>().generatesBy { context ->
            installLambda0_145(context)
        }
        // java.sql
        rule.type<java.sql.Date>().generatesBy { context ->
            installLambda0_146(context)
        }
        rule.type<Time>().generatesBy { context ->
            installLambda0_147(context)
        }
        rule.type<Timestamp>().generatesBy { context ->
            installLambda0_148(context)
        }
        // SQLTimeoutException and SQLIntegrityConstraintViolationException are subclasses of
        // SQLException, and each is registered separately from it.
        rule.type<SQLException>().generatesBy { context ->
            installLambda0_149(context)
        }
        rule.type<SQLTimeoutException>().generatesBy { context ->
            installLambda0_150(context)
        }
        rule.type<SQLIntegrityConstraintViolationException>().generatesBy { context ->
            installLambda0_151(context)
        }
    }
}

package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.FakeContext
import dev.s7a.fiktion.FiktionAddon
import dev.s7a.fiktion.addon.java.generators.chronoUnit
import dev.s7a.fiktion.addon.java.generators.clock
import dev.s7a.fiktion.addon.java.generators.dateTimeFormatter
import dev.s7a.fiktion.addon.java.generators.dayOfWeek
import dev.s7a.fiktion.addon.java.generators.duration
import dev.s7a.fiktion.addon.java.generators.instant
import dev.s7a.fiktion.addon.java.generators.localDate
import dev.s7a.fiktion.addon.java.generators.localDateTime
import dev.s7a.fiktion.addon.java.generators.localTime
import dev.s7a.fiktion.addon.java.generators.monthDay
import dev.s7a.fiktion.addon.java.generators.month
import dev.s7a.fiktion.addon.java.generators.offsetDateTime
import dev.s7a.fiktion.addon.java.generators.offsetTime
import dev.s7a.fiktion.addon.java.generators.period
import dev.s7a.fiktion.addon.java.generators.year
import dev.s7a.fiktion.addon.java.generators.yearMonth
import dev.s7a.fiktion.addon.java.generators.zoneId
import dev.s7a.fiktion.addon.java.generators.zoneOffset
import dev.s7a.fiktion.addon.java.generators.zonedDateTime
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
import java.util.Deque
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.NavigableMap
import java.util.NavigableSet
import java.util.PriorityQueue
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.WeakHashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue

public class JavaFiktionAddon : FiktionAddon {
    /**
     * ArrayDeque rejects null elements, so nulls are filtered out and the deque may end up shorter
     * than the input.
     */
    private fun newArrayDeque(elements: List<Any?>): ArrayDeque<Any?> = ArrayDeque(elements.filterNotNull())

    /**
     * ArrayList keeps nulls and duplicates, so the result has the same size and order as the
     * input.
     */
    private fun newArrayList(elements: List<Any?>): ArrayList<Any?> = ArrayList(elements)

    /**
     * The Queue and Deque views are backed by ArrayDeque, so nulls are dropped here too.
     */
    private fun newQueue(elements: List<Any?>): Queue<Any?> = ArrayDeque(elements.filterNotNull())

    private fun newDeque(elements: List<Any?>): Deque<Any?> = ArrayDeque(elements.filterNotNull())

    /**
     * LinkedList allows null, so every input element is kept in order.
     */
    private fun newLinkedList(elements: List<Any?>): LinkedList<Any?> = LinkedList(elements)

    /**
     * Hash sets allow a single null element, and duplicates collapse into one.
     */
    private fun newHashSet(elements: List<Any?>): HashSet<Any?> = HashSet(elements)

    private fun newLinkedHashSet(elements: List<Any?>): LinkedHashSet<Any?> = LinkedHashSet(elements)

    /**
     * ElementComparator sets the order, and elements it ranks as equal count as duplicates, so
     * only the first one added is kept. Nulls are removed first.
     */
    private fun newSortedSet(elements: List<Any?>): SortedSet<Any?> = TreeSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    private fun newNavigableSet(elements: List<Any?>): NavigableSet<Any?> = TreeSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    private fun newTreeSet(elements: List<Any?>): TreeSet<Any?> = TreeSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * Nulls are dropped because PriorityQueue rejects them. ElementComparator alone decides the
     * head of the queue.
     */
    private fun newPriorityQueue(elements: List<Any?>): PriorityQueue<Any?> =
        PriorityQueue<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * CopyOnWriteArrayList allows nulls, so nothing is filtered.
     */
    private fun newCopyOnWriteArrayList(elements: List<Any?>): CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList(elements)

    /**
     * When keys repeat, toMap keeps the last value for each key, so [("a", 1), ("a", 2)] becomes
     * {a=2}.
     */
    private fun newHashMap(entries: List<Pair<Any?, Any?>>): HashMap<Any?, Any?> = HashMap(entries.toMap())

    private fun newLinkedHashMap(entries: List<Pair<Any?, Any?>>): LinkedHashMap<Any?, Any?> = LinkedHashMap(entries.toMap())

    /**
     * The input passes through toMap first, so keys that are equal but not identical collapse to
     * one entry before the identity-based map ever sees them.
     */
    private fun newIdentityHashMap(entries: List<Pair<Any?, Any?>>): IdentityHashMap<Any?, Any?> = IdentityHashMap(entries.toMap())

    private fun newWeakHashMap(entries: List<Pair<Any?, Any?>>): WeakHashMap<Any?, Any?> = WeakHashMap(entries.toMap())

    // Sorted maps skip entries with a null key.
    private fun newSortedMap(entries: List<Pair<Any?, Any?>>): SortedMap<Any?, Any?> =
        TreeMap<Any?, Any?>(EntryComparator).apply {
            // TreeMap orders its keys with EntryComparator. Keys it ranks as equal overwrite one
            // another, so the last value wins.
            entries.forEach { (key, value) ->
                if (key != null) put(key, value)
            }
        }

    private fun newNavigableMap(entries: List<Pair<Any?, Any?>>): NavigableMap<Any?, Any?> =
        TreeMap<Any?, Any?>(EntryComparator).apply {
            entries.forEach { (key, value) ->
                if (key != null) put(key, value)
            }
        }

    private fun newTreeMap(entries: List<Pair<Any?, Any?>>): TreeMap<Any?, Any?> =
        TreeMap<Any?, Any?>(EntryComparator).apply {
            entries.forEach { (key, value) ->
                if (key != null) put(key, value)
            }
        }

    // Concurrent maps accept neither null keys nor null values.
    private fun newConcurrentMap(entries: List<Pair<Any?, Any?>>): ConcurrentMap<Any?, Any?> =
        ConcurrentHashMap<Any?, Any?>().apply {
            // ConcurrentHashMap throws on a null key or null value, so an entry is kept only when
            // both are non-null.
            entries.forEach { (key, value) ->
                if (key != null && value != null) put(key, value)
            }
        }

    private fun newConcurrentHashMap(entries: List<Pair<Any?, Any?>>): ConcurrentHashMap<Any?, Any?> =
        ConcurrentHashMap<Any?, Any?>().apply {
            entries.forEach { (key, value) ->
                if (key != null && value != null) put(key, value)
            }
        }

    /**
     * ConcurrentLinkedQueue and ConcurrentLinkedDeque reject null elements.
     */
    private fun newConcurrentLinkedQueue(elements: List<Any?>): ConcurrentLinkedQueue<Any?> =
        ConcurrentLinkedQueue(elements.filterNotNull())

    private fun newConcurrentLinkedDeque(elements: List<Any?>): ConcurrentLinkedDeque<Any?> =
        ConcurrentLinkedDeque(elements.filterNotNull())

    private fun newArrayBlockingQueue(elements: List<Any?>): ArrayBlockingQueue<Any?> {
        // Null elements are dropped before sizing, so the capacity equals the number of non-null
        // elements and every addAll succeeds without overflowing the bounded queue.
        val values = elements.filterNotNull()
        // The queue's capacity must be at least 1, even for an empty input.
        return ArrayBlockingQueue<Any?>(values.size.coerceAtLeast(1)).apply { addAll(values) }
    }

    /**
     * LinkedBlockingQueue rejects nulls. With no capacity given it is unbounded, so an empty input
     * is fine.
     */
    private fun newLinkedBlockingQueue(elements: List<Any?>): LinkedBlockingQueue<Any?> =
        LinkedBlockingQueue(elements.filterNotNull())

    /**
     * ConcurrentSkipListSet orders its elements with ElementComparator and rejects nulls.
     */
    private fun newConcurrentSkipListSet(elements: List<Any?>): ConcurrentSkipListSet<Any?> =
        ConcurrentSkipListSet<Any?>(ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * PriorityBlockingQueue rejects a capacity below 1, so 1 is passed as the starting size; the
     * queue grows past it as elements are added.
     */
    private fun newPriorityBlockingQueue(elements: List<Any?>): PriorityBlockingQueue<Any?> =
        PriorityBlockingQueue<Any?>(1, ElementComparator).apply { addAll(elements.filterNotNull()) }

    /**
     * ConcurrentSkipListMap rejects null keys and null values, so any pair with either side null
     * is skipped rather than inserted.
     */
    private fun newConcurrentSkipListMap(entries: List<Pair<Any?, Any?>>): ConcurrentSkipListMap<Any?, Any?> =
        ConcurrentSkipListMap<Any?, Any?>(EntryComparator).apply {
            entries.forEach { (key, value) ->
                if (key != null && value != null) put(key, value)
            }
        }

    /**
     * Each generator below passes straight through to the matching FakeContext extension in the
     * generators package.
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
}

package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.FakeContext
import dev.s7a.fiktion.FiktionAddon
import dev.s7a.fiktion.TypeFamilyGenerationContext
import dev.s7a.fiktion.addon.java.generators.arrayBlockingQueue
import dev.s7a.fiktion.addon.java.generators.arrayDeque
import dev.s7a.fiktion.addon.java.generators.arrayList
import dev.s7a.fiktion.addon.java.generators.bigDecimal
import dev.s7a.fiktion.addon.java.generators.bigInteger
import dev.s7a.fiktion.addon.java.generators.bitSet
import dev.s7a.fiktion.addon.java.generators.calendar
import dev.s7a.fiktion.addon.java.generators.completableFuture
import dev.s7a.fiktion.addon.java.generators.concurrentHashMap
import dev.s7a.fiktion.addon.java.generators.concurrentLinkedDeque
import dev.s7a.fiktion.addon.java.generators.concurrentLinkedQueue
import dev.s7a.fiktion.addon.java.generators.concurrentMap
import dev.s7a.fiktion.addon.java.generators.concurrentSkipListSet
import dev.s7a.fiktion.addon.java.generators.copyOnWriteArrayList
import dev.s7a.fiktion.addon.java.generators.currency
import dev.s7a.fiktion.addon.java.generators.dateFormat
import dev.s7a.fiktion.addon.java.generators.date
import dev.s7a.fiktion.addon.java.generators.deque
import dev.s7a.fiktion.addon.java.generators.enumMap
import dev.s7a.fiktion.addon.java.generators.enumSet
import dev.s7a.fiktion.addon.java.generators.hashMap
import dev.s7a.fiktion.addon.java.generators.hashSet
import dev.s7a.fiktion.addon.java.generators.identityHashMap
import dev.s7a.fiktion.addon.java.generators.javaClass
import dev.s7a.fiktion.addon.java.generators.javaRandom
import dev.s7a.fiktion.addon.java.generators.linkedBlockingQueue
import dev.s7a.fiktion.addon.java.generators.linkedHashMap
import dev.s7a.fiktion.addon.java.generators.linkedHashSet
import dev.s7a.fiktion.addon.java.generators.linkedList
import dev.s7a.fiktion.addon.java.generators.locale
import dev.s7a.fiktion.addon.java.generators.navigableMap
import dev.s7a.fiktion.addon.java.generators.navigableSet
import dev.s7a.fiktion.addon.java.generators.numberFormat
import dev.s7a.fiktion.addon.java.generators.optionalDouble
import dev.s7a.fiktion.addon.java.generators.optionalInt
import dev.s7a.fiktion.addon.java.generators.optional
import dev.s7a.fiktion.addon.java.generators.optionalLong
import dev.s7a.fiktion.addon.java.generators.priorityQueue
import dev.s7a.fiktion.addon.java.generators.properties
import dev.s7a.fiktion.addon.java.generators.queue
import dev.s7a.fiktion.addon.java.generators.scanner
import dev.s7a.fiktion.addon.java.generators.simpleDateFormat
import dev.s7a.fiktion.addon.java.generators.sortedMap
import dev.s7a.fiktion.addon.java.generators.sortedSet
import dev.s7a.fiktion.addon.java.generators.splittableRandom
import dev.s7a.fiktion.addon.java.generators.stringJoiner
import dev.s7a.fiktion.addon.java.generators.timeUnit
import dev.s7a.fiktion.addon.java.generators.timeZone
import dev.s7a.fiktion.addon.java.generators.treeMap
import dev.s7a.fiktion.addon.java.generators.treeSet
import dev.s7a.fiktion.addon.java.generators.uuid
import dev.s7a.fiktion.addon.java.generators.weakHashMap
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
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
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

// Private helpers that each build one standard Java type for the fake-data generator.
class JavaFiktionAddon : FiktionAddon {
    /**
     * Each helper only forwards to the same-named extension in the generators package. A change in
     * what a value looks like belongs there, not here.
     */
    private fun generateUuid(context: FakeContext): UUID =
        context.uuid()

    private fun generateJavaClass(context: FakeContext): Class<*> =
        context.javaClass()

    private fun generateProperties(context: FakeContext): Properties =
        context.properties()

    private fun generateDate(context: FakeContext): Date =
        context.date()

    private fun generateCalendar(context: FakeContext): Calendar =
        context.calendar()

    private fun generateJavaRandom(context: FakeContext): Random =
        context.javaRandom()

    private fun generateSplittableRandom(context: FakeContext): SplittableRandom =
        context.splittableRandom()

    private fun generateBitSet(context: FakeContext): BitSet =
        context.bitSet()

    private fun generateStringJoiner(context: FakeContext): StringJoiner =
        context.stringJoiner()

    /**
     * A Scanner wraps an input source and is Closeable, so the caller owns it once it is returned.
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
     * Generic containers take a TypeFamilyGenerationContext instead of a FakeContext and return
     * star-projected types, because the element type is known only when the call is made. The
     * FakeContext helpers cover only non-generic types.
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
     * SortedSet, NavigableSet, TreeSet and PriorityQueue order their elements, so the elements
     * must be mutually Comparable unless a comparator is supplied. Otherwise insertion throws
     * ClassCastException.
     */
    private fun generateSortedSet(context: TypeFamilyGenerationContext): SortedSet<*> =
        context.sortedSet()

    private fun generateNavigableSet(context: TypeFamilyGenerationContext): NavigableSet<*> =
        context.navigableSet()

    private fun generateTreeSet(context: TypeFamilyGenerationContext): TreeSet<*> =
        context.treeSet()

    /**
     * Iterating a PriorityQueue gives no particular order. Only poll and peek follow priority
     * order.
     */
    private fun generatePriorityQueue(context: TypeFamilyGenerationContext): PriorityQueue<*> =
        context.priorityQueue()

    private fun generateCopyOnWriteArrayList(context: TypeFamilyGenerationContext): CopyOnWriteArrayList<*> =
        context.copyOnWriteArrayList()

    private fun generateHashMap(context: TypeFamilyGenerationContext): HashMap<*, *> =
        context.hashMap()

    private fun generateLinkedHashMap(context: TypeFamilyGenerationContext): LinkedHashMap<*, *> =
        context.linkedHashMap()

    /**
     * IdentityHashMap compares keys by reference, so two equal but distinct keys stay as separate
     * entries.
     */
    private fun generateIdentityHashMap(context: TypeFamilyGenerationContext): IdentityHashMap<*, *> =
        context.identityHashMap()

    /**
     * WeakHashMap entries can vanish once their keys are no longer strongly reachable, so the size
     * of a returned map may shrink later.
     */
    private fun generateWeakHashMap(context: TypeFamilyGenerationContext): WeakHashMap<*, *> =
        context.weakHashMap()

    /**
     * SortedMap, NavigableMap and TreeMap need Comparable keys or a comparator, the same rule as
     * the sorted sets.
     */
    private fun generateSortedMap(context: TypeFamilyGenerationContext): SortedMap<*, *> =
        context.sortedMap()

    private fun generateNavigableMap(context: TypeFamilyGenerationContext): NavigableMap<*, *> =
        context.navigableMap()

    private fun generateTreeMap(context: TypeFamilyGenerationContext): TreeMap<*, *> =
        context.treeMap()

    /**
     * The primitive Optional variants are not generic, so a FakeContext is enough here. Unlike
     * Optional, they hold no nullable reference.
     */
    private fun generateOptionalInt(context: FakeContext): OptionalInt =
        context.optionalInt()

    private fun generateOptionalLong(context: FakeContext): OptionalLong =
        context.optionalLong()

    private fun generateOptionalDouble(context: FakeContext): OptionalDouble =
        context.optionalDouble()

    private fun generateOptional(context: TypeFamilyGenerationContext): Optional<*> =
        context.optional()

    /**
     * EnumSet and EnumMap accept only an enum type as element or key type, so they need the
     * type-family context to know which enum to use.
     */
    private fun generateEnumSet(context: TypeFamilyGenerationContext): EnumSet<*> =
        context.enumSet()

    private fun generateEnumMap(context: TypeFamilyGenerationContext): EnumMap<*, *> =
        context.enumMap()

    private fun generateDateFormat(context: FakeContext): DateFormat =
        context.dateFormat()

    private fun generateNumberFormat(context: FakeContext): NumberFormat =
        context.numberFormat()

    /**
     * SimpleDateFormat and the other java.text formats are mutable and not thread-safe, so a
     * returned instance must not be shared across threads.
     */
    private fun generateSimpleDateFormat(context: FakeContext): SimpleDateFormat =
        context.simpleDateFormat()

    private fun generateBigInteger(context: FakeContext): BigInteger =
        context.bigInteger()

    private fun generateBigDecimal(context: FakeContext): BigDecimal =
        context.bigDecimal()

    private fun generateTimeUnit(context: FakeContext): TimeUnit =
        context.timeUnit()

    /**
     * A CompletableFuture can be completed only once. Later complete calls return false and leave
     * the value unchanged.
     */
    private fun generateCompletableFuture(context: TypeFamilyGenerationContext): CompletableFuture<*> =
        context.completableFuture()

    /**
     * ConcurrentMap and ConcurrentHashMap reject null keys and values with a NullPointerException,
     * unlike HashMap.
     */
    private fun generateConcurrentMap(context: TypeFamilyGenerationContext): ConcurrentMap<*, *> =
        context.concurrentMap()

    private fun generateConcurrentHashMap(context: TypeFamilyGenerationContext): ConcurrentHashMap<*, *> =
        context.concurrentHashMap()

    private fun generateConcurrentLinkedQueue(context: TypeFamilyGenerationContext): ConcurrentLinkedQueue<*> =
        context.concurrentLinkedQueue()

    private fun generateConcurrentLinkedDeque(context: TypeFamilyGenerationContext): ConcurrentLinkedDeque<*> =
        context.concurrentLinkedDeque()

    /**
     * An ArrayBlockingQueue has a fixed capacity, so offer returns false and put blocks once it is
     * full.
     */
    private fun generateArrayBlockingQueue(context: TypeFamilyGenerationContext): ArrayBlockingQueue<*> =
        context.arrayBlockingQueue()

    private fun generateLinkedBlockingQueue(context: TypeFamilyGenerationContext): LinkedBlockingQueue<*> =
        context.linkedBlockingQueue()

    /**
     * ConcurrentSkipListSet is sorted like TreeSet, so its elements also need a natural ordering
     * or a comparator.
     */
    private fun generateConcurrentSkipListSet(context: TypeFamilyGenerationContext): ConcurrentSkipListSet<*> =
        context.concurrentSkipListSet()
}

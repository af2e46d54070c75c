/*
 * Checks the collection and map factories that JavaFiktionAddon.install puts into a
 * FiktionAddonBuilder. Each test looks up a factory by requested class and calls it with a plain
 * list of elements or key-value pairs. It then checks the class built, the order kept, how
 * duplicates and nulls are treated, and how sorting follows ElementComparator. The two tables
 * below pair each requested type with the class it must build.
 */
package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.FiktionAddonBuilder
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.Deque
import java.util.IdentityHashMap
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
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame

class FactoriesTest {
    private val builder = FiktionAddonBuilder().also(JavaFiktionAddon::install)

    /**
     * getValue throws NoSuchElementException when no factory is registered for the class.
     */
    private fun collection(kClass: KClass<*>, vararg elements: Any?) = builder.collections.getValue(kClass)(elements.toList()) as Collection<*>

    private fun map(kClass: KClass<*>, vararg entries: Pair<Any?, Any?>) = builder.maps.getValue(kClass)(entries.toList()) as Map<*, *>

    /**
     * A data class, so two Box(1) are equal; it is not Comparable, so ElementComparator orders
     * boxes by class name and then by toString().
     */
    private data class Box(val n: Int)

    // Each collection type with the class it builds and what it holds for b, a, b (priority queues: in poll order).
    private val collections = listOf(
        Triple(ArrayDeque::class, ArrayDeque::class, "bab"), Triple(ArrayList::class, ArrayList::class, "bab"),
        Triple(Queue::class, ArrayDeque::class, "bab"), Triple(Deque::class, ArrayDeque::class, "bab"),
        Triple(LinkedList::class, LinkedList::class, "bab"), Triple(HashSet::class, HashSet::class, "ab"),
        Triple(LinkedHashSet::class, LinkedHashSet::class, "ba"), Triple(SortedSet::class, TreeSet::class, "ab"),
        Triple(NavigableSet::class, TreeSet::class, "ab"), Triple(TreeSet::class, TreeSet::class, "ab"),
        Triple(PriorityQueue::class, PriorityQueue::class, "abb"), Triple(CopyOnWriteArrayList::class, CopyOnWriteArrayList::class, "bab"),
        Triple(ConcurrentLinkedQueue::class, ConcurrentLinkedQueue::class, "bab"),
        Triple(ConcurrentLinkedDeque::class, ConcurrentLinkedDeque::class, "bab"),
        Triple(ArrayBlockingQueue::class, ArrayBlockingQueue::class, "bab"), Triple(LinkedBlockingQueue::class, LinkedBlockingQueue::class, "bab"),
        Triple(ConcurrentSkipListSet::class, ConcurrentSkipListSet::class, "ab"),
        Triple(PriorityBlockingQueue::class, PriorityBlockingQueue::class, "abb"),
    )

    private val maps = listOf(
        HashMap::class to HashMap::class, LinkedHashMap::class to LinkedHashMap::class, IdentityHashMap::class to IdentityHashMap::class,
        WeakHashMap::class to WeakHashMap::class, SortedMap::class to TreeMap::class, NavigableMap::class to TreeMap::class,
        TreeMap::class to TreeMap::class, ConcurrentMap::class to ConcurrentHashMap::class,
        ConcurrentHashMap::class to ConcurrentHashMap::class, ConcurrentSkipListMap::class to ConcurrentSkipListMap::class,
    )

    @Test
    fun `collections are built from the given elements`() {
        // The table holds exactly 18 entries, so every registered factory is covered.
        assertEquals(18, builder.collections.size)
        collections.forEach { (type, built, held) ->
            val value = collection(type, "b", "a", "b")
            assertEquals<KClass<*>>(built, value::class, "$type")
            // A heap's iteration order is not sorted, so priority queues are drained with poll()
            // until it returns null.
            val elements = if (value is Queue<*> && type.simpleName!!.startsWith("Priority")) generateSequence { value.poll() }.toList() else value
            // Lists and plain queues keep order and duplicates (bab). Sets drop the second b,
            // giving ba for LinkedHashSet's insertion order and ab otherwise. Priority queues keep
            // both b and poll a first.
            assertEquals(held, elements.joinToString(""), "$type")
        }
    }

    @Test
    fun `collections drop or keep nulls, and ArrayBlockingQueue is sized to what it keeps`() {
        val keepers = setOf(ArrayList::class, LinkedList::class, HashSet::class, LinkedHashSet::class, CopyOnWriteArrayList::class)
        // The five types in keepers hold all three values, the null included; every other type
        // ends with two, the null dropped.
        collections.forEach { (type) -> assertEquals(if (type in keepers) 3 else 2, collection(type, "a", null, "b").size, "$type") }
        assertEquals(0, (collection(ArrayBlockingQueue::class, "a", null, "b") as ArrayBlockingQueue<*>).remainingCapacity())
        // With no elements the queue still gets one slot, since ArrayBlockingQueue rejects a
        // capacity below 1.
        assertEquals(1, (collection(ArrayBlockingQueue::class) as ArrayBlockingQueue<*>).remainingCapacity())
    }

    @Test
    fun `sorted collections and maps order by ElementComparator and keep the first of equal elements`() {
        val first = Box(1)
        // Traced through ElementComparator, class names put Box (dev...) first, then Integer,
        // String and BigDecimal. Integers sort naturally, 2 before 10. BigDecimal 1.0 and 1.00
        // compare equal, and so do the two Box(1), so only the first of each stays.
        val given = arrayOf("b", 10, first, 2, "a", Box(2), BigDecimal("1.0"), Box(1), BigDecimal("1.00"))
        listOf(SortedSet::class, NavigableSet::class, TreeSet::class, ConcurrentSkipListSet::class).forEach { type ->
            val sorted = collection(type, *given)
            assertEquals(listOf("Box(n=1)", "Box(n=2)", "2", "10", "a", "b", "1.0"), sorted.map { it.toString() }, "$type")
            // The kept Box(1) is the very instance given first, not the later equal one.
            assertSame(first, sorted.first(), "$type")
        }
        // Priority queues keep duplicates, yet the head must still be the first Box(1) given.
        listOf(PriorityQueue::class, PriorityBlockingQueue::class).forEach { assertSame(first, (collection(it, *given) as Queue<*>).peek(), "$it") }
        // The keys mix types: Integer sorts before String by class name, and 2 comes before 10
        // numerically, not as text.
        listOf(SortedMap::class, NavigableMap::class, TreeMap::class, ConcurrentSkipListMap::class).forEach { type ->
            assertEquals(listOf(2, 10, "a"), map(type, "a" to 1, 10 to 2, 2 to 3).keys.toList(), "$type")
        }
    }

    @Test
    fun `maps are built from the given entries`() {
        // Ten map factories, matching the maps table.
        assertEquals(10, builder.maps.size)
        maps.forEach { (type, built) ->
            val value = map(type, "b" to 1, "a" to 2)
            assertEquals<KClass<*>>(built, value::class, "$type")
            // Copying into a HashMap compares contents by equals, ignoring each map's own order
            // and equality rules.
            assertEquals<Map<*, *>>(mapOf("a" to 2, "b" to 1), HashMap(value), "$type")
        }
    }

    @Test
    fun `maps keep the last value and skip the nulls they cannot hold`() {
        // Hash-based maps keep a null key and a null value, and the later b entry replaces the
        // earlier one, so b maps to 3.
        val held = mapOf(null to 1, "a" to null, "b" to 3)
        val sortedHeld = mapOf("a" to null, "b" to 3)
        // Sorted maps drop the null key but keep the null value; the concurrent maps drop both
        // entries that contain a null.
        val expected = mapOf(SortedMap::class to sortedHeld, NavigableMap::class to sortedHeld, TreeMap::class to sortedHeld)
            .plus(listOf(ConcurrentMap::class, ConcurrentHashMap::class, ConcurrentSkipListMap::class).map { it to mapOf("b" to 3) })
        maps.forEach { (type) ->
            assertEquals<Map<*, *>>(expected[type] ?: held, HashMap(map(type, null to 1, "a" to null, "b" to 2, "b" to 3)), "$type")
        }
        val identity = map(IdentityHashMap::class, String(charArrayOf('k')) to 1, String(charArrayOf('k')) to 2)
        // The two keys are equal but distinct String objects, yet even IdentityHashMap ends with
        // one entry holding the last value, 2.
        assertEquals(listOf(2), identity.values.toList())
    }
}

/*
 * Exposes each standard collection and map type as a generator on TypeFamilyGenerationContext.
 * Every function hands off to the context's collection() or map() and casts the result to the
 * exact requested type, so the class that comes back decides whether the call succeeds. Interface
 * types such as Queue, Deque, SortedSet and SortedMap accept any implementation that the
 * configured factory returns, while concrete types like TreeSet need that very class or a
 * subclass.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.TypeFamilyGenerationContext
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
import java.util.concurrent.CopyOnWriteArrayList

// Collections and maps of the requested element types, built by the factories that the addon
// configures for them.

public fun TypeFamilyGenerationContext.arrayDeque(): ArrayDeque<*> = collection() as ArrayDeque<*>

/**
 * The cast throws ClassCastException when collection() returns any other class; a subclass of
 * ArrayList would still pass.
 */
public fun TypeFamilyGenerationContext.arrayList(): ArrayList<*> = collection() as ArrayList<*>

public fun TypeFamilyGenerationContext.queue(): Queue<*> = collection() as Queue<*>

public fun TypeFamilyGenerationContext.deque(): Deque<*> = collection() as Deque<*>

public fun TypeFamilyGenerationContext.linkedList(): LinkedList<*> = collection() as LinkedList<*>

public fun TypeFamilyGenerationContext.hashSet(): HashSet<*> = collection() as HashSet<*>

public fun TypeFamilyGenerationContext.linkedHashSet(): LinkedHashSet<*> = collection() as LinkedHashSet<*>

/**
 * Any SortedSet passes the cast; FactoriesTest shows the addon's factory answering SortedSet with
 * a TreeSet.
 */
public fun TypeFamilyGenerationContext.sortedSet(): SortedSet<*> = collection() as SortedSet<*>

public fun TypeFamilyGenerationContext.navigableSet(): NavigableSet<*> = collection() as NavigableSet<*>

public fun TypeFamilyGenerationContext.treeSet(): TreeSet<*> = collection() as TreeSet<*>

public fun TypeFamilyGenerationContext.priorityQueue(): PriorityQueue<*> = collection() as PriorityQueue<*>

public fun TypeFamilyGenerationContext.copyOnWriteArrayList(): CopyOnWriteArrayList<*> = collection() as CopyOnWriteArrayList<*>

/**
 * The same rule holds for maps: map() must return a HashMap or a subclass of it, such as
 * LinkedHashMap.
 */
public fun TypeFamilyGenerationContext.hashMap(): HashMap<*, *> = map() as HashMap<*, *>

public fun TypeFamilyGenerationContext.linkedHashMap(): LinkedHashMap<*, *> = map() as LinkedHashMap<*, *>

public fun TypeFamilyGenerationContext.identityHashMap(): IdentityHashMap<*, *> = map() as IdentityHashMap<*, *>

public fun TypeFamilyGenerationContext.weakHashMap(): WeakHashMap<*, *> = map() as WeakHashMap<*, *>

public fun TypeFamilyGenerationContext.sortedMap(): SortedMap<*, *> = map() as SortedMap<*, *>

public fun TypeFamilyGenerationContext.navigableMap(): NavigableMap<*, *> = map() as NavigableMap<*, *>

public fun TypeFamilyGenerationContext.treeMap(): TreeMap<*, *> = map() as TreeMap<*, *>

/*
 * Builds java.util.concurrent values in three ways. Concurrent collections and maps come from the
 * context's collection() and map(), cast to the requested class. The future and the atomic
 * reference wrap one generated value of the first type argument. Atomic numbers, adders and
 * accumulators start from a single draw of the context's random, and nothing here starts a thread
 * or schedules work.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import dev.s7a.fiktion.TypeFamilyGenerationContext
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.DoubleAccumulator
import java.util.concurrent.atomic.DoubleAdder
import java.util.concurrent.atomic.LongAccumulator
import java.util.concurrent.atomic.LongAdder

// A future already completed with a value of the requested type.
public fun TypeFamilyGenerationContext.completableFuture(): CompletableFuture<*> = CompletableFuture.completedFuture(fiktion.generate(typeArguments[0]))

/**
 * ConcurrentMap fixes only the interface; FactoriesTest expects the configured factory to return a
 * ConcurrentHashMap.
 */
public fun TypeFamilyGenerationContext.concurrentMap(): ConcurrentMap<*, *> = map() as ConcurrentMap<*, *>

public fun TypeFamilyGenerationContext.concurrentHashMap(): ConcurrentHashMap<*, *> = map() as ConcurrentHashMap<*, *>

public fun TypeFamilyGenerationContext.concurrentLinkedQueue(): ConcurrentLinkedQueue<*> = collection() as ConcurrentLinkedQueue<*>

public fun TypeFamilyGenerationContext.concurrentLinkedDeque(): ConcurrentLinkedDeque<*> = collection() as ConcurrentLinkedDeque<*>

/**
 * FactoriesTest shows this queue is sized to the elements it keeps, so once it holds at least one
 * element remainingCapacity() is 0 and offer() returns false until something is removed.
 */
public fun TypeFamilyGenerationContext.arrayBlockingQueue(): ArrayBlockingQueue<*> = collection() as ArrayBlockingQueue<*>

public fun TypeFamilyGenerationContext.linkedBlockingQueue(): LinkedBlockingQueue<*> = collection() as LinkedBlockingQueue<*>

public fun TypeFamilyGenerationContext.concurrentSkipListSet(): ConcurrentSkipListSet<*> = collection() as ConcurrentSkipListSet<*>

public fun TypeFamilyGenerationContext.priorityBlockingQueue(): PriorityBlockingQueue<*> = collection() as PriorityBlockingQueue<*>

public fun TypeFamilyGenerationContext.concurrentSkipListMap(): ConcurrentSkipListMap<*, *> = map() as ConcurrentSkipListMap<*, *>

public fun FakeContext.atomicBoolean(): AtomicBoolean = AtomicBoolean(random.nextBoolean())

/**
 * Any Int can come out, negative values included.
 */
public fun FakeContext.atomicInteger(): AtomicInteger = AtomicInteger(random.nextInt())

public fun FakeContext.atomicLong(): AtomicLong = AtomicLong(random.nextLong())

/**
 * A new LongAdder sums to zero, so after the single add() sum() equals the drawn value.
 */
public fun FakeContext.longAdder(): LongAdder = LongAdder().apply { add(random.nextLong()) }

public fun FakeContext.doubleAdder(): DoubleAdder = DoubleAdder().apply { add(random.nextDouble()) }

// The accumulators sum, starting from a random identity.
public fun FakeContext.longAccumulator(): LongAccumulator = LongAccumulator(java.lang.Long::sum, random.nextLong())

/**
 * get() returns the identity until accumulate() is called; accumulate(x) then gives identity + x,
 * and reset() goes back to the identity, which lies in [0, 1) here.
 */
public fun FakeContext.doubleAccumulator(): DoubleAccumulator = DoubleAccumulator(java.lang.Double::sum, random.nextDouble())

/**
 * typeArguments[0] is the requested element type, so an AtomicReference<String> holds a generated
 * String.
 */
public fun TypeFamilyGenerationContext.atomicReference(): AtomicReference<*> = AtomicReference(fiktion.generate(typeArguments[0]))

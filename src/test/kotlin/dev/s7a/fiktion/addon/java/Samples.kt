package dev.s7a.fiktion.addon.java

import dev.s7a.fiktion.Fiktion
import java.lang.reflect.Modifier
import java.time.DayOfWeek
import kotlin.random.Random
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/**
 * check asserts on the generated value and returns what is compared between runs.
 */
class Sample(val type: KType, val check: (Any) -> Any?)

/**
 * A type to generate: its value must be of exactly the class asked for (of it or a subclass where
 * that class is abstract, or [exact] is false), pass [valid], and [show] gives what is compared
 * between seeds.
 */
inline fun <reified T : Any> sample(
    exact: Boolean = !Modifier.isAbstract(T::class.java.modifiers),
    noinline valid: (T) -> Boolean = { true },
    noinline show: (T) -> Any? = { it },
): Sample =
    Sample(typeOf<T>()) { value ->
        assertTrue(if (exact) value.javaClass == T::class.java else value is T, "${typeOf<T>()} gave ${value.javaClass}")
        assertTrue(valid(value as T), "${typeOf<T>()} gave $value")
        show(value)
    }

/**
 * Compared as a List, so a collection whose equals checks identity rather than content still
 * matches across runs.
 */
inline fun <reified T : Collection<*>> elements(): Sample = sample<T>(valid = { c -> c.isNotEmpty() && c.all { it is String } }, show = { it.toList() })

inline fun <reified T : Map<*, *>> entries(): Sample =
    sample<T>(valid = { m -> m.isNotEmpty() && m.keys.all { it is DayOfWeek } && m.values.all { it is Int } }, show = { it.toMap() })

/** Generates each sample through the addon with a few seeds: the same seed repeats it, and not every seed gives the same. */
fun assertGenerates(vararg samples: Sample) {
    // Each seed builds two fresh Fiktion instances, so a repeat depends only on the seed.
    samples.forEach { sample ->
        val shown = (1L..5L).map { seed -> List(2) { sample.check(Fiktion(Random(seed), JavaFiktionAddon).generate(sample.type)!!) } }
        shown.forEach { (once, again) -> assertEquals(once, again, "${sample.type} repeats with its seed") }
        // Passes only if at least one of the five seeds gives a different shown value.
        assertTrue(shown.distinct().size > 1, "${sample.type} changes with the seed")
    }
}

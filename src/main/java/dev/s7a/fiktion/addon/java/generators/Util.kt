/*
 * Generates java.util values from the context's random and the other generators. Date, Calendar
 * and TimeZone reuse instant() and zoneId(). The random number generators are seeded from one
 * draw, so they stay reproducible. Locale and currency are picked from platform lists after
 * sorting, so the seed alone decides the pick.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import java.util.BitSet
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.Properties
import java.util.Scanner
import java.util.SplittableRandom
import java.util.StringJoiner
import java.util.TimeZone
import java.util.UUID

// A random (version 4) UUID.
public fun FakeContext.uuid(): UUID = UUID(random.nextLong() and -0xf001L or 0x4000L, random.nextLong() and 0x3fffffffffffffffL or Long.MIN_VALUE)

public fun FakeContext.javaClass(): Class<*> =
    listOf(Any::class.java, String::class.java, Number::class.java, StringBuilder::class.java, Thread::class.java, Math::class.java,
        Runnable::class.java, Comparable::class.java, Iterable::class.java, CharSequence::class.java).random(random)

/**
 * Makes one to three setProperty calls; a repeated key overwrites, so there can be fewer entries,
 * but never none.
 */
public fun FakeContext.properties(): Properties =
    Properties().apply { repeat(random.nextInt(1, 4)) { setProperty(fiktion.generate<String>(), fiktion.generate<String>()) } }

public fun FakeContext.date(): Date = Date.from(instant())

/**
 * The zone is set before the time, so the fields read from the calendar follow that zone.
 */
public fun FakeContext.calendar(): Calendar = GregorianCalendar(timeZone()).apply { time = date() }

public fun FakeContext.javaRandom(): java.util.Random = java.util.Random(random.nextLong())

public fun FakeContext.splittableRandom(): SplittableRandom = SplittableRandom(random.nextLong())

/**
 * Eight bytes give bits 0 to 63, with byte 0 holding bits 0 to 7.
 */
public fun FakeContext.bitSet(): BitSet = BitSet.valueOf(random.nextBytes(8))

/**
 * Prints like [x, y, z] for the one to three added words.
 */
public fun FakeContext.stringJoiner(): StringJoiner =
    StringJoiner(", ", "[", "]").apply { repeat(random.nextInt(1, 4)) { add(fiktion.generate<String>()) } }

// The scanner reads a few words from memory.
public fun FakeContext.scanner(): Scanner = Scanner(List(random.nextInt(1, 4)) { fiktion.generate<String>() }.joinToString(" "))

public fun FakeContext.locale(): Locale = Locale.getAvailableLocales().sortedBy { it.toLanguageTag() }.random(random)

public fun FakeContext.currency(): Currency = Currency.getAvailableCurrencies().sortedBy { it.currencyCode }.random(random)

public fun FakeContext.timeZone(): TimeZone = TimeZone.getTimeZone(zoneId())

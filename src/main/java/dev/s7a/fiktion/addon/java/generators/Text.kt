/*
 * Supplies java.text formats in a random locale, big numbers from random bytes, and a TimeUnit
 * constant.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import java.math.BigDecimal
import java.math.BigInteger
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

public fun FakeContext.dateFormat(): DateFormat =
    DateFormat.getDateInstance(listOf(DateFormat.FULL, DateFormat.LONG, DateFormat.MEDIUM, DateFormat.SHORT).random(random), locale())

public fun FakeContext.numberFormat(): NumberFormat = NumberFormat.getInstance(locale())

/**
 * One of four fixed patterns, with month and day names taken from the drawn locale.
 */
public fun FakeContext.simpleDateFormat(): SimpleDateFormat =
    SimpleDateFormat(listOf("yyyy-MM-dd", "dd/MM/yyyy HH:mm", "EEE, d MMM yyyy", "yyyyMMddHHmmss").random(random), locale())

// Up to 128 bits, either sign.
public fun FakeContext.bigInteger(): BigInteger = BigInteger(random.nextBytes(random.nextInt(1, 17)))

/**
 * The scale is 0 to 9, and the unscaled value is divided by ten to that power: unscaled 12345 with
 * scale 2 is 123.45.
 */
public fun FakeContext.bigDecimal(): BigDecimal = BigDecimal(bigInteger(), random.nextInt(10))

public fun FakeContext.timeUnit(): TimeUnit = TimeUnit.entries.random(random)

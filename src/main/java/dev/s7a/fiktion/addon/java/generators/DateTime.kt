/*
 * Generates java.time values inside 1900 through 2099. Composite values reuse the single-field
 * generators: localDateTime joins localDate and localTime, the offset and zoned forms add
 * zoneOffset or zoneId, and clock fixes an instant in a random zone. Each call therefore makes
 * several independent draws.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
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

// Dates and times fall between 1900-01-01 and 2100-01-01.

public fun FakeContext.instant(): Instant = Instant.ofEpochSecond(random.nextLong(-2_208_988_800, 4_102_444_800), random.nextLong(1_000_000_000))

/**
 * Epoch day -25,567 is 1900-01-01 and the exclusive bound 47,482 is 2100-01-01, so the last
 * possible date is 2099-12-31.
 */
public fun FakeContext.localDate(): LocalDate = LocalDate.ofEpochDay(random.nextLong(-25_567, 47_482))

/**
 * The bound is one day in nanoseconds, so any time from 00:00 to 23:59:59.999999999 can come out.
 */
public fun FakeContext.localTime(): LocalTime = LocalTime.ofNanoOfDay(random.nextLong(86_400_000_000_000))

public fun FakeContext.localDateTime(): LocalDateTime = LocalDateTime.of(localDate(), localTime())

public fun FakeContext.year(): Year = Year.of(random.nextInt(1900, 2100))

public fun FakeContext.yearMonth(): YearMonth = YearMonth.of(year().value, month())

/**
 * The value is taken from a real date, so February 29 appears only when a leap year is drawn.
 */
public fun FakeContext.monthDay(): MonthDay = MonthDay.from(localDate())

public fun FakeContext.month(): Month = Month.entries.random(random)

public fun FakeContext.dayOfWeek(): DayOfWeek = DayOfWeek.entries.random(random)

public fun FakeContext.offsetDateTime(): OffsetDateTime = OffsetDateTime.of(localDateTime(), zoneOffset())

public fun FakeContext.offsetTime(): OffsetTime = OffsetTime.of(localTime(), zoneOffset())

public fun FakeContext.zonedDateTime(): ZonedDateTime = ZonedDateTime.of(localDateTime(), zoneId())

public fun FakeContext.clock(): Clock = Clock.fixed(instant(), zoneId())

/**
 * The available ids come as an unordered set; sorting fixes their order so one seed always picks
 * the same zone.
 */
public fun FakeContext.zoneId(): ZoneId = ZoneId.of(ZoneId.getAvailableZoneIds().sorted().random(random))

// Offsets run from -18:00 to +18:00 in quarter hours.
public fun FakeContext.zoneOffset(): ZoneOffset = ZoneOffset.ofTotalSeconds(random.nextInt(-72, 73) * 900)

public fun FakeContext.duration(): Duration = Duration.ofSeconds(random.nextLong(31_536_000), random.nextLong(1_000_000_000))

/**
 * Each field is drawn separately and not normalized, for example 5 years, 11 months, 30 days; no
 * field is negative.
 */
public fun FakeContext.period(): Period = Period.of(random.nextInt(100), random.nextInt(12), random.nextInt(31))

public fun FakeContext.dateTimeFormatter(): DateTimeFormatter =
    DateTimeFormatter.ofPattern(listOf("yyyy-MM-dd", "dd/MM/yyyy", "MM.dd.yyyy", "yyyyMMdd", "EEE, d MMM yyyy").random(random))

public fun FakeContext.chronoUnit(): ChronoUnit = ChronoUnit.entries.random(random)

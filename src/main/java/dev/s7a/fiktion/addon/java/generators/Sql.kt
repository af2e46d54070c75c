/*
 * Derives java.sql dates and times from the java.time generators and builds SQL exceptions with a
 * generated message.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import java.sql.SQLException
import java.sql.SQLIntegrityConstraintViolationException
import java.sql.SQLTimeoutException
import java.sql.Time
import java.sql.Timestamp

public fun FakeContext.sqlDate(): java.sql.Date = java.sql.Date.valueOf(localDate())

/**
 * Time.valueOf keeps hours, minutes and seconds; the nanoseconds of localTime() are dropped.
 */
public fun FakeContext.sqlTime(): Time = Time.valueOf(localTime())

/**
 * Timestamp keeps the nanoseconds of the drawn time.
 */
public fun FakeContext.sqlTimestamp(): Timestamp = Timestamp.valueOf(localDateTime())

public fun FakeContext.sqlException(): SQLException = SQLException(fiktion.generate<String>())

public fun FakeContext.sqlTimeoutException(): SQLTimeoutException = SQLTimeoutException(fiktion.generate<String>())

public fun FakeContext.sqlIntegrityConstraintViolationException(): SQLIntegrityConstraintViolationException =
    SQLIntegrityConstraintViolationException(fiktion.generate<String>())

// The example: plays the host application that loads the java addon into the core stand-in.
// Run it with `mvn -q compile exec:java -Dexec.args=SEED`.
package dev.s7a.fiktion

import dev.s7a.fiktion.addon.java.JavaFiktionAddon
import kotlin.random.Random
import kotlin.reflect.typeOf

public fun main(args: Array<String>) {
    val seed = args.firstOrNull()?.toLong() ?: 0L
    val fiktion = Fiktion(Random(seed), JavaFiktionAddon)
    val sample = listOf(
        typeOf<java.time.LocalDateTime>(),
        typeOf<java.time.ZoneId>(),
        typeOf<java.util.UUID>(),
        typeOf<java.util.Locale>(),
        typeOf<java.util.ArrayList<Int>>(),
        typeOf<java.util.TreeMap<String, Int>>(),
        typeOf<java.util.Optional<String>>(),
        typeOf<java.util.EnumSet<java.time.DayOfWeek>>(),
        typeOf<java.text.SimpleDateFormat>(),
        typeOf<java.math.BigDecimal>(),
        typeOf<java.util.concurrent.ConcurrentHashMap<String, Long>>(),
        typeOf<java.util.concurrent.PriorityBlockingQueue<Int>>(),
        typeOf<java.util.concurrent.atomic.AtomicLong>(),
        typeOf<java.nio.file.Path>(),
        typeOf<java.io.File>(),
        typeOf<java.net.URL>(),
        typeOf<java.net.InetAddress>(),
        typeOf<java.util.regex.Pattern>(),
        typeOf<java.sql.Timestamp>(),
    )
    sample.forEach { println("$it = ${fiktion.generate(it)}") }
}

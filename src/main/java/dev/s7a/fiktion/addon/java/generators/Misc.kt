/*
 * Creates regex, logging, digest, principal and zip entry values, either from generated strings or
 * from fixed lists of choices.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import java.security.MessageDigest
import java.security.Principal
import java.security.Security
import java.util.logging.Level
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import javax.security.auth.x500.X500Principal

// Regex, logging, crypto, security and compression.

public fun FakeContext.pattern(): Pattern = Pattern.compile(fiktion.generate<String>())

public fun FakeContext.level(): Level =
    listOf(Level.OFF, Level.SEVERE, Level.WARNING, Level.INFO, Level.CONFIG, Level.FINE, Level.FINER, Level.FINEST, Level.ALL).random(random)

/**
 * Algorithm names come from the installed providers as a set; sorting makes the pick depend only
 * on the seed.
 */
public fun FakeContext.messageDigest(): MessageDigest = MessageDigest.getInstance(Security.getAlgorithms("MessageDigest").sorted().random(random))

/**
 * The generated string becomes the common name of an X.500 name.
 */
public fun FakeContext.principal(): Principal = X500Principal("CN=${fiktion.generate<String>()}")

public fun FakeContext.zipEntry(): ZipEntry = ZipEntry("${fiktion.generate<String>()}/${fiktion.generate<String>()}.txt")

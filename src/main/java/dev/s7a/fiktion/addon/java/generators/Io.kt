/*
 * Makes java.io values without touching the file system. Files are relative names built from
 * generated strings, and the streams, reader and writer hold random bytes or a generated string in
 * memory. The exceptions carry generated text or a file path as their message.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.io.StringReader
import java.io.StringWriter
import java.io.UncheckedIOException
import java.io.Writer

// A relative file name; nothing is created.
public fun FakeContext.file(): File = File(fiktion.generate<String>(), "${fiktion.generate<String>()}.txt")

// Streams, reader and writer live in memory; the output stream and writer already hold content.

public fun FakeContext.inputStream(): InputStream = ByteArrayInputStream(random.nextBytes(random.nextInt(1, 33)))

/**
 * Between 1 and 32 bytes are written up front, so size() is never zero.
 */
public fun FakeContext.outputStream(): OutputStream = ByteArrayOutputStream().apply { write(random.nextBytes(random.nextInt(1, 33))) }

public fun FakeContext.reader(): Reader = StringReader(fiktion.generate<String>())

public fun FakeContext.writer(): Writer = StringWriter().apply { write(fiktion.generate<String>()) }

public fun FakeContext.ioException(): IOException = IOException(fiktion.generate<String>())

public fun FakeContext.eofException(): EOFException = EOFException(fiktion.generate<String>())

/**
 * The message is the path of a fresh file(): a generated directory name and a generated name
 * ending in .txt, joined by the platform separator.
 */
public fun FakeContext.fileNotFoundException(): FileNotFoundException = FileNotFoundException(file().path)

public fun FakeContext.uncheckedIoException(): UncheckedIOException = UncheckedIOException(fiktion.generate<String>(), ioException())

/*
 * Builds java.nio values. Buffers wrap freshly drawn arrays or a generated string, so position is
 * 0 and limit is the wrapped length. Charset, path, file time and permission are picked from what
 * the platform offers or derived from other generators.
 */
package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.DoubleBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.ShortBuffer
import java.nio.charset.Charset
import java.nio.file.Path
import java.nio.file.attribute.FileTime
import java.nio.file.attribute.PosixFilePermission

// Buffers wrap 1 to 16 random values (bytes: up to 32), ready to read.

public fun FakeContext.byteBuffer(): ByteBuffer = ByteBuffer.wrap(random.nextBytes(random.nextInt(1, 33)))

public fun FakeContext.charBuffer(): CharBuffer = CharBuffer.wrap(fiktion.generate<String>())

/**
 * Values from nextInt() are cut to 16 bits by toShort().
 */
public fun FakeContext.shortBuffer(): ShortBuffer = ShortBuffer.wrap(ShortArray(random.nextInt(1, 17)) { random.nextInt().toShort() })

public fun FakeContext.intBuffer(): IntBuffer = IntBuffer.wrap(IntArray(random.nextInt(1, 17)) { random.nextInt() })

public fun FakeContext.longBuffer(): LongBuffer = LongBuffer.wrap(LongArray(random.nextInt(1, 17)) { random.nextLong() })

/**
 * Floats from nextFloat() lie in [0, 1).
 */
public fun FakeContext.floatBuffer(): FloatBuffer = FloatBuffer.wrap(FloatArray(random.nextInt(1, 17)) { random.nextFloat() })

public fun FakeContext.doubleBuffer(): DoubleBuffer = DoubleBuffer.wrap(DoubleArray(random.nextInt(1, 17)) { random.nextDouble() })

// availableCharsets() is sorted by name.
public fun FakeContext.charset(): Charset = Charset.availableCharsets().values.random(random)

// A relative path of two words; nothing is created.
public fun FakeContext.path(): Path = Path.of(fiktion.generate<String>(), fiktion.generate<String>())

/**
 * Uses instant(), so the time lies in 1900 through 2099 UTC.
 */
public fun FakeContext.fileTime(): FileTime = FileTime.from(instant())

/**
 * Any of the nine POSIX owner, group and others permissions.
 */
public fun FakeContext.posixFilePermission(): PosixFilePermission = PosixFilePermission.entries.random(random)

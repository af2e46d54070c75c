package dev.s7a.fiktion.addon.java.generators

import dev.s7a.fiktion.FakeContext
import dev.s7a.fiktion.TypeFamilyGenerationContext
import java.util.EnumMap
import java.util.EnumSet
import java.util.Optional
import java.util.OptionalDouble
import java.util.OptionalInt
import java.util.OptionalLong
import kotlin.reflect.KClass

// Each optional is empty half of the time.

public fun FakeContext.optionalInt(): OptionalInt = if (random.nextBoolean()) OptionalInt.of(random.nextInt()) else OptionalInt.empty()

/**
 * Present values span the full long range.
 */
public fun FakeContext.optionalLong(): OptionalLong = if (random.nextBoolean()) OptionalLong.of(random.nextLong()) else OptionalLong.empty()

/**
 * Present values fall in [0, 1).
 */
public fun FakeContext.optionalDouble(): OptionalDouble =
    if (random.nextBoolean()) OptionalDouble.of(random.nextDouble()) else OptionalDouble.empty()

/**
 * ofNullable turns a null from the generator into an empty Optional, where of would throw.
 */
public fun TypeFamilyGenerationContext.optional(): Optional<*> =
    if (random.nextBoolean()) Optional.ofNullable(fiktion.generate(typeArguments[0])) else Optional.empty<Any>()

// EnumSet and EnumMap take each constant of the requested enum with even odds.

public fun TypeFamilyGenerationContext.enumSet(): EnumSet<*> = enumSetOf(enumType())

/**
 * The second type argument gives the value type.
 */
public fun TypeFamilyGenerationContext.enumMap(): EnumMap<*, *> = enumMapOf(enumType())

// The enum class is known only at run time, so it is given the type parameter that the generic
// helpers below need by an unchecked cast.
@Suppress("UNCHECKED_CAST")
private fun TypeFamilyGenerationContext.enumType(): Class<Nothing> = (typeArguments[0].classifier as KClass<*>).java as Class<Nothing>

/**
 * filterTo visits constants in declaration order. The set can come out empty or full.
 */
private fun <E : Enum<E>> TypeFamilyGenerationContext.enumSetOf(type: Class<E>): EnumSet<E> =
    EnumSet.noneOf(type).apply { type.enumConstants.filterTo(this) { random.nextBoolean() } }

/**
 * Each kept constant gets its own freshly generated value.
 */
private fun <E : Enum<E>> TypeFamilyGenerationContext.enumMapOf(type: Class<E>): EnumMap<E, Any?> =
    EnumMap<E, Any?>(type).apply { type.enumConstants.filter { random.nextBoolean() }.forEach { put(it, fiktion.generate(typeArguments[1])) } }

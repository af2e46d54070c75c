// Stand-in for the core library that loads addons (package dev.s7a.fiktion), which is not part of
// this project: only the members that the java addon and the example call, small but working.
package dev.s7a.fiktion

import kotlin.random.Random
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public interface FiktionAddon {
    public val id: String

    public fun install(builder: FiktionAddonBuilder)
}

public open class FiktionRuleBuilder {
    @PublishedApi
    internal val collections: MutableMap<KClass<*>, (List<Any?>) -> Any> = mutableMapOf()

    @PublishedApi
    internal val maps: MutableMap<KClass<*>, (List<Pair<Any?, Any?>>) -> Any> = mutableMapOf()

    @PublishedApi
    internal val types: MutableMap<KType, (FakeContext) -> Any?> = mutableMapOf()

    @PublishedApi
    internal val families: MutableMap<KClass<*>, (TypeFamilyGenerationContext) -> Any?> = mutableMapOf()

    public inline fun <reified T : Any> configureCollection(noinline factory: (List<Any?>) -> T) {
        collections[T::class] = factory
    }

    public inline fun <reified T : Any> configureMap(noinline factory: (List<Pair<Any?, Any?>>) -> T) {
        maps[T::class] = factory
    }

    public inline fun <reified T> type(): TypeRule<T> = TypeRule(this, typeOf<T>())

    public inline fun <reified T : Any> typeFamily(): TypeFamilyRule<T> = TypeFamilyRule(this, T::class)
}

public class FiktionAddonBuilder : FiktionRuleBuilder()

public class TypeRule<T>(internal val builder: FiktionRuleBuilder, internal val type: KType)

public class TypeFamilyRule<T>(internal val builder: FiktionRuleBuilder, internal val type: KClass<*>)

public infix fun <T> TypeRule<T>.generatesBy(generator: (FakeContext) -> T) {
    builder.types[type] = generator
}

public infix fun <T> TypeFamilyRule<T>.generatesBy(generator: (TypeFamilyGenerationContext) -> T) {
    builder.families[type] = generator
}

public class Fiktion(public val random: Random, vararg addons: FiktionAddon) {
    internal val builder: FiktionAddonBuilder = FiktionAddonBuilder().apply { addons.forEach { it.install(this) } }

    public fun generate(type: KType): Any? {
        if (type.isMarkedNullable && random.nextInt(5) == 0) return null
        builder.types.entries
            .firstOrNull { (key, _) -> key.classifier == type.classifier && key.arguments == type.arguments }
            ?.let { return it.value(FakeContext(this)) }
        builder.families[type.classifier]?.let { return it(TypeFamilyGenerationContext(this, type)) }
        return when (type.classifier) {
            String::class -> String(CharArray(random.nextInt(3, 9)) { 'a' + random.nextInt(26) })
            Int::class -> random.nextInt()
            Long::class -> random.nextLong()
            Double::class -> random.nextDouble()
            Boolean::class -> random.nextBoolean()
            Char::class -> 'a' + random.nextInt(26)
            else -> throw IllegalArgumentException("No rule generates $type")
        }
    }

    public inline fun <reified T> generate(): T = generate(typeOf<T>()) as T
}

public open class FakeContext(public val fiktion: Fiktion) {
    public val random: Random get() = fiktion.random
}

public class TypeFamilyGenerationContext(fiktion: Fiktion, public val type: KType) : FakeContext(fiktion) {
    public val typeArguments: List<KType> =
        type.arguments.map { it.type ?: throw IllegalArgumentException("Star-projected argument in $type") }

    public fun collection(): Any {
        val factory = fiktion.builder.collections[type.classifier] ?: throw IllegalArgumentException("No collection factory for $type")
        return factory(List(random.nextInt(1, 6)) { fiktion.generate(typeArguments[0]) })
    }

    public fun map(): Any {
        val factory = fiktion.builder.maps[type.classifier] ?: throw IllegalArgumentException("No map factory for $type")
        return factory(List(random.nextInt(1, 6)) { fiktion.generate(typeArguments[0]) to fiktion.generate(typeArguments[1]) })
    }
}

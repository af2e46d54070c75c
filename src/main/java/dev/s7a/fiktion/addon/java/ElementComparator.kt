package dev.s7a.fiktion.addon.java

/**
 * Orders the elements of the sorted sets and priority queues. Two values of one Comparable class
 * compare naturally; any other pair compares by class name, then by toString(). Values ranked
 * equal count as duplicates.
 */
internal object ElementComparator : Comparator<Any?> {
    /**
     * Values of different classes are never handed to compareTo, because most Comparable types
     * throw ClassCastException for a foreign argument, as String against Integer does.
     */
    override fun compare(a: Any?, b: Any?): Int {
        if (a is Comparable<*> && b != null && a.javaClass == b.javaClass) {
            @Suppress("UNCHECKED_CAST")
            return (a as Comparable<Any>).compareTo(b)
        }
        // compareValues puts null first, so a null element sorts before everything else. Otherwise
        // classes group by name: a dev.* class sorts before java.lang.Integer, which sorts before
        // java.lang.String.
        return compareValuesBy(a, b, { it?.javaClass?.name }, { it.toString() })
    }
}

/**
 * Orders the keys of the sorted maps the same way as [ElementComparator].
 */
internal object EntryComparator : Comparator<Any?> by ElementComparator

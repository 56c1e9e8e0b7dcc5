/*
 * Holds named Entry values behind a read-only map, and equality, hashing and text form all defer
 * to that map. Iteration yields key/value pairs from a new list built on each call, and EMPTY is a
 * shared instance with no entries.
 */
package request

/**
 * An immutable set of key/value pairs.
 */
class Parameters private constructor(
    private val entries: Map<String, Entry>
) : Iterable<Pair<String, Parameters.Entry>> {

    internal constructor() : this(emptyMap())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Parameters &&
                entries == other.entries
    }

    override fun hashCode() = entries.hashCode()

    override fun toString() = "Parameters(entries=$entries)"

    override fun iterator() = entries.map { (k, v) -> k to v }.iterator()


    companion object {
        @JvmField val EMPTY = Parameters()
    }

    class Entry {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any two Entry instances compare equal, consistent with the constant hash code below.
            return !(other !is Entry )
        }

        override fun hashCode() = 0

        override fun toString() = "Entry(" +
            "value=null, " +
                "memoryCacheKey=null)"

    }



    class ParametersBuilder(parameters: Parameters) {
        /**
         * Copies the source map, so edits here leave the given Parameters unchanged.
         */
        private val entries: MutableMap<String, Entry> = parameters.entries.toMutableMap()

    }


}

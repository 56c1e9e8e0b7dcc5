/*
 * Wraps a map from class to tag value; two Tags are equal when their maps hold equal pairs.
 */
package request

/** An immutable collection of tags. */
class Tags private constructor(
    val tags: Map<Class<*>, Any>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Tags && tags == other.tags
    }

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"


    companion object {
        @JvmField val EMPTY = Tags(emptyMap())

    }



}

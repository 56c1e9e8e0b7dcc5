package request

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache
import coil.request.ImageRequest

/** The result of a request that was executed successfully. */
class SuccessResult(
    /** The loaded image. */
    override val drawable: Drawable,

    /** How the result was loaded. */
    override val source: ImageRequest,

    val dataSource: Int,

    /** The [MemoryCache.Key] of the request. */
    val memoryCacheKey: MemoryCache.Key?,

    /** The disk cache key of the request. */
    val diskCacheKey: String?,

    /** `true` if the drawable was a sampled bitmap. */
    val isSampled: Boolean,

    internal val isPlaceholderCached: Boolean

) : ImageResult() {

    /**
     * Every property takes part, including the internal isPlaceholderCached, so results differing
     * only in that flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
                drawable == other.drawable &&
                source == other.source &&
                dataSource == other.dataSource &&
                memoryCacheKey == other.memoryCacheKey &&
                diskCacheKey == other.diskCacheKey &&
                isSampled == other.isSampled &&
                isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Fields are combined in the same order as equals, with a multiplier of 31; a null key
     * contributes 0. Keep this in step with equals when adding fields.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }

}

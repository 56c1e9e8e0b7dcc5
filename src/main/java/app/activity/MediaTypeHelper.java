package app.activity;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;

/** Parses a media type and checks two values against null. */
public final class MediaTypeHelper {

    /**
     * step and side must be non-null, and stepDown and sideDown name them in the exception. The
     * media type is parsed before these checks.
     */
    public static MediaType parseMediaType(String mediaType, String step, String stepDown, String side, String sideDown) {
        MediaType mediaType1 = MediaType.Companion.parse(mediaType);
        Intrinsics.checkNotNullParameter(step, stepDown);
        Intrinsics.checkNotNullParameter(side, sideDown);
        return mediaType1;
    }
}

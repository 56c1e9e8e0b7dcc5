package app.image;

/**
 * Callback handed to an {@link ImageLoader} with each request.
 */
public interface ImageLoadCallback {
}

/*
 * Base for fusable queue disposables that keep an AtomicInteger state; offering values into them
 * always throws UnsupportedOperationException.
 */
package df;

import io.reactivex.internal.fuseable.QueueDisposable;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class b_2<T> extends AtomicInteger implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

package df;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extends AtomicInteger so subclasses keep their counter in this object; offers through d always
 * throw.
 */
public abstract class b_2<T> extends AtomicInteger implements cf.a_2<T> {

    @Override
    public final boolean d(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}

/*
 * Base for RxJava observers that sit between an upstream source and a downstream observer and can
 * join queue fusion. onSubscribe stores the upstream, keeps it as a queue when it supports fusion,
 * then hands itself downstream as the Disposable; dispose, clear and isEmpty forward upstream.
 * Flag d lets at most one terminal event through.
 */
package df;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class a_2<T, R> implements Observer<T>, QueueDisposable<R> {
    // downstream observer
    public final Observer<? super R> a;
    // upstream disposable
    public Disposable b;
    // upstream, when it is also a queue
    public QueueDisposable<T> c;
    // set once a terminal event has been passed on
    public boolean d;
    public int e;

    public a_2(Observer<? super R> downstream) {
        this.a = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate rejects a second subscription, disposing the new Disposable and reporting an
        // error when b is already set.
        if (DisposableHelper.validate(this.b, d)) {
            this.b = d;
            if (d instanceof QueueDisposable) {
                this.c = (QueueDisposable) d;
            }
            this.a.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        this.b.dispose();
    }

    @Override
    public void onError(Throwable t) {
        if (this.d) {

            // An error after termination goes to the global RxJavaPlugins handler instead of being
            // dropped.
            RxJavaPlugins.onError(t);
        } else {
            this.d = true;
            this.a.onError(t);
        }

    }

    @Override
    public void onComplete() {
        if (this.d) {

            return;
        }
        this.d = true;
        this.a.onComplete();
    }

    @Override
    public final boolean offer(R value) {
        // Values flow out of the fused queue, never in, so offer always throws.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        // Usable only after fusion: c stays null when the upstream is not a QueueDisposable, and
        // this would throw NullPointerException.
        this.c.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.c.isEmpty();
    }
}

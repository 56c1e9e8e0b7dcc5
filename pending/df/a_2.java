package df;

import app.rx.f_2;

/**
 * Sits between an upstream and the downstream observer a, and is itself the queue handed to a.
 */
public abstract class a_2<T, R> implements f_2<T>, cf.a_2<R> {
    // downstream observer
    public final f_2<? super R> a;
    // upstream disposable
    public xe.b_2 b;
    // upstream, when it is also a queue
    public cf.a_2<T> c;
    // set once a terminal event has been passed on
    public boolean d;
    public int e;

    public a_2(f_2<? super R> downstream) {
        this.a = downstream;
    }

    @Override
    public final void e(xe.b_2 d) {
        // When af.b_2.d returns false nothing is stored and a is never subscribed.
        if (af.b_2.d(this.b, d)) {
            this.b = d;
            if (d instanceof cf.a_2) {
                this.c = (cf.a_2) d;
            }
            this.a.e(this);
        }
    }

    @Override
    public void a() {
        this.b.a();
    }

    @Override
    public void b(Throwable t) {
        // Once a terminal event has gone out, later errors go to kf.a_2.b, so a sees at most one
        // terminal signal.
        if (this.d) {

            kf.a_2.b(t);
        } else {
            this.d = true;
            this.a.b(t);
        }

    }

    @Override
    public void c() {
        if (this.d) {

            return;
        }
        this.d = true;
        this.a.c();
    }

    @Override
    public final boolean d(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void clear() {
        // clear and isEmpty need c, which is set only when the upstream disposable was itself a
        // queue.
        this.c.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.c.isEmpty();
    }
}

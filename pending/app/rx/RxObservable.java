/*
 * Abstract reactive source. observeOn and subscribeOn each wrap this source and a non-null
 * scheduler in a new source. subscribe checks the observer and hands it to the subclass's
 * subscribeActual.
 */
package app.rx;

import java.util.Objects;

/** 可观测源抽象，链式操作构成订阅管道 */
public abstract class RxObservable<T> implements ve.e_2<T> {


    /** 将 Observable 切换到指定 Scheduler 上执行后续操作 */
    public final RxObservable<T> observeOn(RxScheduler scheduler) {
        int bufferSize = ve.b_2.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        bf.b_2.a(bufferSize, "bufferSize");
        return new ff.e_2<>(this, scheduler, false, bufferSize);
    }



    /** 指定 Observable 的订阅发生在哪个 Scheduler 上 */
    public final RxObservable<T> subscribeOn(RxScheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new ff.h_2<>(this, scheduler);
    }

    public final void subscribe(RxObserver<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            u3.a_2.p(e);
            kf.a_2.b(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(RxObserver<? super T> observer);
}

/*
 * Four callbacks that deliver a handle, items, an error and completion.
 */
package app.rx;

public interface RxObserver<T> {

    void onSubscribe(xe.b_2 d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}

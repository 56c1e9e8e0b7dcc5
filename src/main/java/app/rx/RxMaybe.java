/*
 * Empty generic abstract base with no members; subclasses supply all behaviour.
 */
package app.rx;

public abstract class RxMaybe<T> {
}

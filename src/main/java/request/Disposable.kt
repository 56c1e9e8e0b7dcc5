package request

/** A handle on the work of a request. */
interface Disposable

/*
 * Receives one request's outcome: a thrown failure, a business error code, or success data.
 */
package app.network2

/**
 *
 *  D   为范型，通过这个类包装统一的错误码处理逻辑
 */
interface ResultCallback<in D> {
    fun onFailure(t: Throwable)
    fun onBusinessError(code: String, msg: String?)
    fun onSuccess(code: String, msg: String?, data: D?)
}

// Stands in for RxHttp's rxhttp.wrapper.coroutines.Await (rxhttp library, not served here).
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}

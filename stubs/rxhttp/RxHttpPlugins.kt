// Stands in for RxHttp's RxHttpPlugins (rxhttp library, not served here): the shared OkHttpClient and the
// parameter assembly hook that runs for every request.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

object RxHttpPlugins {
    internal var client = OkHttpClient()
    internal var assembly: ((RxHttp?) -> Unit)? = null
    private var debug = false

    fun init(client: OkHttpClient): RxHttpPlugins = apply { this.client = client }

    fun setDebug(debug: Boolean): RxHttpPlugins = apply { this.debug = debug }

    fun setOnParamAssembly(assembly: (RxHttp?) -> Unit): RxHttpPlugins = apply { this.assembly = assembly }
}

package network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvitor.bear.model.BaseRep
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

/**
 * Reads the body as BaseRep<T> and returns its data when code is 200, else throws with the code and message.
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val rep: BaseRep<T> = Gson().fromJson(
            response.body?.string(),
            TypeToken.getParameterized(BaseRep::class.java, type).type
        )
        if (rep.code == 200) {
            return rep.data as T
        }
        throw ParseException(rep.code.toString(), rep.message)
    }
}

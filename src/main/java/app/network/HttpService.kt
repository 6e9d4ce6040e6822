package app.network

import Zj.y_2
import ak.b_2
import ak.f_2
import ak.h_2
import ak.j_2
import ak.o_2
import ak.p_2

interface HttpService {
    @f_2
    suspend fun get(@ak.y_2 url: String, @j_2 headerMap: Map<String, String>): y_2<String>

    @p_2
    suspend fun put(@ak.y_2 url: String, @j_2 headerMap: Map<String, String>): y_2<String>

    /**
     * Unlike the other calls, the header map comes before the url here, so positional callers must
     * pass them in this order.
     */
    @o_2
    suspend fun post(@j_2 headerMap: Map<String, String>, @ak.y_2 url: String): y_2<String>

    /**
     * The method is named explicitly with hasBody, so this DELETE can carry a body.
     */
    @h_2(method = "DELETE", hasBody = true)
    suspend fun deleteWithBody(@ak.y_2 url: String, @ak.a_2 body: Any, @j_2 headerMap: Map<String, String>): y_2<String>

    @o_2
    suspend fun postWithBody(@ak.y_2 url: String, @ak.a_2 body: Any, @j_2 headerMap: Map<String, String>): y_2<String>

    @b_2
    suspend fun head(@ak.y_2 url: String, @j_2 headerMap: Map<String, String>): y_2<String>

    @p_2
    suspend fun putWithBody(@ak.y_2 url: String, @ak.a_2 body: Any, @j_2 headerMap: Map<String, String>): y_2<String>
}

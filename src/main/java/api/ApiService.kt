/*
 * Declares the course server's endpoints as suspend Retrofit calls, each answering a NetResponse
 * around a model. The companion holds one shared client, built lazily against baseUrl with a Gson
 * converter. GET endpoints take query maps and POST endpoints send form-encoded fields. A VIP
 * order comes from createVipOrder or createVipOrderForPlatform. Its state is then read back by
 * prepay id or by out trade number, the two keys a PayInfo carries.
 */
package api

import com.gb.android.model.AppConfig
import com.gb.android.model.MoreItem
import com.gb.android.model.PayInfo
import com.gb.android.model.UserInfo
import com.gb.android.model.VideoItem
import com.gb.android.model.VipItemInfo
import com.gb.core.model.NetResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The course server's API.
 */
interface ApiService {
    companion object {
        /** The server's base URL: the setting api.base.url, else the course server on this machine. */
        val baseUrl: String
            get() = System.getProperty("api.base.url") ?: "http://localhost:8080/"

        /**
         * The client is built on first access, so baseUrl is read only once, at that moment; later
         * changes to api.base.url move baseUrl but not this client.
         */
        val apiServiceInstance: ApiService by lazy {
            Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
        }
    }

    @GET("app/config")
    suspend fun getAppConfig(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): NetResponse<AppConfig>

    @GET("course/list")
    suspend fun fetchVideoList(): NetResponse<List<VideoItem>>

    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(@FieldMap params: Map<String, String>): NetResponse<UserInfo>

    @GET("user/info")
    suspend fun getUserInfo(@QueryMap params: Map<String, String>): NetResponse<UserInfo>

    @GET("vip/list")
    suspend fun getVipList(): NetResponse<List<VipItemInfo>>

    @FormUrlEncoded
    @POST("vip/order")
    suspend fun createVipOrder(@FieldMap params: Map<String, String>): NetResponse<PayInfo>

    @FormUrlEncoded
    @POST("vip/order/platform")
    suspend fun createVipOrderForPlatform(@FieldMap params: Map<String, String>): NetResponse<PayInfo>

    @GET("vip/check/prepay")
    suspend fun checkByPrepayId(@QueryMap params: Map<String, String>): NetResponse<PayInfo>

    @GET("vip/check/trade")
    suspend fun checkByOutTradeNo(@QueryMap params: Map<String, String>): NetResponse<PayInfo>

    @GET("more/list")
    suspend fun getMoreList(): NetResponse<List<MoreItem>>
}

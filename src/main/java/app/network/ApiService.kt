/*
 * Declares the Retrofit endpoints the app calls, one method per HTTP request, with query, header,
 * path and body values mapped by annotation. Suspend methods return the decoded response directly
 * and must be called from a coroutine. Methods returning an RxJava Observable send nothing until
 * subscribed. Most payloads come wrapped in BaseHttpResponse, but fetchUrl and sendCodeRx skip
 * that wrapper. ChannelEcUrlResult, EcStatusResult and QrCodePageResult are import aliases of one
 * DzpzResult type, so those three calls share a payload shape.
 */
package app.network

import com.wy.gxyibaoapplication.bean.DzpzResult as ChannelEcUrlResult
import com.wy.gxyibaoapplication.bean.DzpzResult as EcStatusResult
import app.elromex.FaceInitResult
import app.elromex.ZfbFaceCertifyResultInfo as FaceQueryResult
import com.wy.gxyibaoapplication.bean.DzpzResult as QrCodePageResult
import app.home.HomeNoticeMsgBean
import app.home.HomeUserYeBean
import app.milenex.MileNexData as MileNexResponse
import app.news.HZNotificationData as NoticeData
import io.reactivex.Observable
import app.ui.bighome.LargePrintVersion
import app.ui.guahao.HospitalBean2
import com.beltadex.lib_common.bean.BaseHttpResponse
import com.wy.gxyibaoapplication.bean.AreaBean
import com.wy.gxyibaoapplication.bean.BannerBean
import com.wy.gxyibaoapplication.bean.DRLoginResult
import com.wy.gxyibaoapplication.bean.FindPswPhoneValidResult
import com.wy.gxyibaoapplication.bean.GXYBHomeNoticeBean
import com.wy.gxyibaoapplication.bean.HZAreaBean
import com.wy.gxyibaoapplication.bean.HZSearchBean
import com.wy.gxyibaoapplication.bean.HZUserYEBean
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.bean.SzyxAreaBean
import com.wy.gxyibaoapplication.bean.SzyxHospitalBean
import com.wy.gxyibaoapplication.bean.UpLoadFileResult
import com.wy.gxyibaoapplication.bean.VersionInfo
import com.wy.gxyibaoapplication.bean.YBDownLoadFile
import com.wy.gxyibaoapplication.bean.ZfbIdcardCertify
import com.wy.gxyibaoapplication.bean.PelbeVikData
import news.yb.YbNewsBean
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import userhelp.UserHelpData

/**
 * Every fixed path begins with a slash, so Retrofit resolves it against the host root of the base
 * URL and drops any path segment the base URL carries.
 */
interface ApiService {
    /**
     * The body is sent as the caller built it, so callers must encode the RequestBody as JSON
     * themselves; this call decodes into the same LoginUser payload as login.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/mobileLogin")
    suspend fun mobileLogin(@Body body: RequestBody): BaseHttpResponse<LoginUser>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/unlock-account")
    suspend fun unlockAccount(@Body body: RequestBody): BaseHttpResponse<String>

    /**
     * The payload is a plain String; getRecordH5 takes the same agencyId and branchNode pair
     * against a sibling path.
     */
    @GET("/app-gateway/reg/neusoft-online-reg/get-reg-h5")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getRegH5(
        @Query("agencyId") agencyId: String,
        @Query("branchNode") branchNode: String
    ): BaseHttpResponse<String>

    /**
     * Retrofit substitutes id into the {id} segment and URL-encodes it, so an id containing a
     * slash stays inside one segment.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/system/revise/{id}/mobile")
    suspend fun reviseMobile(@Path("id") id: String, @Body body: RequestBody): BaseHttpResponse<String>

    /**
     * The returned Observable is cold: each subscription sends a fresh request. The changeBaseUrl
     * header travels with the call, while the path stays fixed under /wechat.
     */
    @GET("/wechat/select")
    fun searchHz(
        @Header("changeBaseUrl") baseUrl: String,
        @Query("areaId") areaId: String,
        @Query("menuName") menuName: String,
        @Query("serviceType") serviceType: String
    ): Observable<BaseHttpResponse<HZSearchBean>>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/face-query-neusoft")
    suspend fun faceQueryNeusoft(@Body body: RequestBody): BaseHttpResponse<FaceQueryResult>

    /**
     * Hits the same path as sendCode but hands back the raw ResponseBody, which the subscriber
     * must read or close to release the connection.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/sendCode")
    fun sendCodeRx(@Body body: RequestBody): Observable<ResponseBody>

    /**
     * Even under Multipart, the yb136 entries go into the URL query string, while each entry of
     * file becomes one form part named by its map key.
     */
    @Multipart
    @POST("/app-gateway/system/common/insertUserFeedback")
    suspend fun submitFeedback(
        @QueryMap yb136: HashMap<String, String>,
        @PartMap file: HashMap<String, RequestBody>
    ): BaseHttpResponse<ArrayList<UpLoadFileResult>>

    /**
     * The location string is sent as the uldLatlnt request header rather than as a query value.
     */
    @GET("/app-gateway/electronic/neusoft-payment/get-payment-h5")
    suspend fun getPaymentH5(
        @Header("uldLatlnt") location: String,
        @Query("idCard") idCard: String
    ): BaseHttpResponse<String>

    /**
     * Paging values are strings, so callers format the page number and size; this call names its
     * page parameter pageNum, while getHelp uses pageNo.
     */
    @GET("/app-gateway/system/common/selectGuide")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun selectGuide(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseHttpResponse<YBDownLoadFile>

    /**
     * A payload typed Any leaves decoding of data to the caller, who must check its runtime type
     * before use.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/certifyQuery")
    fun certifyQuery(@Body body: RequestBody): Observable<BaseHttpResponse<Any>>

    @GET("/wechat/notice/list")
    suspend fun getNoticeList(
        @Header("changeBaseUrl") baseUrl: String,
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String,
        @Query("deptId") deptId: String,
        @Query("type") type: String
    ): BaseHttpResponse<ArrayList<NoticeData>>

    @GET("/app-gateway/reg/neusoft-online-reg/get-record-h5")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getRecordH5(
        @Query("agencyId") agencyId: String,
        @Query("branchNode") branchNode: String
    ): BaseHttpResponse<String>

    /**
     * Like getPerMedTreatInfo it queries by idCard, but it also sends psnNo and mobile, returns an
     * Observable, and decodes into HZUserYEBean rather than HomeUserYeBean.
     */
    @GET("/wechat/getPerMedTreatInfo")
    fun getWechatPerMedTreatInfo(
        @Header("changeBaseUrl") baseUrl: String,
        @Query("psnNo") psnNo: String,
        @Query("idCard") idCard: String,
        @Query("mobile") mobile: String
    ): Observable<BaseHttpResponse<HZUserYEBean>>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/sendCode")
    suspend fun sendCode(@Body body: RequestBody): BaseHttpResponse<String>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/checkCode-perfect-info")
    fun checkCodePerfectInfo(@Body body: RequestBody): Observable<BaseHttpResponse<String>>

    @GET("/app-gateway/system/common/large-print-version")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getLargePrintVersion(): BaseHttpResponse<LargePrintVersion>

    @GET("/app-gateway/system/common/home")
    suspend fun getHome(): BaseHttpResponse<BannerBean>

    @GET("/app-gateway/system/common/help")
    suspend fun getHelp(
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String,
        @Query("ask") ask: String
    ): BaseHttpResponse<ArrayList<UserHelpData>>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/certifyInit")
    fun certifyInit(@Body body: RequestBody): Observable<BaseHttpResponse<ZfbIdcardCertify>>

    @GET("/app-gateway/system/common/areas")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getAreas(): BaseHttpResponse<AreaBean>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/social/login")
    suspend fun socialLogin(@Body body: RequestBody): BaseHttpResponse<Any>

    /**
     * Sends acct, certNo and name as query parameters of a GET, so all three appear in the request
     * URL.
     */
    @GET("/app-gateway/auth/cancelUser")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun cancelUser(
        @Query("acct") acct: String,
        @Query("certNo") certNo: String,
        @Query("name") name: String
    ): BaseHttpResponse<String>

    @GET("/app-gateway/system/msg-center/get-pw-wbst")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getPwWbst(
        @Query("pageNum") pageNum: String,
        @Query("pageSize") pageSize: String
    ): BaseHttpResponse<MileNexResponse>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/updatePwd")
    suspend fun updatePassword(@Body body: RequestBody): BaseHttpResponse<String>

    @GET("/app-gateway/system/common/version/android")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getVersion(): BaseHttpResponse<VersionInfo>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/electronic/neusoft-electronic/gen-chnl-ec-url")
    suspend fun genChannelEcUrl(@Body body: RequestBody): BaseHttpResponse<ChannelEcUrlResult>

    @GET("/app-gateway/auth/loginNeusoft")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun loginNeusoft(
        @Query("acct") acct: String,
        @Query("certNo") certNo: String,
        @Query("name") name: String
    ): BaseHttpResponse<DRLoginResult>

    /**
     * Retrofit writes the two Boolean flags into the query as the text true or false.
     */
    @GET("/app-gateway/digital/digital-image/get-patient-url")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getPatientUrl(
        @Query("callBack") callBack: Boolean,
        @Query("hasList") hasList: Boolean,
        @Query("hosCode") hosCode: String,
        @Query("idCard") idCard: String
    ): BaseHttpResponse<String>

    @GET("/app-gateway/system/common/get-platform-notice")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getPlatformNotice(): BaseHttpResponse<ArrayList<GXYBHomeNoticeBean>>

    /**
     * All four filters are required strings; Retrofit omits a query value only when it is null, so
     * an empty hosName is still sent as hosName=.
     */
    @GET("/app-gateway/digital/digital-image/get-hospital-list")
    suspend fun getImageHospitalList(
        @Query("areaCode") areaCode: String,
        @Query("hosName") hosName: String,
        @Query("pageNo") pageNo: String,
        @Query("pageSize") pageSize: String
    ): BaseHttpResponse<SzyxHospitalBean>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/userInfo")
    suspend fun getUserInfo(@Body body: RequestBody): BaseHttpResponse<FindPswPhoneValidResult>

    @GET("/wechat/home")
    fun getHzHome(
        @Header("changeBaseUrl") baseUrl: String,
        @Query("areaId") areaId: String
    ): Observable<BaseHttpResponse<HZAreaBean>>

    @GET("/app-gateway/digital/digital-image/get-areas-list")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getImageAreaList(): BaseHttpResponse<ArrayList<SzyxAreaBean>>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/login")
    suspend fun login(@Body body: RequestBody): BaseHttpResponse<LoginUser>

    @GET("/app-gateway/system/msg-center/get-pw-wbst-cont")
    suspend fun getPwWbstContent(): BaseHttpResponse<HomeNoticeMsgBean>

    /**
     * Takes accessToken as a query value, as genQrCodePageUrl does.
     */
    @GET("/app-gateway/electronic/neusoft-electronic/query-ec-status")
    suspend fun queryEcStatus(@Query("accessToken") accessToken: String): BaseHttpResponse<EcStatusResult>

    @GET("/app-gateway/auth/medical/get-per-med-treat-info")
    suspend fun getPerMedTreatInfo(@Query("idCard") idCard: String): BaseHttpResponse<HomeUserYeBean>

    @GET("/app-gateway/electronic/neusoft-electronic/gen-qr-code-page-url")
    suspend fun genQrCodePageUrl(@Query("accessToken") accessToken: String): BaseHttpResponse<QrCodePageResult>

    /**
     * With a bare GET and Url, the caller supplies the whole address, either absolute or relative
     * to the base URL, and the body decodes straight into YbNewsBean.
     */
    @GET
    suspend fun fetchUrl(@Url url: String): YbNewsBean

    @GET("/app-gateway/system/common/special")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getSpecial(): BaseHttpResponse<PelbeVikData>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/registerByIdCard")
    suspend fun registerByIdCard(@Body body: RequestBody): BaseHttpResponse<String>

    @GET("/app-gateway/reg/neusoft-online-reg/get-hospital-list")
    @Headers("Content-type:application/json;charset=UTF-8")
    suspend fun getRegHospitalList(): BaseHttpResponse<ArrayList<HospitalBean2>>

    /**
     * Unlike the suspend login calls, this registration returns a cold Observable that yields
     * LoginUser once subscribed.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/social/register")
    fun socialRegister(@Body body: RequestBody): Observable<BaseHttpResponse<LoginUser>>

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/app-gateway/auth/face-init-neusoft")
    suspend fun faceInitNeusoft(@Body body: RequestBody): BaseHttpResponse<FaceInitResult>
}

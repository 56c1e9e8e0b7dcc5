/*
 * Handles the login page's account, fingerprint and phone-code logins, and exposes dialog and
 * result states for the UI as MutableStateFlow fields. Account login encrypts the password with an
 * embedded RSA public key and signs the request fields into a JSON body. It then posts that body
 * through the repository and normalizes the returned user with prepareUser before storing it in
 * AppConfig.loginUser. Fingerprint login decrypts a stored password with a private key and hands
 * it to accountLogin. The global loading indicator is switched on and off through EventBus posts
 * around the network call.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.login

import android.app.Activity
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.beltadex.lib_common.bean.EventBusPostData
import com.beltadex.lib_common.util.EventBusEnum
import com.tencent.mmkv.MMKV
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint
import app.activity.SignedBody
import app.privobex.util.AppConfig
import app.privobex.util.SignUtil
import app.util2.ToastUtils
import app.login2.LoginFingerprintRepository
import app.login2.loginPageViewModel__saveUserAndPassword
import app.login2.ZfbAuthCodeRequest
import app.login2.loginPageViewModel__sendPhoneCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import viewmodel.BaseViewModel
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * 登录页ViewModel
 */
class LoginViewModel(
    val httpRepository: LoginFingerprintRepository
) : BaseViewModel() {

    /**
     * Default MMKV instance, held here so the helper functions that receive this view model can
     * use it.
     */
    val mmkv = MMKV.defaultMMKV()
    //用户基本信息
    var loginUser: LoginUser? = null

    //记住密码登录结果状态 true-登录成功 false-登录失败
    val rememberLoginState = MutableStateFlow(false)

    //加载中Dialog
    val loadingState3 = MutableStateFlow(false)

    //登录锁定Dialog
    val loginLockDialogState = MutableStateFlow(false)

    //验证结果
    val unusedState = MutableStateFlow(false)

    //解锁结果Dialog
    val unLockResultDialogState = MutableStateFlow(false)

    // 本机指纹数据
    val fingerprintList = MutableStateFlow<List<LoginUserFingerprint>?>(null)

    /*
    * 账号登录
    * @param account 账号
    * @param psw 密码
    * @param rememberPassword 是否记住密码
    */
    fun accountLogin(account: String, psw: String, rememberPassword: Boolean) {
        // Everything below runs in one coroutine, so the loading events, the request and the
        // result handling happen strictly in order.
        launchIO {
            // Shows the shared loading indicator; the matching false post after the request hides
            // it.
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.COMPOSE_LOAD_STATE,
                    true
                )
            )
            // Request fields; the same map is passed twice to buildSignedJson.
            val map = hashMapOf<String, Any>()
            val str ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqQ1iEF3d6e2xZRE7mSOPuuFd7EZ3mDYMUqArt d1JIHOFIjryc8ctk/qPjp9c9VKVDjRW9RuxkjUeyNAKKCoyOrpS8DkN6GXVQ3ckfJtiSrVQxZj1G 4cnC2+MygGPwUq2jI4tFpfg9/WCUBod9CGWHavuNMCOcfbllKQTfr614GwIDAQAB"
            // Parses the Base64 X.509 text as an RSA public key; with Base64.DEFAULT the encrypted
            // output gets line breaks every 76 characters.
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(str, Base64.DEFAULT)))
            // 加密
            val encodeResult = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
                // 设置为加密模式，并传入公钥
                init(Cipher.ENCRYPT_MODE, publicKey)
                // 执行加密操作，结果以Base64文本传输
                Base64.encodeToString(doFinal(psw.toByteArray()), Base64.DEFAULT)
            }

            map["account"] = account

            map["password"] = encodeResult

            // The current millisecond time is sent as "random", so each request's signed content
            // differs.
            val timesStamp = System.currentTimeMillis().toString()
            map["source"] = "2"
            map["random"] = timesStamp
            // Builds the signed JSON string from the fields using SignUtil, with "sign" passed as
            // the signature field name.
            val signBody = SignedBody.buildSignedJson(SignUtil, map, null, 2, "sign", map)
            val stringBody = signBody

            val bodyObj = stringBody.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())

            // Server errors reach onFailure: code "-100" opens the account-lock dialog and any
            // other code shows a "code|msg" toast.
            var baseHttpResponse =
               httpRepository.loginByAccount(bodyObj,
                    onFailure = {
                        when (it.code) {
                            "-100" -> {
                                //账号锁定弹窗
                                setLoginLockDialog(true)
                            }

                            else -> {
                                ToastUtils.showShort("${it.code}|${it.msg}")
                            }
                        }

                    },
                   )
            // Sent after loginByAccount returns, so the indicator hides on both success and
            // failure.
            EventBus.getDefault().post(
                EventBusPostData(
                    EventBusEnum.COMPOSE_LOAD_STATE,
                    false
                )
            )
            // Nothing further happens when data is null.
            baseHttpResponse.data?.let {
                // The cast throws if data is not a LoginUser; 1 is stored as the user's loginWay.
                val user = prepareUser(it as LoginUser, 1)
                //当前登陆使用的名字
                user.inputLoginName = account


                val resultCode = user.psnBasInfo?.code
                val resultMsg = user.psnBasInfo?.message
                if (resultCode != null) {
                    // A non-"0" code only shows the message; the user is still stored and the flow
                    // continues.
                    if (resultCode != "0") {
                        //返回错误
                        ToastUtils.showShort("$resultMsg")
                    }
                }
                //处理登录信息
                AppConfig.loginUser = user

                // With true, success is emitted at once and nothing is saved; fingerprint login
                // always passes true. With false, the save helper runs on Dispatchers.Default and
                // success is emitted only if it returns Boolean true.
                if (rememberPassword) {       //判断是否要记住密码
                    rememberLoginState.emit(true)
                } else {
                    //保存账号登录密码
                    withContext(Dispatchers.Default) {
                        loginPageViewModel__saveUserAndPassword(
                            this@LoginViewModel,
                            psw,
                            account//获取登录账号
                        )
                    }.let {
                        //数据加载完成
                        if (it is Boolean && it) {
                            rememberLoginState.emit(true)
                        }
                    }
                }
            }
        }
    }

    /*
    * 指纹登录
     */
    fun fingerprintLogin(fpData: LoginUserFingerprint) {
        // Both values come from the stored fingerprint record; the password holds Base64 RSA
        // ciphertext.
        val account = fpData.account
        val password = fpData.password
        var str ="YOUR_RSA_PRIVATE_KEY_BASE64"
        val keyBytes = Base64.decode(str, Base64.DEFAULT)
        val keyFactory2 = KeyFactory.getInstance("RSA")
        val priKeySpec = PKCS8EncodedKeySpec(keyBytes)
        val privateKey = keyFactory2.generatePrivate(priKeySpec)
        // Uses the same RSA/ECB/PKCS1Padding transformation as accountLogin, but decrypts with the
        // PKCS#8 private key; bad key bytes or ciphertext make the call throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        //设置为解密模式并填入私钥
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        //获取解密数据
        val encodedStr =cipher.doFinal(Base64.decode(password.toByteArray(), Base64.DEFAULT)).toString(Charsets.UTF_8)

        //有密码登录
        if (account != "" && encodedStr != "") {
            // Runs only when both the account and the decrypted password are non-empty.
            accountLogin(account, encodedStr!!, true)
        }
    }

    /*
    * 发送登录验证码
    * @param phone 手机号
    */
    fun sendPhoneCode(phone: String) {
        // The send logic lives in the helper, which receives this view model.
        launchIO { loginPageViewModel__sendPhoneCode(this@LoginViewModel, phone) }
    }

    /**
     * Shared helpers that need no instance state.
     */
    companion object {

        /**
         * 在IO线程中使用authInfo发起认证并返回结果
         */
        suspend fun LoginViewModel.verifyAuth(
            authInfo: String,
            activity: Activity
        ): Any {
            // authorize blocks, so it runs on the IO dispatcher; its result is returned untyped as
            // Any.
            return withContext(Dispatchers.IO) {
                ZfbAuthCodeRequest(
                    activity, authInfo
                ).authorize()
            }
        }

        /**
         * Mutates the given user in place and returns the same object.
         */
        fun prepareUser(user: LoginUser, loginWay: Int): LoginUser {
            user.apply {
                //设置已有字段
                user.psnBasInfo?.let {
                    // Identity fields are copied from the nested person record only when
                    // psnBasInfo exists.
                    this.aac001 = it.psnData?.psnInfonDTO?.psnMgtcode
                    this.aac002 = it.psnData?.psnInfonDTO?.certno
                    this.userName = it.psnData?.psnInfonDTO?.psnName
                    this.sex = it.psnData?.psnInfonDTO?.gend
                }
                //个人电子凭证登录账号 如果为NULL则置为空
                if (account.isNullOrBlank()) {
                    // A null or blank account becomes "", so later code can rely on a non-null
                    // account.
                    account = ""
                }
                //用户登录账号身份证号
                if (accountIdCard.isNullOrEmpty().not()) {
                    // Any non-empty ID card number marks the user as certified ("1").
                    isCertification = "1"
                }
                if (baseIndex.isNullOrEmpty()) {
                    // A missing baseIndex defaults to "0".
                    baseIndex = "0"
                }
                //身份证号为空或为"null"时，使用登录账号身份证号
                val certNo = aac002?.let { if (it == "null" || it == "NULL") "" else it }
                // Example: aac002 "null" maps to "", which is blank, so aac002 becomes
                // accountIdCard.
                if (certNo.isNullOrBlank()) {
                    aac002 = user.accountIdCard
                }
                //名称字段没有值时，代入其他名称字段的值
                if (userName.isNullOrBlank()) {
                    // A blank userName falls back to accountName.
                    userName = accountName
                }

                // Set last, after all field defaults.
                this.loginWay = loginWay
            }

            return user
        }
    }

    fun setLoginLockDialog(g: Boolean) {
        // A StateFlow skips a value equal to its current one, so emitting true while the dialog is
        // already open does not notify collectors again.
        viewModelScope.launch {
            loginLockDialogState.emit(g)
        }
    }

    fun setUnLockResultDialog(g: Boolean) {
        // Same pattern as setLoginLockDialog, applied to the unlock-result dialog state.
        viewModelScope.launch {
            unLockResultDialogState.emit(g)
        }
    }

}

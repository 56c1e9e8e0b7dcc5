package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * 支付宝认证的结果实体
 * 传过来的数据的最外层model
 * code":"10000","msg":"Success","subCode":"AUDIT.INITIALIZED","subMsg":"待提交资料","passed":"F"
 * code":"10000","msg":"Success","subCode":"AUDIT.PASS","subMsg":"审核通过","passed":"T"
 * code":"10000","msg":"Success","subCode":"AUDIT.NOT_PASS","subMsg":"审核不通过",
 * "failReason":"资料无法识别"
 *
 */
data class ZfbCertifyResult(//属性 类型 默认值
     @SerializedName("code")  val code:String?=null,
    @SerializedName("msg")  val msg:String?=null,
    @SerializedName("subCode")  val subCode:String?=null,
    @SerializedName("subMsg")  val subMsg:String?=null,
    @SerializedName("passed")  val passed:String?=null,
    @SerializedName("failReason")  val failReason:String?=null,
)

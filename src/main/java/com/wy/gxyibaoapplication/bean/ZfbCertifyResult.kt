package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName as JsonName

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
     @JsonName("code")  val code:String?=null,
    @JsonName("msg")  val msg:String?=null,
    @JsonName("subCode")  val subCode:String?=null,
    @JsonName("subMsg")  val subMsg:String?=null,
    @JsonName("passed")  val passed:String?=null,
    @JsonName("failReason")  val failReason:String?=null,
)

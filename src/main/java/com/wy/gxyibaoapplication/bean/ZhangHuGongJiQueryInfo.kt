package com.wy.gxyibaoapplication.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 查询个人信息
 */
data class ZhangHuGongJiQueryInfo(
    @SerializedName("aac001_1") var aac001_1: String?,//个人编号
    @SerializedName("aae135") var aae135: String?,//远程终端流水号
    @SerializedName("aac300") var aac300: String?,//户籍地址
    @SerializedName("aac002") var aac002: String?,//公民身份证号
    @SerializedName("aac003") var aac003: String?,//姓名
    @SerializedName("aac070") var aac070: String?,//性别
    @SerializedName("aae140") var aae140: String?,//税务系统参数
    @SerializedName("aac500_1") var aac500_1: String?, //手机号码
    @SerializedName("aaz050") var aaz050: String?,
    @SerializedName("yke410") var yke410: String?,//参保状态
    @SerializedName("yke413") var yke413: String?,//缴费状态
    @SerializedName("aae013") var aae013: String?//联网结算
)

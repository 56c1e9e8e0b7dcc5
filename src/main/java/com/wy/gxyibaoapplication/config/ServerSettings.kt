package com.wy.gxyibaoapplication.config

/**
 * The hosts and the signing key the app talks to, read from Java system properties at call time
 * (so a run or a test can point them elsewhere); the defaults are the production values.
 */
object ServerSettings {
    /** API gateway: every `/app-gateway/...` and `/wechat/...` call. */
    val baseUrl: String get() = System.getProperty("gxyb.baseUrl", "https://ybwt.ybj.gxzf.gov.cn")

    /** Host of the news JSON (`/fzlm_12869/zcxwjson/...`). */
    val newsHost: String get() = System.getProperty("gxyb.newsHost", "http://ybj.gxzf.gov.cn")

    /** Map API host (`domain: baidu_location_api`). */
    val mapHost: String get() = System.getProperty("gxyb.mapHost", "http://api.map.baidu.com")

    /** H5 host of the schedule and hsa-pss pages. */
    val h5Host: String get() = System.getProperty("gxyb.h5Host", "http://203.0.113.10:8008")

    /** File host of the user-help files. */
    val fileHost: String get() = System.getProperty("gxyb.fileHost", "http://203.0.113.10:8765")

    /** Key appended to every request signature. */
    val signKey: String get() = System.getProperty("gxyb.signKey", "")
}

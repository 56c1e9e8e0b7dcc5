package com.beltadex.lib_common.util

/**
 * EventBus发送消息的枚举
 */
enum class EventBusEnum {

    /**
     * Subscribers branch on these constants with when. DzpzActivity's handler has no else branch,
     * so any constant it doesn't match passes through untouched and stays available to other
     * subscribers.
     */
    HOME_FRAGMENT_SCROLL_NEWS,//主页的新闻
    MAIN_FRAGMENT_SELETE_TAB,//主界面选择菜单,I型
    WEB_SOCKET,//websocket消息,I型
    GOTO_LOGIN_FRAGMNET,//主界面跳转登录界面
    LOGIN_TIME_OUT,
    LOGIN_TIME_OUT_UNNAVITE,//登录过期的派送消息
    EXIT_ACCOUT,//切换账号
    SEND_TOAST,//需要自己发toast

    PERFECT_ACCOUNT_INFO,//完善用户信息
    PERFECT_ACCOUNT_MOBILE,//刷新主列表
    SHOW_APP_DOWNLOAD_DIALOG,//显示新版本下载dialog
    CHECK_APP_VERSION,//检查app版本,开启下载
    UPDATE_APP_VERSION,//开始下载
    YDZF_BAIDU_LOCATION,//移动掌厅人脸识别后初始化百度定位
    ZQ_YDZF_BAIDU_LOCATION,//移动掌厅人脸识别后初始化百度定位
    GET_LOCATION,//刷新web页面定位

    GET_PICTURE,//进行web选择图片
    REMOVE_PICTURE,//取消web选择图片

    LOGIN_BY_ZFB,//支付宝快捷登录,I型


    ADD_EDIT_MENU,//新增快速入口
    MMBA_QUERY_SHOW_MMKZ,//密码控制是否开启忘记密码
    REFTESH_DRTOKEN,//刷新drToken

    YSZC_DIALOG,//隐私政策dialog

    DZPZ_JIHUO_DIALOG,//电子凭证提示绑定手机
    ZQ_DZPZ_JIHUO_DIALOG,//贺州电子凭证提示绑定手机

    HOME_NOTICE_DIALOG,//公告提示dialog

    SCAN_QR,//扫码

    //ActivityEventBus
    EXIT_APP,//退出APP

    //hzwssb
    COMPOSE_LOAD_STATE,
    OPEN_SYSTEM_SETTING,//打开系统设置界面
    GXYB_SEND_SNACKBAR_SYSTEM,//广西医保
    DZPZ_SEND_SNACKBAR_SYSTEM,//电子凭证
    ZQ_SEND_SNACKBAR_SYSTEM,//电子凭证舟曲县
    HZ_NAVIGATE_YBM,//电子凭证

    REQUERY_YDZF,//贺州重新查询移动掌厅

    DOWNLOAD_APP_PROCESS,//贺州下载APP进度
    DOWNLOAD_APP_FAIL,//贺州下载APP失败
    INSTALL_APP,//安装APP
    OPEN_QB_FILE_H5,//下载完毕后打开文件

}

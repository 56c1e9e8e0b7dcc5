package app.news

/** A zone notice, as /wechat/notice/list returns it. */
typealias NoticeData = HZNotificationData

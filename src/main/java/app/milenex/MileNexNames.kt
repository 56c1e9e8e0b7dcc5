package app.milenex

/** The notice list's names for the message-center beans and paging source. */
typealias MileNexItem = MileNexInfo
typealias NoticeMessage = MileNexInfo
typealias MileNexPagingSource = MileNexViewPagingSoure

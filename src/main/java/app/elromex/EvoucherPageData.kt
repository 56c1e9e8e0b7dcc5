package app.elromex

import com.wy.gxyibaoapplication.bean.DzpzResult

/** The e-voucher QR code page answer: info.url is the page. */
typealias QrCodeData = DzpzResult

/** The e-voucher set-password page answer: info.url is the page. */
typealias CertifyData = DzpzResult

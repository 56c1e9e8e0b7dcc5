package com.wy.gxyibaoapplication.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** An account whose fingerprint login is set up; the password is stored encrypted. */
@Entity(tableName = "user_fingerprint_login")
data class LoginUserFingerprint(
    var account: String,
    var password: String,
    @ColumnInfo(name = "isOpen") var open: Boolean
) {
    @PrimaryKey(autoGenerate = true)
    var sysID: Long = 0
}

package app.login2

import com.wy.gxyibaoapplication.bean.LoginUserFingerprint

// 插入用户记录
suspend fun loginPageViewModel__insertUser(repo: LoginFingerprintRepository, user: LoginUserFingerprint): Long =
    repo.fingerprintDao.insertUser(user)

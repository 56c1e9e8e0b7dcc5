/*
 * Extends the shared network repository with local database access. The DAO is resolved once, at
 * construction, and the !! throws if the application context is not yet set.
 */
package app.findpassword

import app.dao.FingerprintDao
import app.network2.BaseRepository
import app.startup.GxybApplication
import com.wy.gxyibaoapplication.db.MyDataBase

// 单独使用数据仓库
open class FindPswRepository : BaseRepository() {

    val userDao: FingerprintDao = run {
        val appContext = GxybApplication.current
        val mDataBase = MyDataBase.getInstance(appContext!!)
        mDataBase.secondDao()
    }
}

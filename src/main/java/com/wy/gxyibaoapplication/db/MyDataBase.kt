/*
 * Room database holding the saved menu positions and fingerprint accounts, exposed as one lazily
 * built process-wide instance from getInstance; the DAO accessors turn Room's nullable getters
 * into non-null results.
 */
package com.wy.gxyibaoapplication.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import app.dao.EditMenuPositionDao
import app.dao.FingerprintDao
import com.wy.gxyibaoapplication.bean.EditMenuPosition as MenuEngity
import com.wy.gxyibaoapplication.bean.LoginUserFingerprint as FingerprintEngity

/**
 * 建表与数据库
 */
@Database(
    entities = [MenuEngity::class, FingerprintEngity::class],
    version = 9,
    exportSchema = true
)
abstract class MyDataBase :
    RoomDatabase() {
    abstract fun getDao(): EditMenuPositionDao?
    abstract fun getSecondDao(): FingerprintDao?

    /** The fingerprint accounts' DAO. */
    fun secondDao(): FingerprintDao = getSecondDao()!!

    /**
     * Renamed on the JVM because the default getter name getSecondDao would clash with the
     * abstract function above.
     */
    @get:JvmName("secondDaoProperty")
    val secondDao: FingerprintDao get() = getSecondDao()!!

    /** The saved service-menu positions' DAO. */
    fun editMenuPositionDao(): EditMenuPositionDao = getDao()!!

    companion object {
        /** The companion itself, for callers that reach getInstance through it. */
        val PROVIDER: Companion get() = this
        val provider: Companion get() = this

        @Volatile
        private var instance: MyDataBase? = null

        /**
         * Double-checked locking: once the database is built, the unlocked read returns it
         * quickly. The second read inside synchronized stops two threads from both building one.
         */
        fun getInstance(context: Context): MyDataBase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        /**
         * Opens gxyb-database. Raising version without a migration makes Room drop and recreate
         * the tables, losing stored rows.
         */
        private fun buildDatabase(context: Context): MyDataBase
                = Room.databaseBuilder(context, MyDataBase::class.java, "gxyb-database")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }
}

package serv

import com.wy.gxyibaoapplication.db.MyDataBase
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource

/**
 * Run before MainApp (`@get:Rule(order = 0)`): a new default EventBus and no database instance, so
 * activities other tests left registered (static EventBus) and their database (MyDataBase keeps its
 * instance in a static field) don't answer this test's events or reads.
 */
class FreshStatics : ExternalResource() {
    override fun before() {
        for ((type, field) in listOf(EventBus::class.java to "defaultInstance", MyDataBase::class.java to "instance")) {
            type.getDeclaredField(field).run { isAccessible = true; set(null, null) }
        }
    }
}

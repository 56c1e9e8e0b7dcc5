package dg

import `j$`.util.concurrent.ThreadLocalRandom
import java.util.Random

class a_2: cg.a_2() {
    override fun b(): Random = ThreadLocalRandom.current()
}

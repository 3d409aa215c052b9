/*
 * Tests for l_2 in two uses: as a header builder, and as the list of controllers built from the
 * trackers of a t1.j_2.
 */
package p5

import android.net.ConnectivityManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkHeadersTest {
    @Test
    fun builderTrimsValuesAndRemovesEveryMatchingPair() {
        val builder = l_2()
        builder.a("Accept", " text/plain ")
        builder.a("X-Id", "1")
        builder.a("x-id", "2")
        builder.a("Host", "localhost")
        // c removes every pair whose name matches ignoring case, so both X-Id entries go; the
        // remaining values are trimmed and keep their order.
        builder.c("X-ID")
        assertArrayEquals(arrayOf("Accept", "text/plain", "Host", "localhost"), builder.b().a)
    }

    @Test
    fun controllersAreMadeFromTheTrackersInOrder() {
        val battery = t1.e()
        val network = t1.e()
        val storage = t1.e()
        val notLow = t1.a_2()
        val controllers = l_2(t1.j_2(RuntimeEnvironment.getApplication(), battery, network, storage, notLow)).a
        // Eight controllers come out in a fixed order, and the s1.c_2 ones differ only by kind.
        assertEquals(
            listOf("c_2 0", "c_2 -1", "c_2 4", "c_2 2", "c_2 3", "f_2", "e", "f_2"),
            controllers.map { it!!.javaClass.simpleName + ((it as? s1.c_2)?.let { " " + it.kind } ?: "") }
        )
        val trackers = controllers.map { (it as s1.d_2).tracker }
        // The first seven use battery, notLow, storage, then network four times; the eighth holds
        // the system ConnectivityManager instead of a passed tracker.
        assertEquals(listOf(battery, notLow, storage, network, network, network, network), trackers.take(7))
        assertTrue(trackers[7] is ConnectivityManager)
    }
}

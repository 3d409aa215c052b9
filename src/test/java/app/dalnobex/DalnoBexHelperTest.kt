/*
 * Robolectric tests of DalnoBexHelper. Most instances are built from a number and one argument and
 * then driven through a single member. The members tested are grouping values under keys, counting
 * into a flow, handling app set ID results, one-way binder calls, profile-install results,
 * reflective construction, suppressed exceptions, providers and thread pools.
 */
package app.dalnobex

import android.app.Dialog
import android.content.BroadcastReceiver
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import java.io.IOException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DalnoBexHelperTest {
    /**
     * This class declares only a one-argument constructor, yet construct with 16 must still return
     * an instance, with no argument supplied.
     */
    class NoDefault(val x: Int)

    /**
     * Its initializer always throws, so construct can be checked to wrap a constructor's failure
     * in a RuntimeException that carries it as the cause.
     */
    class Throwing {
        init {
            throw IllegalStateException("boom")
        }
    }

    @Test
    fun putAllAddsValuesUnderTheKeyAndRejectsNulls() {
        val helper = DalnoBexHelper(0, 0.toByte())
        // Values build up under one key across calls, in call order: a, b, then c.
        helper.putAll("k", "a", "b")
        helper.putAll("k", "c")
        // A call with no values must not create the key, so empty is absent from the map.
        helper.putAll("empty")
        assertEquals(mapOf("k" to listOf("a", "b", "c")), helper.value)

        // The message names the null key and the values that were rejected with it.
        val noKey = assertThrows(NullPointerException::class.java) { helper.putAll(null, "a", "b") }
        assertEquals("null key in entry: null=[a, b]", noKey.message)
        assertThrows(NullPointerException::class.java) { helper.putAll("new", "a", null) }
        // The map still holds only k, so neither failing call left a key or a partial entry
        // behind.
        assertEquals(setOf("k"), (helper.value as Map<*, *>).keys)
    }

    @Test
    fun incrementCountsAddsOneAtTheGivenIndexes(): Unit = runBlocking {
        val helper = DalnoBexHelper(3)
        // Index 7 lies past the three counters and is ignored, while 0 and 2 each go from 0 to 1.
        helper.incrementCounts(setOf(0, 2, 7))
        var seen: Any? = null
        // An UNDISPATCHED launch runs collect as far as its first suspension, which records the
        // current value; cancel then ends a collection that would otherwise never finish.
        launch(start = CoroutineStart.UNDISPATCHED) { helper.collect { seen = it } }.cancel()
        assertArrayEquals(intArrayOf(1, 0, 1), seen as IntArray)

        helper.incrementCounts(emptySet())
        // The same array instance is still in the flow, so an empty set publishes no new value.
        assertSame(seen, (helper.value as MutableStateFlow<*>).value)
    }

    @Test
    fun appSetIdFailuresAreRetriedOrExplained() {
        val helper = DalnoBexHelper(0, v2.e(v2.e(null)))
        fun failed(exception: Exception) = d3.l_2().apply { e(exception) }
        val done = d3.l_2().apply { f("id") }
        val cancelled = failed(k2.d_2(43001)).apply { d = true }
        val otherStatus = failed(k2.d_2(8))
        val otherException = failed(IOException())
        // These four come back as the very same task: the one completed with id, the one with d
        // set, and the failures with k2.d_2(8) and with an IOException.
        for (task in listOf(done, cancelled, otherStatus, otherException)) {
            assertSame(task, helper.handleAppSetIdResult(task))
        }
        val retried = failed(k2.d_2(43002))
        // A failure with k2.d_2(43002) yields a different task object rather than the one passed
        // in.
        assertNotSame(retried, helper.handleAppSetIdResult(retried))
        // Failures with k2.d_2(43000) and k2.d_2(15) each yield a task whose a() gives an
        // exception with a fixed message.
        assertEquals(
            "Failed to get app set ID due to an internal error. Please try again later.",
            helper.handleAppSetIdResult(failed(k2.d_2(43000))).a()!!.message
        )
        assertEquals(
            "The operation to get app set ID timed out. Please try again later.",
            helper.handleAppSetIdResult(failed(k2.d_2(15))).a()!!.message
        )
    }

    @Test
    fun acceptSendsTheParametersOneWay() {
        var sent: Triple<Int, String?, Int>? = null
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // enforceInterface throws unless the caller wrote the same interface token first,
                // so a mismatched descriptor would fail the call.
                data.enforceInterface(o2.a_2(this).c)
                // A leading int of 1 means a string follows and is read; any other value is
                // recorded as null.
                sent = Triple(code, if (data.readInt() == 1) data.readString() else null, flags)
                return true
            }
        }
        val source = d3.e()
        DalnoBexHelper(0, m2.p_2("app")).accept(o2.d_2(o2.a_2(binder)), source)
        // Code 1 carries the app string with FLAG_ONEWAY, so the caller does not wait for a reply.
        assertEquals(Triple(1, "app", IBinder.FLAG_ONEWAY), sent)
        assertTrue(source.a.c())
    }

    @Test
    fun installResultsAreLoggedAndSet() {
        val receiver = ProfileInstallReceiver()
        // setResultCode needs a pending result attached to the receiver, so one is set before the
        // helper is built.
        receiver.setPendingResult(BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0))
        val helper = DalnoBexHelper(0, receiver)
        val error = IOException()
        // Code 7 with an exception sets the result code and logs RESULT_IO_EXCEPTION at error
        // level, with that throwable attached.
        helper.onResultReceived(7, error)
        assertEquals(7, receiver.resultCode)
        val failure = ShadowLog.getLogsForTag("ProfileInstaller").last()
        assertEquals(Triple(Log.ERROR, "RESULT_IO_EXCEPTION", error), Triple(failure.type, failure.msg, failure.throwable))
        // Code 9 with no exception still sets the result code but logs only an empty debug
        // message.
        helper.onResultReceived(9, null)
        assertEquals(9, receiver.resultCode)
        assertEquals(Log.DEBUG to "", ShadowLog.getLogsForTag("ProfileInstaller").last().let { it.type to it.msg })
        // A diagnostic is logged under the name of its ProfileInstaller constant.
        helper.onDiagnosticReceived(ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null)
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", ShadowLog.getLogsForTag("ProfileInstaller").last().msg)
    }

    @Test
    fun instancesAreMadeWithOrWithoutConstructors() {
        assertTrue(DalnoBexHelper(16, NoDefault::class.java).construct() is NoDefault)
        val noInstance = assertThrows(RuntimeException::class.java) { DalnoBexHelper(16, Class::class.java).construct() }
        assertTrue(noInstance.message!!.startsWith("Unable to create instance of class java.lang.Class."))
        assertEquals(ArrayList<Any>(), DalnoBexHelper(0, ArrayList::class.java.getConstructor()).construct())
        val failing = assertThrows(RuntimeException::class.java) { DalnoBexHelper(0, Throwing::class.java.getConstructor()).construct() }
        assertEquals("boom", failing.cause!!.message)
    }

    @Test
    fun suppressedExceptionsAreAddedOrLogged() {
        val records = mutableListOf<LogRecord>()
        // A handler on s3.h.a collects every record, so the test can count the warnings.
        s3.h.a.addHandler(object : java.util.logging.Handler() {
            override fun publish(record: LogRecord) {
                records += record
            }

            override fun flush() {}

            override fun close() {}
        })
        val addSuppressed = DalnoBexHelper(0, Throwable::class.java.getMethod("addSuppressed", Throwable::class.java))
        val thrown = Exception()
        val suppressed = Exception()
        addSuppressed.a(null, thrown, suppressed)
        // Passing the same throwable twice adds nothing and logs nothing, because a throwable
        // cannot suppress itself.
        addSuppressed.a(null, thrown, thrown)
        assertArrayEquals(arrayOf(suppressed), thrown.suppressed)
        assertEquals(0, records.size)

        // With any Method other than addSuppressed, nothing is added and exactly one warning is
        // logged.
        DalnoBexHelper(0, Any::class.java.getMethod("hashCode")).a(null, thrown, suppressed)
        assertEquals(Level.WARNING, records.single().level)
        assertTrue(records.single().message.startsWith("Suppressing exception thrown when closing"))
    }

    @Test
    fun providersGiveWhatTheirTypeMakes() {
        val application = RuntimeEnvironment.getApplication()
        val formComponent = y2.b_2(y2.c_2.a(application))
        assertSame(formComponent, (DalnoBexHelper(12, formComponent).b() as y2.l_2).a)
        assertSame(application, (DalnoBexHelper(13, DalnoBexHelper(0, application)).b() as y2.q_2).a)
        // This form starts with no value, so b throws until value is set and afterwards returns
        // what the set object's lambda makes.
        val delegate = DalnoBexHelper('\u0000', 14)
        assertThrows(IllegalStateException::class.java) { delegate.b() }
        delegate.value = y2.n0_2.a { "made" }
        assertEquals("made", delegate.b())

        val database = Any()
        assertSame(database, (DalnoBexHelper(f1.c_2 { database }).c("db") as z0.a_2).a)
        val form = y2.k_2(Handler(Looper.getMainLooper())) { Dialog(it) }
        val reference = AtomicReference<Any?>()
        // d stores the form in the AtomicReference the helper was built with.
        DalnoBexHelper(0, reference).d(form)
        assertSame(form, reference.get())
        assertEquals(listOf("a", "b"), DalnoBexHelper(0, null).e(q3.l_2(","), "a,b").asSequence().toList())
    }

    @Test
    fun poolsAreMadeAsConfigured() {
        val factory = q5.a_2("worker")
        // Built from only a thread factory, the pool has a core of 0, an unbounded maximum, a 60 s
        // keep-alive and a SynchronousQueue, so each task that finds no idle thread gets a new
        // one.
        val executor = DalnoBexHelper(factory).value as ThreadPoolExecutor
        assertEquals(listOf(0, Int.MAX_VALUE), listOf(executor.corePoolSize, executor.maximumPoolSize))
        assertEquals(60L, executor.getKeepAliveTime(TimeUnit.SECONDS))
        assertTrue(executor.queue is SynchronousQueue)
        assertSame(factory, executor.threadFactory)
        // The two numbers become the t5.l_2 pool's maxIdle (5) and keepAlive (300000).
        val pool = DalnoBexHelper(5, 300_000L).value as t5.l_2
        assertEquals(5 to 300_000L, pool.maxIdle to pool.keepAlive)
    }
}

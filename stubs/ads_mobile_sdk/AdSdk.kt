// Stand-in for the ad SDK's internals (banner and interstitial). There is no ad server: every load
// ends in "no fill" reported to the app's callback; only a test may set ga0.fill to fill an
// interstitial. Loads run at once in the calling thread.
package ads_mobile_sdk

import android.app.Activity
import android.content.Context
import b.fh
import e3.b_2
import e3.e
import f3.h
import java.util.function.Supplier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Holds the one SDK component. */
object ut0 {
    @JvmField
    val c: Lazy<ga0> = lazy { ga0() }
}

/** The SDK component: itself (c), a provider of its loader (e2) and of its scope (s). */
class ga0 : fh {
    /** The application that start-up initialized the SDK with, on its own thread. */
    @Volatile
    @JvmField
    var context: Context? = null

    /** Only a test sets it: then an interstitial load fills. */
    @JvmField
    var fill = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @JvmField
    val c: ga0 = this

    @JvmField
    val s = Supplier<CoroutineScope> { scope }

    @JvmField
    val e2 = Supplier { rb1(scope) }

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}

/** Runs load blocks in the SDK's scope. */
class rb1(private val scope: CoroutineScope) {
    fun a(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }
}

enum class er2 { BANNER, INTERSTITIAL }

/** Told why a load failed. */
fun interface AdFailureListener {
    fun onAdFailed(error: String)
}

/** Told of a loaded interstitial, or why none loaded. */
interface InterstitialListener : AdFailureListener {
    fun onAdLoaded(ad: md1)
}

/** A banner load; j provides its Job, which ends when the load has reported. */
class fc0(sdk: ga0, params: e, format: er2, a: Boolean, b: Boolean, c: e) {
    private val job = Job()

    @JvmField
    val j = Supplier<CompletableJob> { job }
}

/** The banner load block: reports no fill to the listener unless the load was cancelled. */
class al(private val request: fc0, private val listener: n7, a: Boolean, b: Any?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val job = request.j.get()
        if (job.isActive) {
            listener.failed("No fill")
        }
        job.complete()
        return Unit
    }
}

/** The banner load listener: a failure goes to the app's callback. */
class n7(private val callback: AdFailureListener, view: b_2) {
    fun failed(error: String) = callback.onAdFailed(error)
}

/** The block that cancels an earlier load's job. */
class o7(private val job: Job, b: Any?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        job.cancel()
        return Unit
    }
}

/** An interstitial load; i provides what its block works with. */
class lc0(sdk: ga0, request: h, a: h, format: er2, b: Boolean, c: Boolean) {
    private val ad = sl2(sdk)

    @JvmField
    val i = Supplier { ad }
}

class sl2(@JvmField val sdk: ga0)

/** The interstitial load block: a loaded ad when a test set fill, else no fill. */
class hd1(private val ad: sl2, private val callback: InterstitialListener, b: Any?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (ad.sdk.fill) callback.onAdLoaded(md1()) else callback.onAdFailed("No fill")
        return Unit
    }
}

/** A loaded interstitial; shown counts its showings. */
class md1 {
    @JvmField
    var shown = 0

    fun show(activity: Activity) {
        shown++
    }
}

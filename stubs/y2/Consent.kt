// Stand-in for the consent SDK's internals. There is no consent server: updating the consent
// information only records whether a form is available (it is, unless a test sets formAvailable
// to false), and a loaded form shows as a plain dialog. The work runs at once in the calling thread.
package y2

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.dalnobex.DalnoBexHelper
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

fun interface p0_2 {
    fun b(): Any?
}

/** A provider. */
fun interface o0_2 : p0_2

/** Wraps a provider so that b() makes its value once. */
class n0_2 private constructor(private var provider: o0_2?) {
    private var value: Any? = null

    @Synchronized
    fun b(): Any? {
        provider?.let {
            value = it.b()
            provider = null
        }
        return value
    }

    companion object {
        @JvmStatic
        fun a(provider: o0_2) = n0_2(provider)
    }
}

/** The main-thread Handler (a) and the executor of the consent work (b). */
object a0_2 {
    @JvmField
    val a = Handler(Looper.getMainLooper())

    @JvmField
    val b = Executor { it.run() }
}

object b0_2 {
    @JvmStatic
    fun c(value: Any?) {
        value ?: throw NullPointerException()
    }
}

/**
 * The component, one for each application: b holds the application, c provides the main Handler,
 * d the store, e the form loader, f the executor, g the consent information; h the settings.
 */
class c_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null

    companion object {
        private var component: c_2? = null

        @JvmStatic
        @Synchronized
        fun a(context: Context): c_2 {
            val application = context.applicationContext as Application
            component?.let { if ((it.b as DalnoBexHelper).value === application) return it }
            return c_2().apply {
                b = DalnoBexHelper(0, application)
                c = n0_2.a { a0_2.a }
                d = n0_2.a { application.getSharedPreferences("consent", 0) }
                e = n0_2.a(DalnoBexHelper(12, b_2(this)))
                f = n0_2.a { a0_2.b }
                g = n0_2.a { s0_2(c_2().also { it.c = a0_2.b }) }
                h = f_2()
                component = this
            }
        }
    }
}

/** The form's component: a is the component. */
class b_2(@JvmField val a: c_2) {
    fun b(): b_2 = this
}

/** The form loader: b holds the form once the consent information says one is available. */
class l_2(@JvmField val a: b_2) {
    @JvmField
    val b = AtomicReference<m_2?>()
}

/** A form that the consent information says is available. */
class m_2

/** Holds the application. */
class q_2(@JvmField val a: Application)

/** The consent settings. */
class f_2

/** A consent error with its code; a() gives it as the error that callbacks are handed. */
class r0_2(message: String, @JvmField val code: Int) : Exception(message) {
    fun a(): r0_2 = this
}

/** The consent information: b holds the executor (c) that updates it; d guards e. */
class s0_2(@JvmField val b: c_2) {
    @JvmField
    val d = Any()

    @JvmField
    var e = false

    /** Only a test sets it to false: then no form is available. */
    @JvmField
    var formAvailable = true
}

fun interface InfoUpdateListener {
    fun onInfoUpdated()
}

fun interface FormLoadListener {
    fun onFormLoaded(form: k_2)
}

fun interface FailureListener {
    fun onFailure(error: r0_2)
}

/** Updates the consent information, then calls the app back on the main thread. */
class x0_2(
    holder: c_2, private val activity: Activity, params: j2.j_2,
    private val success: InfoUpdateListener, failure: FailureListener
) : Runnable {
    override fun run() {
        val component = c_2.a(activity)
        val information = (component.g as n0_2).b() as s0_2
        val loader = (component.e as n0_2).b() as l_2
        loader.b.set(if (information.formAvailable) m_2() else null)
        a0_2.a.post { success.onInfoUpdated() }
    }
}

/** A loadable form: a() loads it and calls back on the main thread; show() shows its dialog. */
class k_2(private val handler: Handler, private val builder: (Activity) -> Dialog) {
    fun a(success: FormLoadListener, failure: FailureListener) {
        handler.post { success.onFormLoaded(this) }
    }

    fun show(activity: Activity) = builder(activity).show()
}

/** Builds the dialog of a form. */
fun formDialog(activity: Activity): Dialog =
    AlertDialog.Builder(activity).setMessage("Consent form (stand-in)").setPositiveButton(android.R.string.ok, null).create()

/*
 * Implements many unrelated single-method interfaces in one class, where the Int type fixed at
 * construction decides which methods make sense and value holds the object those methods cast and
 * use. The secondary constructors pair a type with its value: type 5 gets a cached thread pool,
 * type 10 gets a MutableStateFlow over an IntArray of counters, type 18 gets a factory, and type 1
 * gets an object built from a count and a duration. Each method casts value to the class it
 * expects, so calling a method on an instance of the wrong type ends in a ClassCastException. Only
 * b and construct look at type; every other method ignores it.
 */
package app.dalnobex

import android.app.Application
import android.os.IBinder
import android.os.Parcel
import android.util.Log

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper

import d3.e

import java.io.Closeable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

import l2.g_2

import m2.f_2

import q3.k_2

import r3.h

import s3.j_2

import y2.a0_2
import y2.b0_2
import y2.l_2
import y2.n0_2
import y2.o0_2
import y2.p0_2
import y2.q_2

/**
 * Shared implementation behind several callbacks; [type] selects the behaviour
 * and [value] holds the object that behaviour works on.
 */
class DalnoBexHelper(val type: Int, var value: Any?) :
    g_2,
    k_2,
    j_2,
    ProfileInstaller.DiagnosticsCallback,
    p3.b_2,
    o0_2,
    ObjectConstructor<Any?>,
    e1.b_2 {

    /**
     * The Byte marker only tells this overload apart from the others. Type 6 starts with an empty
     * LinkedHashSet and any other type starts with whatever h.a() returns. putAll later casts
     * value to h.
     */
    constructor(
        type: Int,
        marker: Byte
    ) : this(
        type,
        if (type == 6) LinkedHashSet<Any?>() else h.a()
    )

    constructor(factory: f1.c_2) : this(18, factory)

    constructor(count: Int, duration: Long) : this(1, t5.l_2(s5.d_2.h, count, duration))

    /**
     * The Char marker only tells this overload apart from the primary constructor, and value
     * starts as null.
     */
    constructor(marker: Char, type: Int) : this(type, null)

    /**
     * Type 5 gets a pool with no core threads and no thread limit. The SynchronousQueue hands each
     * task straight to a thread, so a new thread starts whenever none is idle, and idle threads
     * end after 60 seconds.
     */
    constructor(threadFactory: q5.a_2) : this(
        5,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    )

    /**
     * Type 10 holds one counter per index, all starting at zero. Both incrementCounts and collect
     * read this flow.
     */
    constructor(size: Int) : this(10, MutableStateFlow<Any?>(IntArray(size)))

    /**
     * Calls the stored Method with thrown as the receiver and suppressed as the argument. If that
     * reflective call fails, the closing exception is only logged at WARNING and nothing is
     * rethrown.
     */
    override fun a(closeable: Closeable?, thrown: Throwable?, suppressed: Throwable?) {
        // When both are the same object there is nothing to attach, so the method returns early.
        if (thrown === suppressed) {
            return
        }
        try {
            (value as Method).invoke(thrown, suppressed)
        } catch (e: Throwable) {
            s3.h.a.log(Level.WARNING, "Suppressing exception thrown when closing $closeable", suppressed)
        }
    }

    /**
     * Sends a one-way binder call holding the interface token and then a presence flag (0 for
     * none, 1 followed by the parcelled parameters). It uses transaction code 1 and then completes
     * the task with null without waiting for any reply.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        val parameters = value as m2.p_2?
        val gmsClient: f_2 = client as o2.d_2
        val service: w2.a_2 = gmsClient.service as o2.a_2
        val request = Parcel.obtain()
        request.writeInterfaceToken(service.c)
        if (parameters == null) request.writeInt(0)
        else {
            request.writeInt(1)
            parameters.writeToParcel(request, 0)
        }
        // The Parcel comes from a shared pool, and the finally block returns it even when transact
        // throws.
        try {
            // FLAG_ONEWAY returns without a reply, which is why the reply parcel argument is null.
            service.b.transact(1, request, null, IBinder.FLAG_ONEWAY)
        } finally {
            request.recycle()
        }
        (taskSource as e).a.f(null)
    }

    /**
     * Type 14 reads from the stored provider; if there is none, it calls
     * androidx.fragment.app.k_2.r() and yields null. Types 12 and 13 build a new object on every
     * call. Every other type returns value unchanged.
     */
    override fun b(): Any? =
        when (type) {
            14 -> {
                val provider: n0_2? = value as n0_2?
                if (provider != null) provider.b() else {
                    androidx.fragment.app.k_2.r()
                    null
                }
            }
            12 -> {
                b0_2.c(a0_2.b)
                l_2(value as y2.b_2)
            }
            13 -> {
                val application = (value as p0_2).b() as Application
                q_2(application)
            }
            else -> value
        }

    /**
     * The name argument is ignored, so every call wraps the same factory's C() result.
     */
    override fun c(name: String): e1.a_2 = z0.a_2((value as f1.c_2).C())

    /**
     * Replaces whatever the shared AtomicReference held with this instance, which may be null.
     */
    override fun d(instance: y2.k_2?) {
        (value as AtomicReference<Any?>).set(instance)
    }

    override fun e(splitter: q3.l_2?, sequence: CharSequence?): Iterator<String> =
        q3.g_2(this, splitter, sequence)

    /**
     * Type 16 creates instances with UnsafeAllocator; every other type calls the stored no-argument
     * constructor.
     */
    override fun construct(): Any? =
        when (type) {
            16 -> {
                val clazz = value as Class<*>
                try {
                    // The allocator skips every constructor, so fields keep their JVM default
                    // values.
                    UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = value as Constructor<*>
                var instance: Any? = null
                try {
                    // An exception thrown inside the constructor body arrives wrapped in
                    // InvocationTargetException, which is why that branch reports e.cause rather
                    // than e.
                    instance = constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    androidx.fragment.app.k_2.q(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    androidx.fragment.app.k_2.q(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
                instance
            }
        }

    /**
     * Logs the same message for every diagnostic and ignores both code and data.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    suspend fun collect(collector: FlowCollector<Any?>) {
        (value as MutableStateFlow<Any?>).collect(collector)
    }

    /**
     * Codes 6, 7 and 8 are logged at error level with data as the attached throwable, and all
     * other codes at debug level. Code 9 and unknown codes produce an empty message. Every code,
     * known or not, is then passed on to the receiver.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    /** Atomically adds one to every counter whose index is in [ids]. */
    fun incrementCounts(ids: Set<Int>) {
        // An empty set needs no update, so the flow is left untouched.
        if (!ids.isEmpty()) {
            val counts = value as MutableStateFlow<Any?>
            var current: Any?
            var next: IntArray
            // This is a retry loop: it builds a new array from the current snapshot and publishes
            // it only if the flow still holds that same snapshot, and otherwise retries on the
            // newer value. For example, counts [0,2,5] with ids {1,3} become [0,3,5], and index 3
            // is ignored because it is out of range.
            do {
                current = counts.value
                val previous = current as IntArray
                // A fresh array is needed because changing previous in place would alter a value
                // collectors already hold without any new emission.
                next = IntArray(previous.size)
                for (i in previous.indices) {
                    next[i] = if (ids.contains(i)) previous[i] + 1 else previous[i]
                }
                if (current == null) {
                    current = j5.b_2.b
                }
            } while (!counts.compareAndSet(current, next))
        }
    }

    /** Adds all [values] under [key], creating the collection on first use. */
    fun putAll(key: Any?, vararg values: Any?) {
        val iterable: Iterable<Any?> = Arrays.asList(*values)
        val map = value as h
        // A null key is rejected with a message that lists the values. For example, putAll(null,
        // 1, 2) throws "null key in entry: null=[1, 2]".
        if (key == null) {
            val builder = StringBuilder("null key in entry: null=")
            val iterator = iterable.iterator()
            val joined = StringBuilder("[")
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    joined.append(", ")
                }
                joined.append(iterator.next())
                first = false
            }
            val message = builder.append(joined.append(']').toString()).toString()
            throw NullPointerException(message)
        }
        val collection = map.get(key) as MutableCollection<Any?>?
        if (collection != null) {
            // For an existing collection, each element is passed to a.a_2.f with the key before it
            // is added.
            for (element in iterable) {
                a.a_2.f(key, element)
                collection.add(element)
            }
        } else {
            // A new collection is created only when there is at least one value, so a call with no
            // values adds no entry for the key.
            val iterator = iterable.iterator()
            if (iterator.hasNext()) {
                val newValues = r3.j_2.a()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    a.a_2.f(key, element)
                    newValues.add(element)
                }
                map.put(key, newValues)
            }
        }
    }

    /** Maps app set ID failures to readable errors or retries with the fallback client. */
    fun handleAppSetIdResult(task: d3.d_2): d3.d_2 {
        var result = task
        val client = value as v2.e
        // Only when c() returns false and the d flag is false is the task inspected; otherwise it
        // is returned as it is.
        if (!result.c() && !(result as d3.l_2).d) {
            val exception = result.a()
            // Exceptions of any other class are passed through unchanged.
            if (exception is k2.d_2) {
                val statusCode = exception.a.f
                // Status codes 43001, 43002, 43003 and 17 retry through the fallback client c.
                // Codes 43000 and 15 become new failed tasks with fixed messages. Any other code
                // returns the original task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        val error = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                        val failedTask = d3.l_2()
                        failedTask.e(error)
                        return failedTask
                    }
                    if (statusCode == 15) {
                        val error = Exception("The operation to get app set ID timed out. Please try again later.")
                        val failedTask = d3.l_2()
                        failedTask.e(error)
                        return failedTask
                    }
                } else {
                    result = (client.c as v2.e).a()
                }
            }
        }
        return result
    }

}

// Stand-in for a renamed library's state flow: an atomic holder whose values a collector is handed.
package i5

import kotlinx.coroutines.flow.MutableStateFlow
import w0.y_2

class c0_2(initial: Any?) {
    private val flow = MutableStateFlow(initial)

    fun b(): Any? = flow.value

    fun c(expect: Any?, update: Any?) = flow.compareAndSet(expect, update)

    suspend fun collect(collector: y_2) {
        flow.collect(collector)
    }
}

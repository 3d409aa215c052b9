// Stand-in for Play services' tasks: a task (d_2), one that is completed, failed or cancelled
// (l_2), and a task source (e).
package d3

interface d_2 {
    /** Whether it succeeded. */
    fun c(): Boolean

    /** Its exception, when it failed. */
    fun a(): Exception?
}

class l_2 : d_2 {
    /** Cancelled. */
    @JvmField
    var d = false

    @JvmField
    var result: Any? = null

    private var done = false
    private var exception: Exception? = null

    fun e(exception: Exception) {
        this.exception = exception
        done = true
    }

    fun f(result: Any?) {
        this.result = result
        done = true
    }

    override fun c() = done && !d && exception == null

    override fun a() = exception
}

class e {
    @JvmField
    val a = l_2()
}

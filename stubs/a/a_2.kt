// Stand-in for a renamed library's entry check.
package a

object a_2 {
    /** Throws NullPointerException when key or value is null. */
    @JvmStatic
    fun f(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}

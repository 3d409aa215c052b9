// Stand-in for the profile installer's diagnostics callback.
package v0

interface d_2 {
    fun g()

    fun i(code: Int, data: Any?)
}

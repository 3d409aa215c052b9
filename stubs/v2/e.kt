// Stand-in for Play services' app set ID client. There are no Play services here: every request
// fails with status 17 (API unavailable). c is the client to fall back on.
package v2

class e(@JvmField val c: Any?) {
    fun a(): d3.d_2 = d3.l_2().apply { e(k2.d_2(17)) }
}

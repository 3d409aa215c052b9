// Stand-in for Play services' API exception: a is the status that failed the call.
package k2

class d_2(code: Int) : Exception("Status $code") {
    @JvmField
    val a = Status(code)
}

/** f is the status code. */
class Status(@JvmField val f: Int)

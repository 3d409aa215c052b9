// Stand-in for a renamed library's marker for null.
package j5

object b_2 {
    @JvmField
    val b = Any()
}

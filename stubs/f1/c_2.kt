// Stand-in for a renamed library's open helper: C() opens its database.
package f1

fun interface c_2 {
    fun C(): Any?
}

// Stand-in for a renamed library's two-argument consumer.
package l2

fun interface g_2 {
    fun accept(client: Any?, taskSource: Any?)
}

// Stand-in for a renamed library's connection factory and connection.
package e1

fun interface b_2 {
    fun c(name: String): a_2
}

interface a_2

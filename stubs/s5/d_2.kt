// Stand-in for the HTTP client's task runner; h is the one that pools use.
package s5

class d_2 private constructor() {
    companion object {
        @JvmField
        val h = d_2()
    }
}

// Stand-in for a renamed library's splitter: its strategy, the splitter and the splitting iterator.
package q3

fun interface k_2 {
    fun e(splitter: l_2?, sequence: CharSequence?): Iterator<String>
}

/** Splits at separator. */
class l_2(@JvmField val separator: String)

/** The parts of sequence between the splitter's separators. */
class g_2(strategy: k_2, splitter: l_2?, sequence: CharSequence?) :
    Iterator<String> by (sequence ?: "").split(splitter!!.separator).iterator()

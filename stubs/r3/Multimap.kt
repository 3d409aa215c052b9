// Stand-in for a renamed library's multimap parts: its map (h) and its value collections (j_2).
package r3

class h : LinkedHashMap<Any?, Any?>() {
    companion object {
        @JvmStatic
        fun a() = h()
    }
}

object j_2 {
    @JvmStatic
    fun a(): MutableCollection<Any?> = ArrayList()
}

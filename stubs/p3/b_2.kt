// Stand-in for the consent SDK's form delegate.
package p3

fun interface b_2 {
    fun d(instance: y2.k_2?)
}

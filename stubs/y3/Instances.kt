// Stand-in for a renamed library's object construction: the instance maker interface, and u_2.a,
// which makes an instance of a class without calling a constructor (through sun.misc.Unsafe).
package y3

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

fun interface p_2 {
    fun f(): Any?
}

class u_2 private constructor(private val unsafe: Any, private val allocate: Method) {
    fun a(type: Class<*>): Any = try {
        allocate.invoke(unsafe, type)
    } catch (e: InvocationTargetException) {
        throw e.cause ?: e
    }

    companion object {
        @JvmField
        val a: u_2 = Class.forName("sun.misc.Unsafe").let {
            val field = it.getDeclaredField("theUnsafe")
            field.isAccessible = true
            u_2(field.get(null), it.getMethod("allocateInstance", Class::class.java))
        }
    }
}

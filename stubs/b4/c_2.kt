// Stand-in for a renamed library's reflection helper: b gives a constructor's readable name.
package b4

import java.lang.reflect.Constructor

object c_2 {
    /** Stands between the class and the parameters. */
    @JvmField
    val a = "#"

    @JvmStatic
    fun b(constructor: Constructor<*>) =
        constructor.declaringClass.name + a + constructor.parameterTypes.joinToString(",", "(", ")") { it.simpleName }
}

// Stand-in for a renamed library's connection over an open database (a).
package z0

class a_2(@JvmField val a: Any?) : e1.a_2

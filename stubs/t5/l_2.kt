// Stand-in for the HTTP client's connection pool: at most maxIdle idle connections, each kept
// keepAlive long.
package t5

class l_2(@JvmField val runner: s5.d_2, @JvmField val maxIdle: Int, @JvmField val keepAlive: Long)

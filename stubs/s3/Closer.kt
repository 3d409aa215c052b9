// Stand-in for a renamed library's closing helpers: the suppressor interface and its logger.
package s3

import java.io.Closeable
import java.util.logging.Logger

fun interface j_2 {
    fun a(closeable: Closeable?, thrown: Throwable?, suppressed: Throwable?)
}

object h {
    @JvmField
    val a: Logger = Logger.getLogger("s3")
}

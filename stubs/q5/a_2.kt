// Stand-in for the HTTP client's thread factory: threads with the given name.
package q5

import java.util.concurrent.ThreadFactory

class a_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, name)
}

// Stand-in for the work scheduler's network request controller, which watches the
// ConnectivityManager; m_2.a is its default timeout in ms.
package r1

import android.net.ConnectivityManager

object m_2 {
    @JvmField
    val a = 1000L
}

class f_2(connectivityManager: ConnectivityManager, @JvmField val timeout: Long = m_2.a) : s1.d_2(connectivityManager)

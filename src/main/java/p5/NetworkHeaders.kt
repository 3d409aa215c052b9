/*
 * Keeps one list a that serves two roles, depending on the constructor used. The trackers
 * constructor fills it with controller objects, while the no-argument constructor starts an empty
 * list of flat name/value pairs, with names at even indices and trimmed values at odd ones. In
 * pair mode, a(name, value) appends a pair, c(name) removes pairs by name, and b copies the list
 * into the String array that m_2 receives.
 */
package p5

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import java.util.ArrayList

class l_2 {
    @JvmField
    val a: ArrayList<Any?>

    constructor(trackers: t1.j_2) {
        // The network controller is only available from API 28 on.
        val controllers = (
            arrayOf<s1.d_2?>(
                s1.c_2(trackers.c as t1.e, 0),
                s1.c_2(trackers.f as t1.a_2), s1.c_2(trackers.e as t1.e, 4),
                s1.c_2(trackers.d as t1.e, 2),
                s1.c_2(trackers.d as t1.e, 3), s1.f_2(trackers.d as t1.e),
                s1.e(trackers.d as t1.e),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    r1.f_2((trackers.b as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                } else null
            )
        ).filterNotNull()
        this.a = controllers as ArrayList<Any?>
    }

    constructor() {
        a = ArrayList(20)
    }

    /**
     * toArray copies the list, so later changes to a do not reach the built m_2.
     */
    fun b(): m_2 = m_2(a.toArray(arrayOfNulls<String>(0)) as Array<String>)

    fun a(name: String, value: String) {
        a.add(name)
        a.add(value.trim())
    }

    /**
     * Removes every pair whose name matches, ignoring case.
     */
    fun c(name: String) {
        var i = 0
        while (i < a.size) {
            if (name.equals(
                    a[i] as String?,
                    ignoreCase = true
                )
            ) {
                a.removeAt(index = i)
                a.removeAt(index = i)
                // Steps back by two so the next +2 checks index i again, where the following pair
                // now sits. For example, [A,1,a,2,B,3] with c("a") leaves [B,3].
                i -= 2
            }
            i += 2
        }
    }

}

// Stand-in for the consent SDK's providers: type 4 makes the form builder, type 3 the loadable form.
package k

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import androidx.activity.result.c_2
import y2.k_2
import y2.n0_2
import y2.o0_2

class t_2(a: Any?, b: Any?, c: Any?, private val d: Any?, e: Any?, private val f: Any?, private val type: Int) : o0_2 {
    @Suppress("UNCHECKED_CAST")
    override fun b(): Any? =
        if (type == 4) {
            { activity: Activity -> y2.formDialog(activity) }
        } else {
            k_2((d as n0_2).b() as Handler, ((f as c_2).c as t_2).b() as (Activity) -> Dialog)
        }
}

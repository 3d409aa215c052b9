// Stand-in for Play services' binder proxy (a_2: b the binder, c the interface descriptor).
package w2

import android.os.IBinder
import android.os.IInterface

open class a_2(@JvmField val b: IBinder, @JvmField val c: String) : IInterface {
    override fun asBinder() = b
}

// Stand-in for Play services' client base (f_2, with its service) and request parameters (p_2).
package m2

import android.os.Parcel

open class f_2(@JvmField val service: Any?)

class p_2(@JvmField val a: String?) {
    fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(a)
}

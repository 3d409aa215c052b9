// Stand-in for Play services' app set ID client (d_2) and its service proxy (a_2).
package o2

import android.os.IBinder

class d_2(service: a_2) : m2.f_2(service)

class a_2(binder: IBinder) : w2.a_2(binder, "appset.IAppSetIdService")

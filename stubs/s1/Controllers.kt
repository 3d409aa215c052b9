// Stand-in for the work scheduler's constraint controllers, each over one tracker.
package s1

abstract class d_2(@JvmField val tracker: Any)

/** Checks the tracker's state of the given kind. */
class c_2(tracker: t1.e, @JvmField val kind: Int = -1) : d_2(tracker)

class f_2(tracker: t1.e) : d_2(tracker)

class e(tracker: t1.e) : d_2(tracker)

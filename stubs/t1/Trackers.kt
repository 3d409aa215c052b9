// Stand-in for the work scheduler's trackers of device state.
package t1

/** The trackers: b the Context, c to f the trackers. */
class j_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Any?)

/** A tracker of one state. */
open class e

/** The battery tracker. */
class a_2 : e()

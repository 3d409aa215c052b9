// Stand-in for the ad SDK's banner classes: the ad size, the banner view and the banner request.
package e3

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.Job

/** An ad size in dp. */
class a_2(@JvmField val width: Int, @JvmField val height: Int, type: Int, b: Any?)

/** The banner view; b is the Job of its running load. */
class b_2(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    View(context, attrs, defStyleAttr, defStyleRes) {
    @JvmField
    var b: Job? = null
}

/** A banner request. */
class e(
    adUnitId: String, keywords: Set<String>, categoryExclusions: Map<String, List<String>>, customTargeting: Bundle,
    promotionExtras: Set<String>, fluidSizes: Set<String>, labels: Map<String, List<String>>, adSize: a_2,
    sizes: List<a_2>, b: Boolean
)

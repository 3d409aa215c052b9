// Stand-in for the ad SDK's interstitial request.
package f3

import android.os.Bundle

class h(
    adUnitId: String, exclusions: Set<String>, contentFilters: Map<String, List<String>>, targeting: Bundle,
    rewardedExclusions: Set<String>, startupExclusions: Set<String>, transforms: Map<String, List<String>>
)

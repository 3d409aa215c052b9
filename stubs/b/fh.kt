// Stand-in for the ad SDK's component interface.
package b

interface fh

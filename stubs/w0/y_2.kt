// Stand-in for a renamed library's flow collector: the coroutines library's own.
package w0

typealias y_2 = kotlinx.coroutines.flow.FlowCollector<Any?>

// Stand-in for the HTTP client's built headers: a holds the names and values alternating.
package p5

class m_2(@JvmField val a: Array<String>)

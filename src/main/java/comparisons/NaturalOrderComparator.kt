/*
 * Singleton comparator using compareTo; reversing it yields the reverse-order singleton.
 */
package comparisons

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
    override fun reversed() = ReverseOrderComparator
}

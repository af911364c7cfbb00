/*
 * Singleton comparator with swapped compareTo operands; reversing it returns the natural-order
 * singleton.
 */
package comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)
    override fun reversed() = NaturalOrderComparator
}

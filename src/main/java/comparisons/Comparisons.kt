/*
 * Orders nullable comparable values with nulls placed first, and exposes the shared natural-order
 * comparator.
 */
package comparisons

fun <T : Comparable<T>> nullableCompare(a: T?, b: T?): Int = when {
    a === b -> 0
    a == null -> -1
    b == null -> 1
    else -> a.compareTo(b)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

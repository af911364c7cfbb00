/*
 * Folds Math.max or Math.min over the floats, so any NaN argument yields NaN.
 */
package comparisons

fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}

fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}

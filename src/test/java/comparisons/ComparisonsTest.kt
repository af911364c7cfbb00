/*
 * Checks the comparison helpers in one test: natural and reversed ordering of ints,
 * nullableCompare placing null before any value and treating two nulls as equal, and float maxOf
 * and minOf over three values.
 */
package comparisons

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComparisonsTest {
    @Test
    fun ordersNaturalReverseNullableAndFloats() {
        val natural = naturalOrder<Int>()
        assertEquals(listOf(1, 2, 3), listOf(3, 1, 2).sortedWith(natural))
        assertEquals(listOf(3, 2, 1), listOf(3, 1, 2).sortedWith(natural.reversed()))
        // Reversing twice returns the very same comparator instance, not just an equal one.
        assertSame(natural, natural.reversed().reversed())

        assertEquals(-1, nullableCompare(null, 1))
        assertEquals(1, nullableCompare(1, null))
        assertEquals(0, nullableCompare<Int>(null, null))
        assertTrue(nullableCompare(2, 1) > 0)

        assertEquals(3f, maxOf(1f, 3f, 2f))
        assertEquals(-1f, minOf(1f, -1f, 2f))
        // A NaN anywhere among the arguments makes maxOf return NaN.
        assertTrue(maxOf(1f, Float.NaN, 2f).isNaN())
    }
}

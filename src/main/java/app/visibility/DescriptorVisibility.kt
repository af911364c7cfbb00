/*
 * Picks the callable descriptor with the widest visibility, using Kotlin's internal descriptor
 * visibility comparison.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities

object DescriptorVisibility {
    /**
     * Returns the descriptor with the highest visibility. On equal or incomparable
     * visibilities the descriptor found first is kept.
     */
    @JvmStatic
    fun mostVisible(descriptors: Collection<CallableMemberDescriptor>): CallableMemberDescriptor {
        // On empty input this assertion fails if assertions are enabled; otherwise the !! below
        // throws.
        assert(descriptors.isNotEmpty())
        var mostVisibleDescriptor: CallableMemberDescriptor? = null

        for (descriptor in descriptors) {
            val current = mostVisibleDescriptor
            if (current != null) {
                val result = DescriptorVisibilities.compare(current.visibility, descriptor.visibility)
                // A null result means the two are incomparable. Only a strictly negative result,
                // meaning the new descriptor is more visible, replaces the current one.
                if (result == null || result >= 0) {
                    continue
                }
            }
            mostVisibleDescriptor = descriptor
        }

        return mostVisibleDescriptor!!
    }
}

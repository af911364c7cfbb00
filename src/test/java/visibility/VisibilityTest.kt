/*
 * Checks the project's PackageVisibility and ProtectedAndPackageVisibility against the
 * visibilities in Kotlin reflection, and checks which member DescriptorVisibility.mostVisible
 * picks. compareTo answers 1 when the left side is more visible, -1 when it is less visible, 0 for
 * itself, and null where the two cannot be ordered.
 */
package visibility

import app.visibility.DescriptorVisibility
import java.lang.reflect.Proxy
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class VisibilityTest {
    @Test
    fun packageVisibilitiesCompareAsWritten() {
        assertEquals(0, PackageVisibility.compareTo(PackageVisibility))
        assertEquals(1, PackageVisibility.compareTo(Visibilities.Private.INSTANCE))
        assertEquals(-1, PackageVisibility.compareTo(Visibilities.Internal.INSTANCE))
        assertEquals(0, ProtectedAndPackageVisibility.compareTo(ProtectedAndPackageVisibility))
        // Internal and protected-and-package cannot be ordered either way, so the answer is null
        // rather than 0.
        assertNull(ProtectedAndPackageVisibility.compareTo(Visibilities.Internal.INSTANCE))
        assertEquals(1, ProtectedAndPackageVisibility.compareTo(Visibilities.Private.INSTANCE))
        assertEquals(-1, ProtectedAndPackageVisibility.compareTo(Visibilities.Public.INSTANCE))
        assertSame(Visibilities.Protected.INSTANCE, ProtectedAndPackageVisibility.normalize())
    }

    @Test
    fun mostVisibleKeepsTheFirstOfTheMostVisible() {
        // The proxy answers every method call with the given visibility, so whichever method
        // mostVisible reads returns that visibility.
        fun member(visibility: Any) = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(CallableMemberDescriptor::class.java)
        ) { _, _, _ -> visibility } as CallableMemberDescriptor
        val public = member(DescriptorVisibilities.PUBLIC)
        val members = listOf(
            member(DescriptorVisibilities.PRIVATE), member(DescriptorVisibilities.PROTECTED),
            public, member(DescriptorVisibilities.PUBLIC), member(DescriptorVisibilities.INTERNAL)
        )
        // Two members are PUBLIC. assertSame passes only if the earlier one is returned, so ties
        // keep list order.
        assertSame(public, DescriptorVisibility.mostVisible(members))
    }
}

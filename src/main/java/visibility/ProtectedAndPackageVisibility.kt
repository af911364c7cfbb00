package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as l0
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as m0_2

public object ProtectedAndPackageVisibility : m0_2("protected_and_package", true) {
    override fun compareTo(visibility: m0_2): Int? = when {
        this == visibility -> 0
        // Checked before isPrivate, so l0.Internal always yields null.
        visibility === l0.Internal.INSTANCE -> null
        l0.INSTANCE.isPrivate(visibility) -> 1
        else -> -1
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): m0_2 = l0.Protected.INSTANCE

}

package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

public object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    /**
     * Gives 0 when the argument equals this object, null for Internal, 1 when isPrivate accepts
     * the argument, and -1 otherwise.
     */
    override fun compareTo(visibility: Visibility): Int? = when {
        this == visibility -> 0
        // Checked before isPrivate, so Visibilities.Internal always yields null.
        visibility === Visibilities.Internal.INSTANCE -> null
        Visibilities.INSTANCE.isPrivate(visibility) -> 1
        else -> -1
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

}

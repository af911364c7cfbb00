package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as l0
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as m0_2

public object PackageVisibility : m0_2("package", false) {
    /**
     * Gives 0 for this same object, 1 when l0.INSTANCE.isPrivate accepts the argument, otherwise -1.
     */
    override fun compareTo(visibility: m0_2): Int? = when {
        this === visibility -> 0
        l0.INSTANCE.isPrivate(visibility) -> 1
        else -> -1
    }

    override fun getInternalDisplayName(): String {
        return "public/*package*/"
    }

    override fun normalize(): m0_2 = l0.Protected.INSTANCE
}

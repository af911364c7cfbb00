package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.l0
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2

public object ProtectedAndPackageVisibility : m0_2("protected_and_package", true) {
    override fun a(visibility: m0_2): Int? = when {
        this == visibility -> 0
        // Checked before l0.a.b, so l0.b_2.c always yields null.
        visibility === l0.b_2.c -> null
        l0.a.b(visibility) -> 1
        else -> -1
    }

    override fun b(): String = "protected/*protected and package*/"

    override fun d(): m0_2 = l0.g_2.c

}

package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.l0
import kotlin.reflect.jvm.internal.impl.descriptors.m0_2

public object PackageVisibility : m0_2("package", false) {
    /**
     * Gives 0 for this same object, 1 when l0.a.b accepts the argument, otherwise -1.
     */
    override fun a(visibility: m0_2): Int? = when {
        this === visibility -> 0
        l0.a.b(visibility) -> 1
        else -> -1
    }

    override fun b(): String {
        return "public/*package*/"
    }

    override fun d(): m0_2 = l0.g_2.c
}

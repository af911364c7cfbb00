/*
 * Inflates a view binding by reflection from the generic type arguments in an owner's class
 * hierarchy, so an owner extending Base<FooBinding> gets FooBinding without naming it.
 */
package utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtils {
    /**
     * Inflates the ViewBinding named as a type argument of [owner]'s class or one of its
     * superclasses, through that binding's static `inflate(LayoutInflater, ViewGroup, boolean)`.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> inflateBinding(
        owner: Any, inflater: LayoutInflater, container: ViewGroup? = null, attach: Boolean = false
    ): T {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            // Only each class's direct generic superclass is inspected; a superclass without type
            // arguments yields an empty list.
            val args = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments.orEmpty()
            // A type variable such as T is not a Class, so it is skipped and the search moves up
            // the hierarchy.
            val binding = args.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
            if (binding != null) {
                // The receiver is null because inflate is static.
                return (binding as Class<*>).getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, container, attach) as T
            }
            type = type.superclass
        }
        // Reached once the walk passes Object without finding a binding argument.
        throw IllegalStateException("no ViewBinding type argument on ${owner.javaClass.name}")
    }
}

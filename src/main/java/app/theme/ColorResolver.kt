package app.theme

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.ColorRes

/**
 * Resolves an integer color from a [TypedArray] attribute. A referenced color resource is
 * preferred; otherwise the attribute's color value is read, with [defaultColorRes] as fallback.
 */
object ColorResolver {
    @JvmStatic
    fun resolveColor(context: Context, array: TypedArray, index: Int, @ColorRes defaultColorRes: Int): Int {
        return try {
            if (array.hasValue(index)) {
                val resId = array.getResourceId(index, 0)
                // A literal color has no resource id, so zero means reading it with getColor
                // below.
                if (resId != 0) {
                    return context.getColor(resId)
                }
            }
            array.getColor(index, context.getColor(defaultColorRes))
        } catch (e: Exception) {
            // Any lookup failure, such as a missing resource, yields the default color.
            context.getColor(defaultColorRes)
        }
    }
}

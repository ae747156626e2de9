package page

import android.util.SparseArray
import android.view.View

/**
 * What a screen shows: a data-binding layout with its variables, or a ready root view.
 */
class PageConfig(val layoutId: Int = 0, val rootLayout: View? = null) {
    val variables = SparseArray<Any>()

    fun addVariable(variableId: Int, value: Any): PageConfig {
        variables.put(variableId, value)
        return this
    }
}

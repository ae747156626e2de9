/*
 * Immutable set of three list-screen switches, made only through builder(): each Builder setter
 * returns that Builder for chaining, and build() copies its current values. A switch never set
 * stays true.
 */
package list

/**
 * Switches of a list screen, set through builder().
 */
class ListConfig private constructor(
    val enableLoadMore: Boolean,
    val enableRefresh: Boolean,
    val enableEmptyView: Boolean
) {
    class Builder {
        private var enableLoadMore = true
        private var enableRefresh = true
        private var enableEmptyView = true

        fun setEnableLoadMore(enable: Boolean) = apply { enableLoadMore = enable }

        fun setEnableRefresh(enable: Boolean) = apply { enableRefresh = enable }

        fun setEnableEmptyView(enable: Boolean) = apply { enableEmptyView = enable }

        fun build() = ListConfig(enableLoadMore, enableRefresh, enableEmptyView)
    }

    companion object {
        fun builder() = Builder()
    }
}

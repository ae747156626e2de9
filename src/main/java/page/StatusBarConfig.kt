package page

class StatusBarConfig {
    var barMode: StatusBarMode? = null
        private set

    fun setMode(mode: StatusBarMode) {
        barMode = mode
    }

    enum class StatusBarMode {
        /** The status bar is hidden. */
        FULLSCREEN
    }
}

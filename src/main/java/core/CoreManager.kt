package core

/** The account module's UI settings. */
class CoreManager private constructor() {
    private val uiConfig = UiConfig()

    fun getUiConfig() = uiConfig

    class UiConfig {
        /** A product card's subtitle on a highlighted background. */
        fun isHighlightSubTitle() = false
    }

    companion object {
        private val instance = CoreManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

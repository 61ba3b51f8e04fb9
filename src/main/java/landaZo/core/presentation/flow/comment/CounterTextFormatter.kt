package landaZo.core.presentation.flow.comment

/**
 * Returns "currentLength/maxLength" when a max length is configured, otherwise null.
 */
internal object CounterTextFormatter : (Int?, String?) -> String? {
    /**
     * Null text counts as zero; for example, max 280 with no text gives "0/280".
     */
    override fun invoke(
        maxCount: Int?,
        currentText: String?,
    ): String? = if (maxCount != null) "${currentText?.length ?: 0}/$maxCount" else null
}

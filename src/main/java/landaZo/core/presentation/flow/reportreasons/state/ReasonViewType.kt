package landaZo.core.presentation.flow.reportreasons.state

/**
 * How a reason row looks: its title only (appeal reasons) or title and description (report reasons).
 */
internal enum class ReasonViewType {
    Title,
    TitleWithDescription
}

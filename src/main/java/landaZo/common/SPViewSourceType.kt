/*
 * Tells which SDK screen a view-action callback came from.
 */
package landaZo.common

enum class SPViewSourceType {
    CONVERSATION, CREATE_COMMENT, REPORT_REASONS, COMMENT_THREAD
}

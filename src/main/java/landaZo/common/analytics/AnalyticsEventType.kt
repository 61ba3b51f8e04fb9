/*
 * Lists the analytics events, each with the camelCase name that the server receives as value.
 * Renaming a constant leaves the name sent to the server unchanged, but editing a value changes
 * what the server records.
 */
package landaZo.common.analytics

/**
 * Analytics events; [value] is the name sent to the analytics server.
 */
enum class AnalyticsEventType(val value: String) {
    /**
     * The first three events cover the app's lifecycle: initialized, opened and closed.
     */
    APP_INITIALIZED("appInit"),
    APP_OPENED("appOpened"),
    APP_CLOSED("appClosed"),
    READING("reading"),
    LOADED("loaded"),
    VIEWED("viewed"),
    MAIN_VIEWED("mainViewed"),
    CREATE_MESSAGE_CLICKED("createMessageClicked"),
    CREATE_MESSAGE_SUCCESSFULLY("createMessageSuccessfully"),
    COMMENT_POST_CLICKED("commentPostClicked"),
    COMMENT_EDITED("commentEdited"),
    COMMENT_SHARE_CLICKED("commentShareClicked"),
    COMMENT_REPORT_CLICKED("commentReportClicked"),
    COMMENT_MUTE_CLICKED("commentMuteClicked"),
    COMMENT_DELETE_CLICKED("commentDeleteClicked"),
    /**
     * Rank events come in four kinds, an up vote and a down vote, each with its own undo, and each
     * kind has a distinct server name.
     */
    COMMENT_RANK_UP_BUTTON_CLICKED("commentRankUpButtonClicked"),
    COMMENT_RANK_DOWN_BUTTON_CLICKED("commentRankDownButtonClicked"),
    COMMENT_RANK_UP_UNDO_BUTTON_CLICKED("commentRankUpUndoButtonClicked"),
    COMMENT_RANK_DOWN_UNDO_BUTTON_CLICKED("commentRankDownUndoButtonClicked"),
    LOAD_MORE_REPLIES_CLICKED("loadMoreRepliesClicked"),
    HIDE_MORE_REPLIES_CLICKED("hideMoreRepliesClicked"),
    SORT_BY_OPENED("sortByOpened"),
    SORT_BY_CLICKED("sortByClicked"),
    MESSAGE_CONTEXT_MENU_CLICKED("messageContextMenuClicked"),
    MESSAGE_CONTEXT_MENU_CLOSED("messageContextMenuClosed"),
    USER_PROFILE_CLICKED("userProfileClicked"),
    MY_PROFILE_CLICKED("myProfileClicked"),
    LOGIN_CLICKED("loginClicked"),
    FULL_CONVERSATION_AD_CLOSE_CLICKED("fullConversationAdCloseClicked"),
    BACK_PRESSED("backPressed")
}

package landaZo.common.customui

/**
 * Each constant is passed as viewType to CustomUIDelegate.customizeView to say which view is being
 * customized. Adding a constant makes every exhaustive when expression over this type fail to
 * compile until the new case is handled.
 */
enum class CustomizableViewType {

    /**
     * Customize the login prompt text
     */
    LOGIN_PROMPT_TEXT_VIEW,

    /**
     * Customize the "Share Your Opinion" button location
     */
    SAY_CONTROL_IN_PRE_CONVERSATION_TEXT_VIEW,

    /**
     * Customize the "Share Your Opinion" button inside the conversation filters bar
     */
    SAY_CONTROL_IN_CONVERSATION_TEXT_VIEW,

    /**
     * Customize the conversation footer view
     */
    CONVERSATION_FOOTER_VIEW,

    /**
     * Customize the pre-conversation question text
     */
    COMMUNITY_QUESTION_TEXT_VIEW,

    /**
     * Customize the navigation title text
     */
    NAVIGATION_TITLE_TEXT_VIEW,

    /**
     * Customize the navigation back image
     */
    NAVIGATION_BACK_IMAGE_VIEW,

    /**
     * Customize the navigation toolbar
     */
    NAVIGATION_TOOLBAR_VIEW,

    /**
     * Customize the community guidelines text
     */
    COMMUNITY_GUIDELINES_TEXT_VIEW,

    /**
     * Customize the Show Comments button
     */
    SHOW_COMMENTS_BUTTON,

    /**
     * Customize the pre-conversation header title text
     */
    PRE_CONVERSATION_HEADER_TEXT_VIEW,

    /**
     * Customize the pre-conversation header counter text
     */
    PRE_CONVERSATION_HEADER_COUNTER_TEXT_VIEW,

    /**
     * Customize the comment creation action button
     */
    COMMENT_CREATION_ACTION_BUTTON,

    /**
     * Customize the comment creation action image button
     */
    COMMENT_CREATION_ACTION_IMAGE_BUTTON,

    /**
     * Customize the Conversation Read-Only message
     */
    READ_ONLY_TEXT_VIEW,

    /**
     * Customize the Empty-State Read-Only message
     */
    EMPTY_STATE_READ_ONLY_TEXT_VIEW,
}

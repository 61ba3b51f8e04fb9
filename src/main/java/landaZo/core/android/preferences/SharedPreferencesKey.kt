package landaZo.core.android.preferences

/**
 * The SDK's preference entries. Values of [isEncrypted] keys are kept encrypted: their strings by
 * [SharedPreferencesCrypto] in the plain file, or the whole entry in the encrypted file.
 */
enum class SharedPreferencesKey(val keyName: String, val isEncrypted: Boolean) {
    AUTH_TOKEN("auth_token", true),
    OPENWEB_TOKEN("sso_token", true),
    SPOT_ID("spot_id", false),
    USER_ID("user_id", true),
    IS_USER_REGISTERED("is_user_registered", false),
    UNIQUE_PAGE_VIEW_ID("unique_page_view_id", false),
    USE_WHITE_NAVIGATION_COLOR("use_white_navigation_color", false),
    START_CONVERSATION_READING_TIME("start_conversation_reading_time", false),
    CONVERSATION_READING_TIME("conversation_reading_time", false),
    GUID("guid", false),
    REPORTED_COMMENTS("reported_comments", false),
    CASHED_COMMENT_CONTENT("cashed_comment_content", true),
    NICKNAME("nickname", true),
    CONFIG("config", false),
    AD_CONFIG("ad_config", false),
    AB_TEST_GROUPS("ab_test_groups", false),
    AB_TEST_VERSIONS("ab_test_versions", false),
    CONFIG_LANGUAGE("config_language", false),
    ENVIRONMENT_TYPE("environment_type", false)
}

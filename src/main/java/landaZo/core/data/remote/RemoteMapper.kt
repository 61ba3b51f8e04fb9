package landaZo.core.data.remote

import com.google.gson.annotations.SerializedName
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.StartSSOResponse
import landaZo.core.data.remote.model.CommentRemote
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.CursorRemote
import landaZo.core.data.remote.model.PostItemRemote
import landaZo.core.data.remote.model.ProfileRemote
import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.config.ConversationConfigRemote
import landaZo.core.data.remote.model.config.ConversationFilterTabMetadataRemote
import landaZo.core.data.remote.model.config.InitRemote
import landaZo.core.data.remote.model.config.MobileSdkRemote
import landaZo.core.data.remote.model.config.SharedConfigRemote
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.data.remote.model.responses.RealtimeResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.appenum.FilterTabType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelsConfig
import landaZo.core.domain.model.CommunityGuidelinesTitle
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.Cursor
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.OnlineViewingUsers
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostComment
import landaZo.core.domain.model.PostReply
import landaZo.core.domain.model.PostType
import landaZo.core.domain.model.Profile
import landaZo.core.domain.model.Rank
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.SsoData
import landaZo.core.domain.model.User
import landaZo.core.domain.model.UserMention
import landaZo.core.domain.model.config.AbTestVersions
import landaZo.core.domain.model.config.AdsWebViewConfig
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.ConversationConfig
import landaZo.core.domain.model.config.Init
import landaZo.core.domain.model.config.MobileSdk
import landaZo.core.domain.model.config.ModerationConfig
import landaZo.core.domain.model.config.PubmaticConfig
import landaZo.core.domain.model.config.RealtimeConfig
import landaZo.core.domain.model.config.ReportReasonsOptions
import landaZo.core.domain.model.config.SharedConfig

/**
 * Turns what the server sends into the SDK's domain models.
 */
internal object RemoteMapper {

    /**
     * SsoData is built from the remote isSubscriber flag alone; every other field is copied one to
     * one.
     */
    object UserMapper {
        fun toDomain(userRemote: UserRemote): User = with(userRemote) {
            User(
                id = id,
                userName = userName,
                displayName = displayName,
                imageId = imageId,
                registered = registered,
                online = online,
                isMuted = isMuted,
                isAdmin = isAdmin,
                isModerator = isModerator,
                isCommunityModerator = isCommunityModerator,
                isJournalist = isJournalist,
                isStaff = isStaff,
                ssoData = SsoData(isSubscriber),
                ssoPrimaryKey = ssoPrimaryKey
            )
        }
    }

    /**
     * Both SSO steps keep only part of the remote answer; completion reduces the user to its id.
     */
    object AuthMapper {
        fun codeAToDomain(startSSORemote: StartSSORemote): StartSSOResponse =
            StartSSOResponse(codeA = startSSORemote.codeA)

        /**
         * completeSSORemote.user is dereferenced directly, so the response is expected to include
         * a user.
         */
        fun codeBToDomain(completeSSORemote: CompleteSSORemote): CompleteSSOResponse =
            CompleteSSOResponse(success = completeSSORemote.success, userId = completeSSORemote.user.id)
    }

    object ConfigMapper {
        /**
         * Every section is optional: a section absent from the response maps to a null field of
         * Config, not to defaults.
         */
        fun toDomain(configRemote: ConfigRemote): Config = with(configRemote) {
            // startTimeoutMilliseconds is widened to Long. AbTestVersions gets a set, so duplicate
            // versions collapse and a missing list becomes an empty set.
            Config(
                init = init?.toDomain(),
                conversationConfig = conversation?.toDomain(),
                realtimeConfig = realtime?.let { RealtimeConfig(it.startTimeoutMilliseconds.toLong()) },
                mobileSdk = mobileSdk?.toDomain(),
                moderation = moderation?.let { ModerationConfig(it.blockReportByRegistered) },
                abTestVersions = abTestVersions?.let { AbTestVersions(it.versions.orEmpty().toSet()) },
                shared = shared?.toDomain()
            )
        }

        /**
         * connectNetworks keeps only the names for which LandaZoConnect.fromName returns a value.
         * A null list stays null rather than becoming empty.
         */
        private fun InitRemote.toDomain() = Init(
            id = id,
            name = name,
            brandColor = brandColor,
            mainLanguage = mainLanguage,
            monetized = monetized,
            policyForceRegister = policyForceRegister,
            policyAllowGuestsToLike = policyAllowGuestsToLike,
            sortBy = sortBy,
            websiteUrl = websiteUrl,
            connectNetworks = connectNetworks?.mapNotNull { LandaZoConnect.fromName(it) },
            ssoEnabled = ssoEnabled,
            giphyLevel = giphyLevel
        )

        /**
         * Only the html of the community guidelines title is kept. Translation overrides keep
         * their outer keys, while each inner map goes through toOverrides.
         */
        private fun ConversationConfigRemote.toDomain() = ConversationConfig(
            notifyTypingIntervalSec = notifyTypingIntervalSec,
            communityGuidelinesEnabled = communityGuidelinesEnabled,
            communityGuidelinesTitle = communityGuidelinesTitle?.html?.let { CommunityGuidelinesTitle(it) },
            disableImageUploadButton = disableImageUploadButton,
            translationTextOverrides = translationTextOverrides?.mapValues { (_, texts) -> texts.toOverrides() },
            disableVoteDown = disableVoteDown,
            disableVoteUp = disableVoteUp,
            enableTabs = enableTabs,
            subscriberBadge = subscriberBadge,
            disableOnlineDotIndicator = disableOnlineDotIndicator,
            disableShareComment = disableShareComment,
            showCommentEditOption = showCommentEditOption,
            statusFetchRetryCount = statusFetchRetryCount,
            statusFetchIntervalInMs = statusFetchIntervalInMs,
            isAppealEnabled = isAppealEnabled
        )

        /**
         * Keys are the overrides' JSON names ("user_badges.admin"); unknown keys are dropped.
         */
        private fun Map<String, Any>.toOverrides(): Map<TranslationTextOverrides, String> =
            entries.mapNotNull { (key, value) ->
                TranslationTextOverrides.values()
                    .firstOrNull { override -> override.jsonName() == key }
                    ?.let { it to value.toString() }
            }.toMap()

        private fun TranslationTextOverrides.jsonName(): String =
            TranslationTextOverrides::class.java.getField(name).getAnnotation(SerializedName::class.java)?.value ?: name

        /**
         * pubmaticConfig is copied into a new PubmaticConfig on every mapping, while
         * adsWebViewConfig stays null when absent.
         */
        private fun MobileSdkRemote.toDomain() = MobileSdk(
            isEnabled = isEnabled,
            locale = locale,
            isRealTimeEnabled = isRealTimeEnabled,
            isBlitzEnabled = isBlitzEnabled,
            isTypingEnabled = isTypingEnabled,
            isProfileEnabled = isProfileEnabled,
            disableInterstitialOnLogin = disableInterstitialOnLogin,
            configValidationTimeSeconds = configValidationTimeSeconds,
            openWebWebsiteUrl = openWebWebsiteUrl,
            openWebPrivacyUrl = openWebPrivacyUrl,
            openWebTermsUrl = openWebTermsUrl,
            adsWebViewConfig = adsWebViewConfig?.let {
                // The four web-view values are passed by position, so their order must match the
                // AdsWebViewConfig constructor.
                AdsWebViewConfig(it.adsWebViewA, it.adsWebViewB, it.adsWebViewC, it.adsWebViewD)
            },
            isSocialLoginEnabled = isSocialLoginEnabled,
            isWebAdsEnabled = isWebAdsEnabled,
            isPostGifEnabled = isPostGifEnabled,
            isInterstitialEnabled = isInterstitialEnabled,
            isPreConversationBannerEnabled = isPreConversationBannerEnabled,
            appPlayStoreUrl = appPlayStoreUrl,
            pubmaticConfig = PubmaticConfig(pubmaticConfig.pubId, pubmaticConfig.adUnitId, pubmaticConfig.profileId),
            disableAdsForSubscribers = disableAdsForSubscribers,
            shouldShowCommentCounter = shouldShowCommentCounter,
            commentCounterCharactersLimit = commentCounterCharactersLimit,
            reportReasonsSupport = reportReasonsSupport,
            shouldShowReportReasonsCounter = shouldShowReportReasonsCounter,
            reportReasonsCounterMaxLength = reportReasonsCounterMaxLength
        )

        /**
         * Missing label details get neutral defaults: no label configs, an empty guideline text,
         * and 0 for both selection limits. The keys of commentLabelsConfig are kept as they are.
         */
        private fun SharedConfigRemote.toDomain() = SharedConfig(
            commentLabelsEnabled = commentLabelsEnabled,
            commentLabelsConfig = commentLabelsConfig.mapValues { (_, labels) ->
                CommentLabelsConfig(
                    labelConfigs = labels.labelConfigs.orEmpty(),
                    guidelineText = labels.guidelineText.orEmpty(),
                    maxSelected = labels.maxSelected ?: 0,
                    minSelected = labels.minSelected ?: 0
                )
            },
            voteType = voteType,
            usePublisherUserProfile = usePublisherUserProfile,
            reportReasonsOptions = reportReasonsOptions?.let { options ->
                ReportReasonsOptions(options.reasons.map {
                    // Reasons keep the server's order; only the report type and the
                    // additional-info flag are carried over.
                    ReportReasonsOptions.ReportReason(it.reportType, it.requiredAdditionalInfo)
                })
            }
        )
    }

    object ContentMapper {
        /**
         * The type string is resolved by ContentType.getContentType; every other field is copied
         * unchanged.
         */
        fun toDomain(contentRemote: ContentRemote): Content = with(contentRemote) {
            Content(
                type = ContentType.getContentType(type),
                id = id,
                text = text,
                imageId = imageId,
                url = url,
                previewUrl = previewUrl,
                originalUrl = originalUrl,
                originalWidth = originalWidth,
                originalHeight = originalHeight,
                title = title,
                description = description,
                userId = userId
            )
        }
    }

    object CommentMapper {
        /**
         * The replies the server sent with the comment are mapped too; their ids become the
         * comment's repliesIds.
         */
        fun toDomain(commentRemote: CommentRemote): Comment = with(commentRemote) {
            // A null content list counts as empty, which yields no Content items and makes the
            // comment TEXT; a non-empty list lets CommentType.from choose the type.
            val contentList = content.orEmpty()
            Comment(
                content = contentList.map(ContentMapper::toDomain),
                deleted = deleted,
                depth = depth,
                edited = edited,
                hasNext = hasNext,
                id = id,
                offset = offset,
                parentId = parentId,
                rank = rank?.let { Rank(it.rankedByCurrentUser, it.ranksDown, it.ranksUp) },
                repliesIds = replies?.map { it.id }?.toMutableList() ?: mutableListOf(),
                repliesCount = repliesCount,
                totalRepliesCount = totalRepliesCount,
                rootComment = rootComment,
                status = CommentStatus.getCommentStatus(status),
                time = time,
                userId = userId,
                writtenAt = writtenAt,
                published = published,
                commentType = if (contentList.isEmpty()) CommentType.TEXT else CommentType.from(contentList),
                labels = additionalData?.labels,
                strictMode = strictMode
            )
        }

        /**
         * The comment followed by all its replies (and theirs), depth first.
         */
        fun toDomainTree(commentRemote: CommentRemote): List<Comment> =
            listOf(toDomain(commentRemote)) + commentRemote.replies.orEmpty().flatMap(::toDomainTree)
    }

    object ConversationMapper {
        /**
         * As a member extension, this can be called only with ConversationMapper in scope, for
         * example through an import or with(ConversationMapper).
         */
        fun ReadConversationResponse.toDomain(): Conversation {
            // Each top-level comment is flattened with its replies, depth first, so every comment
            // lands in commentsMapper while commentsIds keeps only the top level. For example, one
            // comment at depth 0 with one reply at depth 1 gives one id, two map entries and
            // maxDepth 1. The LinkedHashMap keeps that order, and a repeated id keeps the last
            // comment mapped under it.
            val comments = conversation.comments.flatMap(CommentMapper::toDomainTree)
            return Conversation(
                conversationId = conversation.conversationId,
                commentsIds = conversation.comments.map { it.id }.toMutableList(),
                commentsMapper = comments.associateByTo(LinkedHashMap()) { it.id },
                users = conversation.users.mapValuesTo(LinkedHashMap()) { UserMapper.toDomain(it.value) },
                messagesCount = conversation.messagesCount,
                extractData = extractData?.let { ExtractData(it.url, it.title, it.description, it.thumbnailUrl, it.service) },
                currentUser = user?.let(UserMapper::toDomain),
                hasNext = conversation.hasNext,
                offset = conversation.offset,
                readOnly = conversation.readOnly,
                sortBy = conversation.sortBy,
                maxDepth = comments.maxOfOrNull { it.depth } ?: 0
            )
        }
    }

    object RealtimeMapper {
        /**
         * Only this conversation's part of each topic is read, and the user's own new comments
         * are left out (they are in the cache already).
         */
        fun RealtimeResponse.toDomain(conversationId: String, myUserId: String): RealtimeData {
            // Each topic maps a conversation id to a list. Only the first entry of this
            // conversation's list is read, and a missing entry yields 0.
            val counts = data?.messagesCount?.get(conversationId)?.firstOrNull()
            // Own comments are filtered out before mapping, while the updated messages below are
            // mapped for every author.
            val newMessages = data?.newMessages?.get(conversationId).orEmpty()
                .filter { it.userId != myUserId }
                .map(CommentMapper::toDomain)
            return RealtimeData(
                commentsCount = counts?.commentsCount ?: 0,
                repliesCount = counts?.repliesCount ?: 0,
                typingCount = data?.typingCount?.get(conversationId)?.firstOrNull()?.count ?: 0,
                newMessages = newMessages,
                updatedMessagesList = data?.updatedMessages?.get(conversationId).orEmpty().map(CommentMapper::toDomain),
                onlineUsers = data?.onlineUsers?.get(conversationId).orEmpty().map {
                    // Online users are built with online forced to true; fields not listed take
                    // the defaults of User.
                    User(id = it.userId, userName = it.userName, displayName = it.displayName, imageId = it.imageId, registered = it.registered, online = true)
                },
                onlineViewingUsers = OnlineViewingUsers(data?.onlineViewingUsers?.get(conversationId)?.firstOrNull()?.count ?: 0),
                serverTime = timestamp,
                nextFetchTime = nextFetch
            )
        }
    }

    /**
     * The tab id is copied as id and also resolved by FilterTabType.fromValue into the tab type.
     */
    fun ConversationFilterTabMetadataRemote.toDomain(): Tab = Tab.ConversationFilter(
        id = id,
        label = label,
        count = count,
        type = FilterTabType.fromValue(id),
        sortOptions = sortOptions
    )

    /**
     * A missing id becomes an empty string, and online is copied as isOnline.
     */
    fun toDomain(userRemote: UserRemote): UserMention = UserMention(
        id = userRemote.id.orEmpty(),
        displayName = userRemote.displayName,
        userName = userRemote.userName,
        imageId = userRemote.imageId,
        isOnline = userRemote.online
    )

    object ProfileMapper {
        // When the remote user is missing, name and image become empty strings and registered and
        // online become false. The counts come from the profile itself.
        fun ProfileRemote.toDomain(): Profile = Profile(
            name = user?.displayName.orEmpty(),
            imageId = user?.imageId.orEmpty(),
            postsCount = postsCount,
            likesCount = likesCount,
            score = score,
            followed = followed,
            registered = user?.registered ?: false,
            `private` = `private`,
            online = user?.online ?: false
        )
    }

    object PostMapper {
        /**
         * Comments and replies become posts; other activity types are dropped (null).
         */
        fun PostItemRemote.toDomain(users: Map<String, UserRemote>): Post? {
            // The text comes from the first content item with non-null text, or is empty when
            // there is none or the comment is missing. For example, items with null text followed
            // by one with "hi" give "hi".
            val text = comment?.content.orEmpty().firstOrNull { it.text != null }?.text.orEmpty()
            // A missing comment or write time gives 0.0.
            val time = comment?.writtenAt ?: 0.0
            // Type strings must match exactly. For a reply, the replied-to user's display name
            // comes from the users map and is null when that id is absent.
            return when (type) {
                "comment" -> PostComment(PostType.COMMENT, time, text, articleDescription, articleImageUrl)
                "reply" -> PostReply(PostType.REPLY, time, text, articleDescription, articleImageUrl, users[replyToUserId]?.displayName)
                else -> null
            }
        }
    }

    object CursorMapper {
        /**
         * The remote count becomes the page size; offset and hasNext are copied as they are.
         */
        fun CursorRemote.toDomain(): Cursor = Cursor(offset = offset, pageSize = count, hasNext = hasNext)
    }
}

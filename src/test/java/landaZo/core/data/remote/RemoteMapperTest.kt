package landaZo.core.data.remote

import com.google.gson.Gson
import landaZo.core.data.remote.RemoteMapper.ConversationMapper.toDomain
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.config.ConfigRemote
import landaZo.core.data.remote.model.responses.ReadConversationResponse
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.TranslationTextOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RemoteMapperTest {

    @Test
    fun aConversationPageKeepsTopLevelOrderAndFlattensLoadedReplies() {
        val json = """{"conversation":{"conversation_id":"sp_1","messages_count":3,"has_next":true,"offset":2,
            "users":{"u1":{"id":"u1","display_name":"Ann","registered":true}},
            "comments":[
              {"id":"c1","user_id":"u1","depth":0,"status":"published","content":[{"type":"text","text":"hi"}],
               "rank":{"ranks_up":2,"ranks_down":0,"ranked_by_current_user":1},
               "replies":[{"id":"c3","parent_id":"c1","user_id":"u1","depth":1,"status":"require_approval","content":[{"type":"text","text":"re"}]}]},
              {"id":"c2","user_id":"u1","depth":0,"deleted":true,"content":[]}]}}"""
        val conversation = Gson().fromJson(json, ReadConversationResponse::class.java).toDomain()

        assertEquals(listOf("c1", "c2"), conversation.commentsIds)
        assertEquals(setOf("c1", "c2", "c3"), conversation.commentsMapper.keys)
        assertEquals(listOf("c3"), conversation.commentsMapper.getValue("c1").repliesIds)
        assertEquals(CommentStatus.REQUIRE_APPROVAL, conversation.commentsMapper.getValue("c3").status)
        assertEquals(LikeState.LIKE.state, conversation.commentsMapper.getValue("c1").rank?.rankedByCurrentUser)
        assertEquals("Ann", conversation.users.getValue("u1").displayName)
        assertEquals(1, conversation.maxDepth)
    }

    @Test
    fun configKeepsKnownTextOverridesAndNetworksOnly() {
        val json = """{"init":{"id":"sp_1","connect_networks":["google","myspace"],"sort_by":"newest"},
            "conversation":{"translation_text_overrides":{"en":{"user_badges.admin":"Boss","unknown.key":"x"}}},
            "mobile-sdk":{"enabled":false,"openweb_website_url":"","openweb_privacy_url":"","openweb_terms_url":"","play_store_url":"",
              "pubmatic_config":{"pub_id":"","ad_unit_id":"","profile_id":0}},
            "realtime":{"start_timeout_milliseconds":1500}}"""
        val config = RemoteMapper.ConfigMapper.toDomain(Gson().fromJson(json, ConfigRemote::class.java))

        assertEquals(listOf("google"), config.init?.connectNetworks?.map { it.socialConnect.query })
        assertEquals(mapOf(TranslationTextOverrides.USER_BADGES_ADMIN to "Boss"), config.conversationConfig?.translationTextOverrides?.get("en"))
        assertEquals(false, config.mobileSdk?.isEnabled)
        assertEquals(1500L, config.realtimeConfig?.startTimeoutMilliseconds)
    }

    @Test
    fun tappingTheVoteGivenTakesItBackAndTheOtherVoteReplacesIt() {
        assertEquals(RankOperation.RANK_LIKE, RankOperation.getUserRankOperation(LikeState.NONE.state, CommentsActionType.RANK_LIKE))
        assertEquals(RankOperation.RANK_LIKE_TOGGLE, RankOperation.getUserRankOperation(LikeState.LIKE.state, CommentsActionType.RANK_LIKE))
        assertEquals(RankOperation.RANK_DISLIKE, RankOperation.getUserRankOperation(LikeState.LIKE.state, CommentsActionType.RANK_DISLIKE))
        assertNull(RankOperation.getUserRankOperation(null, CommentsActionType.CALL_MENU))
    }
}

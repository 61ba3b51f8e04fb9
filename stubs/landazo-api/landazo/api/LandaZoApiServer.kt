// Stands in for the comments SDK's API server (the gateway NetworkModule calls). A local okhttp3
// MockWebServer whose Dispatcher keeps spots, users, sessions, conversations, comments, votes,
// reports and mutes in memory and answers the endpoints the SDK's Retrofit services call.
// start() points the SDK at it through the "landazo.api.url" system property.
package landazo.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Answers the comments SDK's HTTP API from memory: dispatch, synchronized on the server, hands
 * each request to route, which picks a handler by the trimmed path and, for some paths, the
 * method, and turns an ApiError into its status with an error JSON body and any other exception
 * into 400. The handlers share the maps of spots, users, sessions, comments, votes, reports and
 * mutes. A session is the raw Authorization token mapped to a user id; user/data mints one for a
 * guest and SSO completion rebinds it. A spot must be added with addSpot before config and
 * spot-scoped calls, and start must run before the SDK reads the URL property.
 */
class LandaZoApiServer : Dispatcher() {

    /** What the server knows of a spot (a publisher site). */
    class Spot(
        val id: String,
        var sdkEnabled: Boolean = true,
        var monetized: Boolean = false,
        var ssoEnabled: Boolean = true,
        var name: String = id,
        /** The secret the host's backend shares with the server; start SSO must present it. */
        var ssoSecret: String? = null,
        /** Further settings of the spot's config (same shape as the served config), merged over it. */
        val extraConfig: JsonObject = JsonObject(),
        /** Seconds the realtime answer asks the SDK to wait before its next poll. */
        var realtimeIntervalSeconds: Long = 5
    )

    /**
     * registered becomes true only when SSO completes with a primary key not seen before, and
     * findUsers lists registered users only. lastSeen is epoch milliseconds, bumped by every call
     * carrying one of the user's tokens; the default 0 reads as offline.
     */
    class User(
        val id: String,
        var displayName: String,
        var registered: Boolean = false,
        var ssoPrimaryKey: String? = null,
        var lastSeen: Long = 0
    )

    /**
     * parentId is the comment answered and rootId the top-level comment of its thread, both null
     * at top level, where depth is 0. writtenAt is epoch seconds with a fraction. Only status
     * "published" counts as published; "reject" and "blocked" hide the content from everyone but
     * the author.
     */
    class Comment(
        val id: String,
        val conversationId: String,
        val userId: String,
        val parentId: String?,
        val rootId: String?,
        val depth: Int,
        var content: JsonArray,
        val writtenAt: Double,
        var labels: JsonElement? = null,
        var edited: Boolean = false,
        var deleted: Boolean = false,
        var status: String = "published",
        var appealed: Boolean = false,
        /** When (seconds, as writtenAt) a vote on it last changed. */
        var votedAt: Double = 0.0
    )

    private val server = MockWebServer()
    /**
     * serializeNulls keeps null fields, such as parent_id of a top-level comment or
     * sso_primary_key of a guest, in the JSON instead of dropping them.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    /**
     * One counter serves both user ids and comment ids, so after u1 the next comment is c2:
     * numbers are unique across both kinds but not consecutive within either.
     */
    private val ids = AtomicLong(1)

    val spots = LinkedHashMap<String, Spot>()
    val users = LinkedHashMap<String, User>()
    private val sessions = HashMap<String, String>() // token -> user id
    val comments = LinkedHashMap<String, Comment>()
    val votes = HashMap<String, HashMap<String, Int>>() // comment id -> user id -> +1 / -1
    val reports = HashMap<String, MutableSet<String>>() // comment id -> reporting user ids
    val reportReasons = HashMap<String, MutableList<Pair<String, String>>>() // comment id -> (reason, text) of reports giving one
    val appeals = HashMap<String, Pair<String, String>>() // comment id -> (reason, message) of its appeal
    val mutes = HashMap<String, MutableSet<String>>() // user id -> muted user ids
    private val typing = HashMap<String, HashMap<String, Long>>() // conversation id -> user id -> time
    private val pendingSso = HashMap<String, String>() // codeA -> user id
    private val hostUrls = HashMap<String, String>() // conversation id -> article url
    /**
     * A copy-on-write list hands each iterator a snapshot, so events can be read outside the lock
     * while record appends to it.
     */
    val events: MutableList<JsonObject> = java.util.concurrent.CopyOnWriteArrayList()
    val errors = mutableListOf<JsonObject>()

    val url: String get() = server.url("/").toString()

    /** Starts the server and points the SDK at it; returns the base URL. */
    fun start(): String {
        // Set before start, so no request reaches MockWebServer's default queue dispatcher.
        server.dispatcher = this
        server.start()
        System.setProperty(URL_PROPERTY, url)
        return url
    }

    fun stop() {
        System.clearProperty(URL_PROPERTY)
        server.shutdown()
    }

    fun addSpot(id: String, sdkEnabled: Boolean = true, monetized: Boolean = false, ssoEnabled: Boolean = true): Spot =
        Spot(id, sdkEnabled, monetized, ssoEnabled).also { synchronized(this) { spots[id] = it } }

    /**
     * The host backend's part of SSO: it proves that it knows the user (its own primary key) for
     * the codeA the SDK got, answering codeB.
     */
    fun codeBFor(codeA: String, ssoPrimaryKey: String): String = "$codeA.$ssoPrimaryKey"

    /** The user's session tokens expire: calls that need a session answer 403 until a new one is made. */
    @Synchronized
    fun expireSessions(userId: String) = sessions.values.removeAll { it == userId }

    /** The paths of the requests served, in order. */
    val paths: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * Counts every request MockWebServer took, including those answered with an error.
     */
    val requestCount: Int get() = server.requestCount

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse = try {
        route(request)
    } catch (e: ApiError) {
        json(e.code, JsonObject().apply { addProperty("error", e.message) })
    } catch (e: Exception) {
        json(400, JsonObject().apply { addProperty("error", e.toString()) })
    }

    private class ApiError(val code: Int, message: String) : Exception(message)

    /**
     * Bundles a request with its trimmed path and its body parsed once; method falls back to GET
     * when the request has none.
     */
    private class Call(val request: RecordedRequest, val path: String, val body: JsonObject) {
        val method: String get() = request.method ?: "GET"
        fun header(name: String): String? = request.getHeader(name)
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    }

    private fun route(request: RecordedRequest): MockResponse {
        // Trimming slashes lets /user/data/ and user/data reach the same route; path stays
        // URL-encoded, while segments below are decoded.
        val path = request.requestUrl!!.encodedPath.trim('/')
        paths += path
        // The body is consumed here for every request, so handlers read call.body and never the
        // request's own body.
        val text = request.body.readUtf8()
        // A blank body, or JSON that is not an object such as an array or number, becomes an empty
        // object, so handlers see missing fields; text that is not JSON at all throws and becomes
        // 400.
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
        val call = Call(request, path, body)
        // Each segment is decoded alone, so message/a%2Fb/status keeps a/b as one id in
        // segments[1].
        val segments = path.split('/').map { java.net.URLDecoder.decode(it, "UTF-8") }
        // The first matching branch wins. config/get/ needs GET and conversation/comment picks its
        // handler by method, so any other method on those paths falls through to 404.
        return when {
            // segments[2] is the third segment, so config/get/s1/extra still serves spot s1;
            // config/get alone has no trailing slash after trimming and gets 404.
            call.method == "GET" && path.startsWith("config/get/") -> config(segments[2])
            path == "user/data" -> userData(call)
            // Shares the handler with user/data; userData tells them apart by path so that a
            // refresh never mints a guest.
            path == "user/refresh-token" -> userData(call)
            path == "user/sso/start" -> ssoStart(call)
            path == "user/sso/complete" -> ssoComplete(call)
            path == "user/logout" -> logout(call)
            path == "user/mute-user" -> mute(call)
            path == "user/find-user/name" -> findUsers(call)
            path == "event" -> record(events, call)
            path == "error" -> record(errors, call)
            path == "ads_config" -> adsConfig(call)
            path == "config/ab_test" -> abTest(call)
            path == "conversation/read" -> read(call)
            path == "conversation/count" -> counters(call)
            path == "conversation/tab/metadata" -> tabs(call)
            path == "conversation/comment" && call.method == "POST" -> create(call)
            path == "conversation/comment" && call.method == "PATCH" -> edit(call)
            path == "conversation/comment" && call.method == "DELETE" -> delete(call)
            // Any message/<id>/status path; only segments[1] is read as the id.
            path.startsWith("message/") && path.endsWith("/status") -> status(segments[1])
            path == "rank/rank/message" -> rank(call)
            path == "conversation/report/message" -> report(call)
            path == "conversation/message/share" -> share(call)
            path == "conversation/typing/create" -> typing(call)
            path == "conversation/sign-upload" -> signUpload(call)
            path == "conversation/realtime/read" -> realtime(call)
            path == "conversation/async" -> async(call)
            path == "conversation/v2/appeal" -> canAppeal(call)
            path == "conversation/v2/appeal/options" -> appealOptions()
            path == "conversation/v2/appeal/message" -> appeal(call)
            path == "profile/create-single-use-token" -> singleUseToken(call)
            else -> throw ApiError(404, "no endpoint ${call.method} /$path")
        }
    }

    // ---- sessions and users

    private fun spotOf(call: Call): Spot =
        spots[call.header("x-spot-id")] ?: throw ApiError(400, "unknown spot ${call.header("x-spot-id")}")

    /**
     * The header value itself is the token, with no scheme prefix. Any resolved call marks its
     * user as seen now, which keeps them online in userJson and in realtime.
     */
    private fun sessionUser(call: Call): User? =
        call.header("Authorization")?.let { sessions[it] }?.let { users[it] }?.also { it.lastSeen = System.currentTimeMillis() }

    private fun requireUser(call: Call): User = sessionUser(call) ?: throw ApiError(403, "no session")

    /**
     * The guest gets an id from the shared counter, e.g. u7, a random UUID token, and counts as
     * online at once.
     */
    private fun newGuest(): Pair<User, String> {
        val user = User("u${ids.getAndIncrement()}", "Guest")
        users[user.id] = user
        val token = UUID.randomUUID().toString()
        sessions[token] = user.id
        user.lastSeen = System.currentTimeMillis()
        return user to token
    }

    /**
     * user_name is the SSO primary key once known, else the id. is_muted is true only if viewer
     * has muted this user, so it is false whenever no viewer is given.
     */
    private fun userJson(user: User, viewer: User? = null) = JsonObject().apply {
        addProperty("id", user.id)
        addProperty("user_name", user.ssoPrimaryKey ?: user.id)
        addProperty("display_name", user.displayName)
        addProperty("image_id", "avatar-${user.id}")
        addProperty("registered", user.registered)
        // Online means seen less than ONLINE_MS (60 s) ago.
        addProperty("online", System.currentTimeMillis() - user.lastSeen < ONLINE_MS)
        addProperty("is_muted", viewer != null && mutes[viewer.id]?.contains(user.id) == true)
        addProperty("sso_primary_key", user.ssoPrimaryKey)
    }

    /** A call without a known session gets a new guest and its token in the Authorization header. */
    private fun userData(call: Call): MockResponse {
        // A known session returns its user with no header; only a freshly minted guest gets its
        // token back in Authorization.
        sessionUser(call)?.let { return json(200, userJson(it)) }
        // Without a valid session a refresh is 403, so a token dropped by expireSessions stays
        // rejected until user/data mints a new one.
        if (call.path == "user/refresh-token") throw ApiError(403, "no session")
        val (user, token) = newGuest()
        return json(200, userJson(user)).setHeader("Authorization", token)
    }

    /**
     * Binds a new codeA to the caller's user, first minting a guest when the call has no valid
     * session. With ssoSecret set the body's secret must equal it; with none set any secret, or
     * none, passes.
     */
    private fun ssoStart(call: Call): MockResponse {
        val spot = spotOf(call)
        if (!spot.ssoEnabled) throw ApiError(403, "sso disabled for ${spot.id}")
        val secret = call.body.str("secret")
        if (spot.ssoSecret != null && spot.ssoSecret != secret) throw ApiError(403, "wrong sso secret")
        var token = call.header("Authorization")
        val user = sessionUser(call) ?: newGuest().also { token = it.second }.first
        val codeA = UUID.randomUUID().toString()
        pendingSso[codeA] = user.id
        val response = json(200, JsonObject().apply {
            addProperty("code_a", codeA)
            add("user", userJson(user))
        })
        // The header is added only when the token changed, i.e. a guest was minted here; a call
        // with a valid token T keeps T and gets no header.
        return if (token != call.header("Authorization")) response.setHeader("Authorization", token!!) else response
    }

    /**
     * codeB is codeA, a dot and the primary key, as codeBFor builds it; e.g. "abc.alice" gives
     * codeA abc and key alice. Splitting at the first dot lets the key contain dots, and a codeB
     * without a dot yields an empty key and 403. The codeA must have been started for this
     * session's user and is removed so it works once.
     */
    private fun ssoComplete(call: Call): MockResponse {
        val user = requireUser(call)
        val codeB = call.body.str("code_b") ?: throw ApiError(400, "no code_b")
        val codeA = codeB.substringBefore('.')
        val primaryKey = codeB.substringAfter('.', "")
        if (pendingSso[codeA] != user.id || primaryKey.isEmpty()) throw ApiError(403, "codeB does not answer a started SSO")
        pendingSso.remove(codeA)
        // The same primary key always comes back as the same user.
        val existing = users.values.firstOrNull { it.ssoPrimaryKey == primaryKey }
        // A key seen before binds the session to that earlier user, leaving the current guest
        // behind; a new key turns the current user into a registered one named after the key.
        val loggedIn = existing ?: user.apply { ssoPrimaryKey = primaryKey; displayName = primaryKey; registered = true }
        // Only the token that made this call is rebound; any other token of the guest keeps
        // pointing at the guest.
        sessions[call.header("Authorization")!!] = loggedIn.id
        return json(200, JsonObject().apply {
            addProperty("success", true)
            add("user", userJson(loggedIn))
        })
    }

    /**
     * Removes only the calling token; other tokens of the same user keep working.
     */
    private fun logout(call: Call): MockResponse {
        requireUser(call)
        sessions.remove(call.header("Authorization"))
        return ok()
    }

    /**
     * Mutes are one-way and a set, so muting twice changes nothing; they show up as is_muted in
     * users the muter is served.
     */
    private fun mute(call: Call): MockResponse {
        val user = requireUser(call)
        val mutedId = call.body.str("user_id") ?: throw ApiError(400, "no user_id")
        if (mutedId !in users) throw ApiError(404, "no user $mutedId")
        mutes.getOrPut(user.id) { mutableSetOf() }.add(mutedId)
        return ok()
    }

    /**
     * Case-insensitive prefix match over registered users in insertion order; e.g. name "al" with
     * count 1 gives the first registered user whose display name starts with Al, and a missing
     * name matches them all.
     */
    private fun findUsers(call: Call): MockResponse {
        val name = call.query("name").orEmpty()
        val count = call.query("count")?.toIntOrNull() ?: 10
        val found = users.values.filter { it.registered && it.displayName.startsWith(name, ignoreCase = true) }.take(count)
        return json(200, JsonObject().apply { add("suggestions", JsonArray().apply { found.forEach { add(userJson(it)) } }) })
    }

    /**
     * Stores a copy of the body with the x-post-id header added, as JSON null when the header is
     * absent.
     */
    private fun record(into: MutableList<JsonObject>, call: Call): MockResponse {
        into.add(call.body.deepCopy().apply { addProperty("x-post-id", call.header("x-post-id")) })
        return ok()
    }

    // ---- config

    private fun config(spotId: String): MockResponse {
        // Builds the config in sections and then merges the spot's extraConfig over them, so a
        // spot can override any nested value.
        val spot = spots[spotId] ?: throw ApiError(404, "unknown spot $spotId")
        val init = JsonObject().apply {
            addProperty("id", spot.id)
            addProperty("name", spot.name)
            addProperty("brand_color", "#2E6FDB")
            addProperty("main_language", "en")
            addProperty("monetized", spot.monetized)
            // Dotted keys like this one are single flat keys of init, not nested objects.
            addProperty("policy.force_register", false)
            addProperty("policy.allow_guests_to_like", true)
            addProperty("sort_by", "best")
            // The website and legal URLs all point back to this server.
            addProperty("website_url", url)
            add("connect_networks", JsonArray())
            addProperty("sso_enabled", spot.ssoEnabled)
            addProperty("giphy_level", "pg")
        }
        val mobileSdk = JsonObject().apply {
            addProperty("enabled", spot.sdkEnabled)
            addProperty("locale", "en_US")
            addProperty("realtime_enabled", true)
            addProperty("typing_enabled", true)
            addProperty("config_validation_time_seconds", 1800)
            addProperty("openweb_website_url", url)
            addProperty("openweb_privacy_url", url + "privacy")
            addProperty("openweb_terms_url", url + "terms")
            add("pubmatic_config", JsonObject().apply {
                addProperty("pub_id", "")
                addProperty("ad_unit_id", "")
                addProperty("profile_id", 0)
            })
            addProperty("should_show_comment_counter", true)
            addProperty("comment_counter_characters_limit", 1000)
            addProperty("report_reasons_support", true)
            addProperty("should_show_report_reasons_counter", true)
            addProperty("report_reasons_counter_max_length", 280)
            addProperty("play_store_url", "")
        }
        val conversation = JsonObject().apply {
            addProperty("notify_typing_interval_sec", 5)
            addProperty("communityGuidelinesEnabled", false)
            addProperty("disable_image_upload_button", false)
            addProperty("enable_tabs", true)
            addProperty("status_fetch_retry_count", 3)
            addProperty("status_fetch_interval_in_ms", 100)
            addProperty("isAppealEnabled", true)
        }
        val shared = JsonObject().apply {
            add("comment_labels", JsonObject())
            addProperty("enable_comment_labels", false)
            addProperty("use_custom_user_profile", false)
            addProperty("votes_type", "like")
        }
        return json(200, JsonObject().apply {
            add("init", init)
            add("conversation", conversation)
            add("realtime", JsonObject().apply { addProperty("start_timeout_milliseconds", 1000) })
            add("mobile-sdk", mobileSdk)
            add("shared", shared)
            add("ab_test_config", JsonObject().apply { add("versions", JsonArray()) })
            // Runs last inside apply, so extraConfig can override anything set in the sections
            // above.
            merge(this, spot.extraConfig)
        })
    }

    /**
     * Objects present on both sides merge key by key; any other value, arrays included, replaces
     * the old one. E.g. merging {"mobile-sdk":{"enabled":false}} changes enabled and keeps locale.
     * Values are deep-copied so a response never shares elements with extraConfig.
     */
    private fun merge(into: JsonObject, from: JsonObject) {
        for ((key, value) in from.entrySet()) {
            val old = into.get(key)
            if (old is JsonObject && value is JsonObject) merge(old, value) else into.add(key, value.deepCopy())
        }
    }

    /**
     * success mirrors the spot's monetized flag; the rest is fixed apart from the spot id in
     * monetization_id.
     */
    private fun adsConfig(call: Call): MockResponse {
        val spot = spotOf(call)
        return json(200, JsonObject().apply {
            addProperty("geo", "local")
            addProperty("monetization_id", "m-${spot.id}")
            addProperty("success", spot.monetized)
            add("tags", JsonArray())
        })
    }

    /** A user's group in a test follows from the user id, so it stays the same between calls. */
    private fun abTest(call: Call): MockResponse {
        val user = sessionUser(call)
        // The mask clears the sign bit so a negative hash cannot give a negative index; the
        // remainder mod 4 picks A to D. Without a session the empty string hashes to 0 and the
        // group is A.
        val group = "ABCD"[((user?.id ?: "").hashCode() and 0x7fffffff) % 4].toString()
        return json(200, JsonObject().apply {
            add("ab_data", JsonArray().apply {
                add(JsonObject().apply { addProperty("test_name", "ads_web_view"); addProperty("group", group) })
            })
        })
    }

    // ---- conversations

    /** The SDK sends the post id; the conversation is "<spot>_<post>". */
    private fun conversationId(call: Call, explicit: String? = null): String =
        explicit ?: "${spotOf(call).id}_${call.header("x-post-id") ?: throw ApiError(400, "no x-post-id")}"

    /**
     * Sum of the +1 and -1 votes; a comment nobody voted on scores 0.
     */
    private fun score(comment: Comment): Int = votes[comment.id]?.values?.sum() ?: 0

    /**
     * Direct replies only, oldest first, matched by parent id alone without regard to
     * conversation.
     */
    private fun repliesOf(parentId: String) = comments.values.filter { it.parentId == parentId }.sortedBy { it.writtenAt }

    /**
     * Any other sortBy, including null and "best", ranks by score and then newest first.
     */
    private fun sorted(list: List<Comment>, sortBy: String?): List<Comment> = when (sortBy) {
        "newest" -> list.sortedByDescending { it.writtenAt }
        "oldest" -> list.sortedBy { it.writtenAt }
        else -> list.sortedWith(compareByDescending<Comment> { score(it) }.thenByDescending { it.writtenAt })
    }

    /**
     * depthLeft is how many reply levels below still get filled: at 0 replies stays empty, though
     * replies_count and has_next still tell how many exist. childCount caps the replies shown per
     * level. Every author met, nested replies included, is put in usersOut for the response's
     * users map.
     */
    private fun commentJson(comment: Comment, viewer: User?, depthLeft: Int, childCount: Int, usersOut: MutableMap<String, User>): JsonObject {
        usersOut[comment.userId] = users.getValue(comment.userId)
        val replies = repliesOf(comment.id)
        val shown = if (depthLeft > 0) replies.take(childCount) else emptyList()
        // 0 when there is no viewer or the viewer has not voted.
        val myVote = viewer?.let { votes[comment.id]?.get(it.id) } ?: 0
        // Others get a rejected or blocked comment as removed: flagged deleted, without content, its status kept.
        val removed = comment.deleted || (comment.userId != viewer?.id && comment.status in listOf("reject", "blocked"))
        return JsonObject().apply {
            addProperty("id", comment.id)
            addProperty("parent_id", comment.parentId)
            addProperty("root_comment", comment.rootId)
            addProperty("user_id", comment.userId)
            add("content", if (removed) JsonArray() else comment.content)
            addProperty("depth", comment.depth)
            addProperty("deleted", removed)
            addProperty("edited", comment.edited)
            addProperty("published", comment.status == "published")
            // Only the comment's own deleted flag turns status into "deleted"; one hidden from
            // others by moderation shows its moderation status.
            addProperty("status", if (comment.deleted) "deleted" else comment.status)
            addProperty("time", comment.writtenAt)
            addProperty("written_at", comment.writtenAt)
            addProperty("replies_count", replies.size)
            // Counts the whole subtree below, deleted comments included.
            addProperty("total_replies_count", countTree(comment.id))
            // E.g. 5 replies with childCount 2 give offset 2 and has_next true; with depthLeft 0
            // they give offset 0.
            addProperty("offset", shown.size)
            addProperty("has_next", replies.size > shown.size)
            add("rank", rankJson(comment, myVote))
            comment.labels?.let { labels -> add("additional_data", JsonObject().apply { add("labels", labels) }) }
            add("replies", JsonArray().apply { shown.forEach { add(commentJson(it, viewer, depthLeft - 1, childCount, usersOut)) } })
        }
    }

    /**
     * E.g. two replies, one of which has three replies of its own, count 5.
     */
    private fun countTree(id: String): Int = repliesOf(id).sumOf { 1 + countTree(it.id) }

    private fun rankJson(comment: Comment, myVote: Int) = JsonObject().apply {
        val all = votes[comment.id]?.values.orEmpty()
        addProperty("ranks_up", all.count { it > 0 })
        addProperty("ranks_down", all.count { it < 0 })
        addProperty("ranked_by_current_user", myVote)
    }

    /**
     * Serves one page of a single level: the conversation's top-level comments, the replies of
     * parent_id, or the one comment message_id names. depth counts the page's own level, so the
     * default 2 fills one level of replies below each comment.
     */
    private fun read(call: Call): MockResponse {
        val viewer = sessionUser(call)
        val conversationId = conversationId(call)
        val body = call.body
        val offset = body.int("offset") ?: 0
        val count = body.int("count") ?: 16
        val childCount = body.int("child_count") ?: 2
        val depth = body.int("depth") ?: 2
        val sortBy = body.str("sort_by")
        val parentId = body.str("parent_id")
        val messageId = body.str("message_id")
        val tabId = body.str("tab_id")
        val inConversation = comments.values.filter { it.conversationId == conversationId }
        var level = when {
            // Replies keep their oldest-first order; sort_by applies only to top-level comments.
            parentId != null -> repliesOf(parentId)
            // An unknown message_id gives an empty page rather than an error.
            messageId != null -> listOfNotNull(comments[messageId])
            else -> sorted(inConversation.filter { it.parentId == null }, sortBy)
        }
        // Keeps only the viewer's own comments; without a session it keeps none.
        if (tabId == "my_comments") level = level.filter { it.userId == viewer?.id }
        // E.g. 20 comments with offset 16 and count 16 give a page of 4, has_next false and offset
        // 20.
        val page = level.drop(offset).take(count)
        val usersOut = LinkedHashMap<String, User>()
        val pageJson = JsonArray().apply { page.forEach { add(commentJson(it, viewer, depth - 1, childCount, usersOut)) } }
        return json(200, JsonObject().apply {
            add("conversation", JsonObject().apply {
                addProperty("conversation_id", conversationId)
                add("comments", pageJson)
                add("users", JsonObject().apply { usersOut.values.forEach { add(it.id, userJson(it, viewer)) } })
                // Counts every comment of the conversation not deleted, replies included,
                // regardless of the page.
                addProperty("messages_count", inConversation.count { !it.deleted })
                addProperty("has_next", level.size > offset + page.size)
                addProperty("offset", offset + page.size)
                addProperty("read_only", false)
                sortBy?.let { addProperty("sort_by", it) }
            })
            viewer?.let { add("user", userJson(it)) }
            // Present only after an async call stored the conversation's host URL.
            hostUrls[conversationId]?.let { hostUrl ->
                add("extract_data", JsonObject().apply {
                    addProperty("url", hostUrl); addProperty("title", hostUrl); addProperty("description", "")
                    addProperty("service", spotOf(call).name); addProperty("thumbnail_url", "")
                    addProperty("image_id", ""); addProperty("type", "link"); addProperty("width", 0); addProperty("height", 0)
                })
            }
        })
    }

    /**
     * Counts, per conversation id the body lists, the live top-level comments and live replies,
     * keyed by the id exactly as sent.
     */
    private fun counters(call: Call): MockResponse {
        val conversationIds = call.body.getAsJsonArray("conversation_ids")?.map { it.asString }.orEmpty()
        val spot = spotOf(call).id
        return json(200, JsonObject().apply {
            add("counts", JsonObject().apply {
                conversationIds.forEach { id ->
                    // The SDK sends the host's conversation ids encoded; with or without the spot prefix
                    // they name the post's conversation in this spot.
                    val post = id.replace("$2F", "/").replace("$", "_").removePrefix("${spot}_")
                        .replace("_", "$").replace("/", "$2F")
                    // E.g. in spot s1, post$2Fa, s1_post$2Fa and s1$post$2Fa all map to
                    // conversation s1_post$2Fa.
                    val live = comments.values.filter { it.conversationId == "${spot}_$post" && !it.deleted }
                    add(id, JsonObject().apply {
                        addProperty("comments", live.count { it.parentId == null })
                        addProperty("replies", live.count { it.parentId != null })
                    })
                }
            })
        })
    }

    /**
     * Both tabs count live top-level comments; My comments counts 0 without a session.
     */
    private fun tabs(call: Call): MockResponse {
        val conversationId = conversationId(call)
        val viewer = sessionUser(call)
        val top = comments.values.filter { it.conversationId == conversationId && it.parentId == null && !it.deleted }
        fun tab(id: String, label: String, count: Int) = JsonObject().apply {
            addProperty("id", id); addProperty("label", label); addProperty("count", count)
            add("sort_options", JsonArray().apply { add("best"); add("newest"); add("oldest") })
        }
        return json(200, JsonObject().apply {
            add("tabs", JsonArray().apply {
                add(tab("all", "All", top.size))
                add(tab("my_comments", "My comments", top.count { it.userId == viewer?.id }))
            })
        })
    }

    /**
     * A reply target in metadata.reply_to wins over parent_id, and the new comment joins the
     * target's conversation; a top-level one uses the body's conversation_id, else spot and post
     * header.
     */
    private fun create(call: Call): MockResponse {
        val user = requireUser(call)
        val content = call.body.getAsJsonArray("content") ?: throw ApiError(400, "no content")
        if (content.size() == 0) throw ApiError(400, "empty content")
        val parent = call.body.str("parent_id")?.let { comments[it] ?: throw ApiError(404, "no comment $it") }
        val replyTo = call.body.getAsJsonObject("metadata")?.getAsJsonObject("reply_to")?.str("reply_to")
            ?.let { comments[it] ?: throw ApiError(404, "no comment $it") }
        val inReplyTo = replyTo ?: parent
        // Only a guest takes the display name sent in metadata; a blank one is ignored, and a
        // registered user keeps their name.
        call.body.getAsJsonObject("metadata")?.str("display_name")?.takeIf { !user.registered && it.isNotBlank() }?.let { user.displayName = it }
        // rootId is the target's root, or the target itself at top level: a reply to c3 gets root
        // c3 and depth 1, a reply to that gets root c3 and depth 2.
        val comment = Comment(
            id = "c${ids.getAndIncrement()}",
            conversationId = inReplyTo?.conversationId ?: conversationId(call, call.body.str("conversation_id")),
            userId = user.id,
            parentId = inReplyTo?.id,
            rootId = inReplyTo?.let { it.rootId ?: it.id },
            depth = inReplyTo?.let { it.depth + 1 } ?: 0,
            content = content,
            writtenAt = System.currentTimeMillis() / 1000.0,
            labels = call.body.getAsJsonObject("additional_data")?.get("labels")
        )
        comments[comment.id] = comment
        // Returns the new comment as its author sees it, with no reply level filled.
        return json(200, commentJson(comment, user, 0, 0, LinkedHashMap()))
    }

    /**
     * The comment must exist (404) before authorship is checked (403).
     */
    private fun ownComment(call: Call, user: User): Comment {
        val id = call.body.str("message_id") ?: throw ApiError(400, "no message_id")
        val comment = comments[id] ?: throw ApiError(404, "no comment $id")
        if (comment.userId != user.id) throw ApiError(403, "not the author of $id")
        return comment
    }

    private fun edit(call: Call): MockResponse {
        val user = requireUser(call)
        val comment = ownComment(call, user)
        comment.content = call.body.getAsJsonArray("content") ?: throw ApiError(400, "no content")
        comment.edited = true
        return json(200, commentJson(comment, user, 0, 0, LinkedHashMap()))
    }

    private fun delete(call: Call): MockResponse {
        val comment = ownComment(call, requireUser(call))
        // A soft delete: the comment stays, its replies stay, and reads show it flagged deleted
        // without content.
        comment.deleted = true
        return json(200, JsonObject().apply { addProperty("success", true) })
    }

    /**
     * Needs no session; a deleted comment reports "deleted", any other its status.
     */
    private fun status(commentId: String): MockResponse {
        val comment = comments[commentId] ?: throw ApiError(404, "no comment $commentId")
        return json(200, JsonObject().apply { addProperty("status", if (comment.deleted) "deleted" else comment.status) })
    }

    /** like / dislike give that vote; toggle-like takes back the user's +1, toggle-dislike the user's -1. */
    private fun rank(call: Call): MockResponse {
        val user = requireUser(call)
        val id = call.body.str("message_id") ?: throw ApiError(400, "no message_id")
        val comment = comments[id] ?: throw ApiError(404, "no comment $id")
        val byUser = votes.getOrPut(id) { HashMap() }
        // remove(key, value) drops the vote only if it equals that value, so toggle-like after a
        // dislike leaves the -1 in place.
        when (call.body.str("operation")) {
            "like" -> byUser[user.id] = 1
            "dislike" -> byUser[user.id] = -1
            "toggle-like" -> byUser.remove(user.id, 1)
            "toggle-dislike" -> byUser.remove(user.id, -1)
            else -> throw ApiError(400, "unknown operation ${call.body.str("operation")}")
        }
        // Set whatever the operation changed, so any rank call puts the comment in the next
        // realtime updated-messages.
        comment.votedAt = System.currentTimeMillis() / 1000.0
        return json(200, JsonObject().apply { add("rank_info", rankJson(comment, byUser[user.id] ?: 0)) })
    }

    private fun report(call: Call): MockResponse {
        val user = requireUser(call)
        val id = call.body.str("message_id") ?: throw ApiError(400, "no message_id")
        if (id !in comments) throw ApiError(404, "no comment $id")
        // Each user counts once per comment, but every report that gives a reason appends it, so
        // repeated reports add more reasons.
        reports.getOrPut(id) { mutableSetOf() }.add(user.id)
        call.body.getAsJsonObject("reasons")?.str("main")?.let { reason ->
            val text = call.body.getAsJsonObject("report_metadata")?.str("user_description").orEmpty()
            reportReasons.getOrPut(id) { mutableListOf() }.add(reason to text)
        }
        return json(200, JsonObject().apply { addProperty("success", true) })
    }

    /**
     * Needs no session; the reference is built from the base URL, the conversation and the comment
     * id.
     */
    private fun share(call: Call): MockResponse {
        val id = call.body.str("message_id") ?: throw ApiError(400, "no message_id")
        val comment = comments[id] ?: throw ApiError(404, "no comment $id")
        return json(200, JsonObject().apply { addProperty("reference", "${url}share/${comment.conversationId}/${comment.id}") })
    }

    private fun typing(call: Call): MockResponse {
        val user = requireUser(call)
        val conversationId = conversationId(call, call.body.str("conversation_id"))
        typing.getOrPut(conversationId) { HashMap() }[user.id] = System.currentTimeMillis()
        return ok()
    }

    /**
     * Signs the body's fields sorted by key as key=value joined by &, with the server's secret
     * appended, as SHA-1 in lowercase hex; e.g. timestamp "1" and public_id "x" sign
     * public_id=x&timestamp=1 plus the secret. An object value makes asString throw, giving 400.
     */
    private fun signUpload(call: Call): MockResponse {
        requireUser(call)
        val toSign = call.body.entrySet().sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value.asString}" }
        val digest = MessageDigest.getInstance("SHA-1").digest((toSign + UPLOAD_SECRET).toByteArray())
        return json(200, JsonObject().apply { addProperty("signature", digest.joinToString("") { "%02x".format(it) }) })
    }

    /** Changes since the given time (seconds) in the conversations the request names. */
    private fun realtime(call: Call): MockResponse {
        val spot = spotOf(call)
        val viewer = sessionUser(call)
        // Seconds, as writtenAt; without a timestamp every live comment counts as new.
        val since = call.body.get("timestamp")?.asDouble ?: 0.0
        val data = call.body.getAsJsonObject("data") ?: JsonObject()
        // Only conversations listed under this topic in data get an entry in every topic of the
        // answer.
        val conversationIds = data.getAsJsonArray("conversation/count-messages")?.map { it.asJsonObject.str("conversation_id")!! }.orEmpty()
        val now = System.currentTimeMillis()
        val out = JsonObject()
        fun topic(name: String, value: (String) -> JsonArray) =
            out.add(name, JsonObject().apply { conversationIds.forEach { add(it, value(it)) } })
        fun live(id: String) = comments.values.filter { it.conversationId == id && !it.deleted }
        topic("conversation/count-messages") { id ->
            JsonArray().apply { add(JsonObject().apply {
                addProperty("Comments", live(id).count { it.parentId == null }); addProperty("Replies", live(id).count { it.parentId != null })
            }) }
        }
        topic("conversation/typing-v2-count") { id ->
            JsonArray().apply { add(JsonObject().apply {
                // Counts other users who typed within TYPING_MS (10 s); the viewer's own typing is
                // left out.
                addProperty("Overall", typing[id].orEmpty().count { (userId, at) -> userId != viewer?.id && now - at < TYPING_MS })
            }) }
        }
        // Newest first: the SDK puts each batch on top in the order it gets it.
        topic("conversation/new-messages") { id ->
            JsonArray().apply { live(id).filter { it.writtenAt > since }.sortedByDescending { it.writtenAt }.forEach { add(commentJson(it, viewer, 0, 0, LinkedHashMap())) } }
        }
        // Only a rank call sets votedAt, so this topic lists comments whose votes changed after
        // since.
        topic("conversation/updated-messages") { id ->
            JsonArray().apply { live(id).filter { it.votedAt > since }.forEach { add(commentJson(it, viewer, 0, 0, LinkedHashMap())) } }
        }
        // The conversation's authors plus the viewer, kept only if seen within ONLINE_MS.
        fun online(id: String) = (comments.values.filter { it.conversationId == id }.map { it.userId }.toSet() + listOfNotNull(viewer?.id))
            .mapNotNull { users[it] }.filter { now - it.lastSeen < ONLINE_MS }
        topic("online/users") { id ->
            JsonArray().apply { online(id).forEach { add(userJson(it, viewer).apply { addProperty("user_id", it.id) }) } }
        }
        topic("online/users-count") { id ->
            JsonArray().apply { add(JsonObject().apply { addProperty("count", online(id).size) }) }
        }
        return json(200, JsonObject().apply {
            add("data", out)
            // Both values are whole seconds, truncated; next_fetch adds the spot's interval, e.g.
            // now + 5.
            addProperty("timestamp", now / 1000)
            addProperty("next_fetch", now / 1000 + spot.realtimeIntervalSeconds)
        })
    }

    /**
     * Stores the host URL that later reads return as extract_data for this conversation.
     */
    private fun async(call: Call): MockResponse {
        val hostUrl = call.body.str("host_url") ?: throw ApiError(400, "no host_url")
        hostUrls[conversationId(call)] = hostUrl
        return ok()
    }

    // ---- appeals

    private fun canAppeal(call: Call): MockResponse {
        // messageId comes from the query string; only the author of a rejected comment not yet
        // appealed can appeal.
        val user = requireUser(call)
        val comment = comments[call.query("messageId")] ?: throw ApiError(404, "no comment")
        val can = comment.userId == user.id && comment.status == "reject" && !comment.appealed
        return json(200, JsonObject().apply { addProperty("can_appeal", can) })
    }

    private fun appealOptions(): MockResponse = json(200, JsonArray().apply {
        APPEAL_OPTIONS.forEach { (type, info) ->
            add(JsonObject().apply { addProperty("type", type); addProperty("required_additional_info", info) })
        }
    })

    private fun appeal(call: Call): MockResponse {
        val user = requireUser(call)
        val comment = ownComment(call, user)
        if (comment.status != "reject" || comment.appealed) throw ApiError(400, "comment ${comment.id} cannot be appealed")
        // The reason must be one of the APPEAL_OPTIONS types; the message defaults to empty.
        val reason = call.body.str("reason")?.takeIf { it in APPEAL_OPTIONS.toMap() } ?: throw ApiError(400, "no appeal reason")
        comment.appealed = true
        appeals[comment.id] = reason to call.body.str("message").orEmpty()
        return ok()
    }

    // ---- profiles

    private fun singleUseToken(call: Call): MockResponse {
        // Needs a session; each call returns a new random UUID.
        requireUser(call)
        return json(200, JsonObject().apply { addProperty("single_use_token", UUID.randomUUID().toString()) })
    }

    // ---- helpers

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
    /**
     * A JSON null counts as absent; a string such as "5" still parses, while a non-numeric one
     * throws and becomes 400.
     */
    private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt

    /**
     * Status 200 with an empty body.
     */
    private fun ok() = MockResponse().setResponseCode(200)

    private fun json(code: Int, body: JsonElement) = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(body))

    companion object {
        /** The system property NetworkModule reads for its base URL. */
        const val URL_PROPERTY = "landazo.api.url"

        /**
         * One server for the whole process: the SDK reads the base URL once, when it builds its
         * graph on the first init, so every later caller must talk to the same server.
         */
        val shared: LandaZoApiServer by lazy { LandaZoApiServer().apply { start() } }
        // How long after its last call a user still counts as online.
        private const val ONLINE_MS = 60_000L
        private const val TYPING_MS = 10_000L
        private const val UPLOAD_SECRET = "local-upload-secret"
        /** The reasons an appeal may give, and whether each needs a text. */
        private val APPEAL_OPTIONS = listOf("comment_follows_guidelines" to false, "misunderstanding" to false, "other" to true)
    }
}

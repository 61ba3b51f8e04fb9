/*
 * Extension functions on LandaZo that ask the shared LandaZoSdkManager instance for ready-made
 * comment screens, as either an Intent or a Fragment, and report the outcome through a
 * SpotCallback. Each full-parameter entry point follows the same order: it marks the options as
 * INDEPENDENT, registers the view-actions callback (and, for the pre-conversation screen, the
 * layout listener), and then starts the request with the options passed through
 * fixConversationOptions(). The manager's LandaZoResponse is unwrapped so that Success delivers
 * its data to onSuccess and Error converts its error with toSpotException() before calling
 * onFailure. The shorter overloads below add no logic of their own. They forward to these
 * functions with null view-actions callbacks and, where omitted, options from
 * createDefaultOptions().
 */
package landaZo.sdk

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import landaZo.common.SPViewActionsCallbacks
import landaZo.common.SpotCallback
import landaZo.common.SpotLayoutListener
import landaZo.common.conversation.comment.OWAccessoryViewManager
import landaZo.common.conversation.comment.OWAccessoryViewProvider
import landaZo.common.model.OWCommentCreationType
import landaZo.common.model.ReportReasonsInfo
import landaZo.common.options.ConversationOptions
import landaZo.common.options.OWViewableMode
import landaZo.core.LandaZoSdkManager
import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Delivers an Intent for the comment-creation screen. Kotlin evaluates default arguments on every
 * call, so an omitted conversationOptions comes from a new call to createDefaultOptions(), and an
 * omitted commentCreationType becomes OWCommentCreationType.Comment.
 */
fun LandaZo.getCommentCreationIntent(
    context: Context,
    conversationId: String,
    commentCreationType: OWCommentCreationType = OWCommentCreationType.Comment,
    conversationOptions: ConversationOptions = createDefaultOptions(),
    callback: SpotCallback<Intent>,
    viewActionsCallbacks: SPViewActionsCallbacks? = null) {
    // The caller's options object is mutated in place, so the caller still sees viewableMode ==
    // INDEPENDENT after this returns. The assignment comes before fixConversationOptions() so that
    // the options handed to the manager already carry this mode.
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    // The callback is stored on the shared manager singleton before the request starts. A null is
    // passed on unchanged rather than skipped, and every entry point in this file does the same.
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)

    // The Context is needed here because the result is an Intent. The lambda receives a
    // LandaZoResponse and maps it onto exactly one of the two callback methods.
    LandaZoSdkManager
        .instance
        .getCreateCommentFragment(
            context, conversationId, commentCreationType, conversationOptions
                .fixConversationOptions()
        ) { response ->
            when (response) {
                is LandaZoResponse.Success -> {
                    // On Success, response.data is the value the caller receives, here the Intent.
                    callback.onSuccess(response.data)
                }
                is LandaZoResponse.Error -> {
                    // On Error, the manager's error is converted with toSpotException() so callers
                    // only ever see the SpotCallback failure type.
                    callback.onFailure(response.error.toSpotException())
                }
            }
        }
}

/**
 * Fragment counterpart of getCommentCreationIntent. It takes no Context and asks the manager's
 * Independent variant for a Fragment instead of an Intent.
 */
fun LandaZo.getCommentCreationFragment(
    conversationId: String,
    commentCreationType: OWCommentCreationType = OWCommentCreationType.Comment,
    conversationOptions: ConversationOptions = createDefaultOptions(),
    callback: SpotCallback<Fragment>,
    viewActionsCallbacks: SPViewActionsCallbacks? = null
) {
    // The same in-place mutation of the caller's options as in the Intent version. Reusing one
    // options object across calls keeps the INDEPENDENT mode.
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)

    // fixConversationOptions() is applied to the options just before they are handed over. Its
    // result, not the raw object, is what the manager sees.
    LandaZoSdkManager.instance
        .getCommentCreationFragmentIndependent(conversationId, commentCreationType, conversationOptions.fixConversationOptions()) { response ->
        when (response) {
            is LandaZoResponse.Success -> {
                callback.onSuccess(response.data)
            }
            is LandaZoResponse.Error -> {
                callback.onFailure(response.error.toSpotException())
            }
        }
    }
}

/**
 * Unlike the other entry points, this one is synchronous. It returns whatever
 * OWAccessoryViewManager the manager gives back for the provider and touches neither options nor
 * callbacks.
 */
fun LandaZo.setAccessoryViewProvider(viewProvider: OWAccessoryViewProvider): OWAccessoryViewManager =
    LandaZoSdkManager.instance.setAccessoryViewProvider(viewProvider)

/**
 * Despite the Fragment in its name, this delivers an Intent through SpotCallback<Intent>. Note
 * that threadCommentId comes before conversationId here, but the manager call below receives them
 * in the opposite order.
 */
fun LandaZo.getCommentThreadFragment(context: Context,
                                            threadCommentId: String,
                                            conversationId: String,
                                            conversationOptions: ConversationOptions = createDefaultOptions(),
                                            callback: SpotCallback<Intent>,
                                            viewActionsCallbacks: SPViewActionsCallbacks? = null) {
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)

    // The arguments are reordered to (conversationId, threadCommentId) for getCommentThreadIntent.
    // Swapping them when editing either signature would silently pass the wrong id.
    LandaZoSdkManager
        .instance
        .getCommentThreadIntent(context, conversationId, threadCommentId, conversationOptions
            .fixConversationOptions()
        ) { response ->
            when (response) {
                is LandaZoResponse.Success -> {
                    callback.onSuccess(response.data)
                }
                is LandaZoResponse.Error -> {
                    callback.onFailure(response.error.toSpotException())
                }
            }
        }
}

/**
 * Delivers the report-reasons screen as an Intent, so it needs a Context. The ReportReasonsInfo is
 * forwarded untouched.
 */
fun LandaZo.getReportReasonsFragment(context: Context,
                                            conversationId: String,
                                            reportReasonsInfo: ReportReasonsInfo,
                                            conversationOptions: ConversationOptions = createDefaultOptions(),
                                            callback: SpotCallback<Intent>,
                                            viewActionsCallbacks: SPViewActionsCallbacks? = null) {
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)

    // The manager's Intent-producing method is called here. The Fragment-producing one is used by
    // getReportReasonsFragmentIndependent below.
    LandaZoSdkManager
        .instance
        .getReportReasonsIntent(context, conversationId, reportReasonsInfo, conversationOptions
            .fixConversationOptions()
        ) { response ->
            when (response) {
                is LandaZoResponse.Success -> {
                    callback.onSuccess(response.data)
                }
                is LandaZoResponse.Error -> {
                    callback.onFailure(response.error.toSpotException())
                }
            }
        }
}

/**
 * Fragment form of the report-reasons screen. The name of this extension is crossed with the
 * manager method it calls: this one calls getReportReasonsFragment.
 */
fun LandaZo.getReportReasonsFragmentIndependent(conversationId: String,
                                                       reportReasonsInfo: ReportReasonsInfo,
                                                       conversationOptions: ConversationOptions = createDefaultOptions(),
                                                       callback: SpotCallback<Fragment>,
                                                       viewActionsCallbacks: SPViewActionsCallbacks? = null) {
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)

    // Same success/error mapping as the other entry points, but the data delivered is a Fragment.
    LandaZoSdkManager.instance
        .getReportReasonsFragment(conversationId, reportReasonsInfo, conversationOptions.fixConversationOptions()) { response ->
            when (response) {
                is LandaZoResponse.Success -> {
                    callback.onSuccess(response.data)
                }
                is LandaZoResponse.Error -> {
                    callback.onFailure(response.error.toSpotException())
                }
            }
        }
}

/**
 * The only entry point that also accepts a SpotLayoutListener. Note that its declared order is
 * callback, layoutListener, viewActionsCallbacks, which the positional overload at the end relies
 * on.
 */
fun LandaZo.getPreConversationFragmentIndependent(conversationId: String,
                                                         conversationOptions: ConversationOptions = createDefaultOptions(),
                                                         callback: SpotCallback<Fragment>,
                                             layoutListener: SpotLayoutListener? = null,
                                             viewActionsCallbacks: SPViewActionsCallbacks? = null) {
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)
    // The layout listener is set on the shared manager, null included, before the fragment is
    // requested. The other entry points leave whatever listener is already there in place.
    LandaZoSdkManager
        .instance
        .setLayoutListener(layoutListener)

    // The pre-conversation fragment is requested with the fixed options. The result reaches the
    // caller only through the callback.
    LandaZoSdkManager.instance
        .getPreConversationFragment(conversationId, conversationOptions.fixConversationOptions()) { response ->
            when (response) {
                is LandaZoResponse.Success -> {
                    callback.onSuccess(response.data)
                }
                is LandaZoResponse.Error -> {
                    callback.onFailure(response.error.toSpotException())
                }
            }
        }
}

/**
 * Produces the full conversation as an Intent. The manager method called has no Independent
 * suffix, but the options are still forced to INDEPENDENT first.
 */
fun LandaZo.getConversationIntentIndependent(context: Context,
                                                    conversationId: String,
                                                    conversationOptions: ConversationOptions = createDefaultOptions(),
                                                    callback: SpotCallback<Intent>,
                                                    viewActionsCallbacks: SPViewActionsCallbacks? = null) {
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)

    // The same Context, then id, then fixed-options shape as the other Intent requests.
    LandaZoSdkManager
        .instance
        .getConversationIntent(context, conversationId, conversationOptions
            .fixConversationOptions()
        ) { response ->
            when (response) {
                is LandaZoResponse.Success -> {
                    callback.onSuccess(response.data)
                }
                is LandaZoResponse.Error -> {
                    callback.onFailure(response.error.toSpotException())
                }
            }
        }
}

/**
 * Fragment form of the full conversation, with the same three preparatory steps as the Intent
 * version.
 */
fun LandaZo.getConversationFragmentIndependent(conversationId: String,
                                                      conversationOptions: ConversationOptions = createDefaultOptions(),
                                                      callback: SpotCallback<Fragment>,
                                                      viewActionsCallbacks: SPViewActionsCallbacks? = null) {
    conversationOptions.viewableMode = OWViewableMode.INDEPENDENT
    LandaZoSdkManager
        .instance
        .setViewActionsCallback(viewActionsCallbacks)

    // On success the caller receives the Fragment from the manager unchanged.
    LandaZoSdkManager.instance
        .getConversationFragment(conversationId, conversationOptions.fixConversationOptions()) { response ->
            when (response) {
                is LandaZoResponse.Success -> {
                    callback.onSuccess(response.data)
                }
                is LandaZoResponse.Error -> {
                    callback.onFailure(response.error.toSpotException())
                }
            }
        }
}
/**
 * Shortest form: the creation type falls back to the default Comment, and the options come from
 * createDefaultOptions().
 */
fun LandaZo.getCommentCreationFragment(
    conversationId: String,
    callback: SpotCallback<Fragment>) {

    // Naming conversationOptions and viewActionsCallbacks means only the full-parameter version
    // can match. So this resolves to that function instead of calling itself.
    getCommentCreationFragment(conversationId, conversationOptions = createDefaultOptions(), callback = callback,
        viewActionsCallbacks = null)
}

/**
 * Adds an explicit creation type. Options still come from createDefaultOptions().
 */
fun LandaZo.getCommentCreationFragment(
    conversationId: String,
    commentCreationType: OWCommentCreationType,
    callback: SpotCallback<Fragment>) {

    getCommentCreationFragment(conversationId, commentCreationType, conversationOptions = createDefaultOptions(),
        callback = callback, viewActionsCallbacks = null)
}

/**
 * All values are explicit except viewActionsCallbacks, which is fixed to null.
 */
fun LandaZo.getCommentCreationFragment(
    conversationId: String,
    commentCreationType: OWCommentCreationType,
    conversationOptions: ConversationOptions,
    callback: SpotCallback<Fragment>) {

    getCommentCreationFragment(conversationId, commentCreationType, conversationOptions, callback = callback,
        viewActionsCallbacks = null)
}

/**
 * Both the creation type and the options fall back to their defaults in the full Intent version.
 */
fun LandaZo.getCommentCreationIntent(context: Context,
                                    conversationId: String,
                                    callback: SpotCallback<Intent>) {
    // Only callback and viewActionsCallbacks are named. The omitted middle parameters take their
    // declared defaults.
    getCommentCreationIntent(context, conversationId,
                             callback = callback, viewActionsCallbacks = null)
}

/**
 * An explicit creation type with default options, forwarded to the full Intent version.
 */
fun LandaZo.getCommentCreationIntent(context: Context,
                                    conversationId: String,
                                    commentCreationType: OWCommentCreationType,
                                    callback: SpotCallback<Intent>) {
    getCommentCreationIntent(
        context,
        conversationId,
        commentCreationType,
        callback = callback,
        viewActionsCallbacks = null
    )
}

/**
 * All values are passed positionally except the trailing null view-actions callback, whose name
 * selects the full version.
 */
fun LandaZo.getCommentCreationIntent(context: Context,
                                    conversationId: String,
                                    commentCreationType: OWCommentCreationType,
                                    conversationOptions: ConversationOptions,
                                    callback: SpotCallback<Intent>) {
    getCommentCreationIntent(context,
        conversationId,
        commentCreationType,
        conversationOptions,
        callback,
        viewActionsCallbacks = null
    )
}

/**
 * The ids are passed in the same threadCommentId, conversationId order as the full version, which
 * then swaps them for the manager.
 */
fun LandaZo.getCommentThreadFragment(context: Context,
                                    threadCommentId: String,
                                    conversationId: String,
                                    callback: SpotCallback<Intent>) {
    getCommentThreadFragment(context, threadCommentId, conversationId,
                             callback = callback, viewActionsCallbacks = null)
}

/**
 * An explicit options object. Being mutated to INDEPENDENT in the callee affects the caller's
 * instance.
 */
fun LandaZo.getCommentThreadFragment(context: Context,
                                    threadCommentId: String,
                                    conversationId: String,
                                    conversationOptions: ConversationOptions,
                                    callback: SpotCallback<Intent>) {
    getCommentThreadFragment(context, threadCommentId, conversationId, conversationOptions, callback,
        viewActionsCallbacks = null)
}

/**
 * Default options and no view-actions callback, forwarded to the full Fragment version of the
 * conversation.
 */
fun LandaZo.getConversationFragmentIndependent(conversationId: String,
                                              callback: SpotCallback<Fragment>) {
    getConversationFragmentIndependent(conversationId, conversationOptions = createDefaultOptions(),
        callback = callback, viewActionsCallbacks = null)
}

/**
 * An explicit options object, otherwise the same as the overload above.
 */
fun LandaZo.getConversationFragmentIndependent(conversationId: String,
                                              conversationOptions: ConversationOptions,
                                              callback: SpotCallback<Fragment>) {
    getConversationFragmentIndependent(conversationId, conversationOptions, callback = callback,
        viewActionsCallbacks = null)
}

/**
 * Intent form with default options. It still needs a Context.
 */
fun LandaZo.getConversationIntentIndependent(context: Context,
                                            conversationId: String,
                                            callback: SpotCallback<Intent>) {
    getConversationIntentIndependent(context, conversationId, conversationOptions = createDefaultOptions(),
        callback = callback, viewActionsCallbacks = null)
}

/**
 * Intent form with caller options. The caller's object will have its viewableMode overwritten.
 */
fun LandaZo.getConversationIntentIndependent(context: Context,
                                            conversationId: String,
                                            conversationOptions: ConversationOptions,
                                            callback: SpotCallback<Intent>) {
    getConversationIntentIndependent(context, conversationId, conversationOptions, callback = callback,
        viewActionsCallbacks = null)
}

/**
 * Omits both listeners, so the full version receives null for the layout listener and the
 * view-actions callback.
 */
fun LandaZo.getPreConversationFragmentIndependent(conversationId: String,
                                                         callback: SpotCallback<Fragment>) {
    // All arguments are named, so conversationOptions takes its default and layoutListener
    // defaults to null.
    getPreConversationFragmentIndependent(conversationId = conversationId,
                                          callback = callback,
                                          viewActionsCallbacks = null)
}

/**
 * Positional call whose fourth slot is not given. The layoutListener default of null applies, and
 * viewActionsCallbacks is named null.
 */
fun LandaZo.getPreConversationFragmentIndependent(conversationId: String,
                                                         conversationOptions: ConversationOptions,
                                                         callback: SpotCallback<Fragment>) {
    getPreConversationFragmentIndependent(conversationId, conversationOptions, callback,
        viewActionsCallbacks = null)
}

/**
 * The listener parameter is forwarded positionally into the layoutListener slot of the full
 * version.
 */
fun LandaZo.getPreConversationFragmentIndependent(conversationId: String,
                                                         conversationOptions: ConversationOptions,
                                                         callback: SpotCallback<Fragment>,
                                                 listener: SpotLayoutListener?) {
    // The fourth positional argument lands on layoutListener because the full version declares it
    // right after callback.
    getPreConversationFragmentIndependent(conversationId, conversationOptions, callback, listener,
        viewActionsCallbacks = null)
}

/**
 * Intent form of report reasons, with default options.
 */
fun LandaZo.getReportReasonsFragment(context: Context,
                                    conversationId: String,
                                    reportReasonsInfo: ReportReasonsInfo,
                                    callback: SpotCallback<Intent>) {
    getReportReasonsFragment(context, conversationId, reportReasonsInfo, conversationOptions = createDefaultOptions(),
        callback = callback, viewActionsCallbacks = null)
}

/**
 * Intent form of report reasons, with caller options forwarded as is.
 */
fun LandaZo.getReportReasonsFragment(context: Context,
                                    conversationId: String,
                                    reportReasonsInfo: ReportReasonsInfo,
                                    conversationOptions: ConversationOptions,
                                    callback: SpotCallback<Intent>) {
    getReportReasonsFragment(context, conversationId, reportReasonsInfo, conversationOptions, callback,
        viewActionsCallbacks = null)
}

/**
 * Fragment form of report reasons, with default options and no view-actions callback.
 */
fun LandaZo.getReportReasonsFragmentIndependent(conversationId: String,
                                                       reportReasonsInfo: ReportReasonsInfo,
                                                       callback: SpotCallback<Fragment>) {
    getReportReasonsFragmentIndependent(conversationId, reportReasonsInfo, conversationOptions = createDefaultOptions(),
        callback = callback, viewActionsCallbacks = null)
}

/**
 * Fragment form of report reasons, with caller options. The same object is mutated to INDEPENDENT
 * in the callee.
 */
fun LandaZo.getReportReasonsFragmentIndependent(conversationId: String,
                                                       reportReasonsInfo: ReportReasonsInfo,
                                                       conversationOptions: ConversationOptions,
                                                       callback: SpotCallback<Fragment>) {
    getReportReasonsFragmentIndependent(conversationId, reportReasonsInfo, conversationOptions, callback,
        viewActionsCallbacks = null)
}

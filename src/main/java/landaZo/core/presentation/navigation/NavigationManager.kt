/*
 * Turns navigation requests into fragment transactions on a single container in a host activity.
 * init must run first to store the fragment manager, container id and activity; before that, and
 * after onDestroy clears the manager and activity, every transaction and back step does nothing
 * because all calls go through null-safe access. initContainer picks the first screen from the
 * launch arguments, and handleNavigation routes later NavigateTo and NavigateBack events. Every
 * screen change ends in changeFragment, which tags and back-stacks each fragment by its class
 * name, so navigateBack can pop back to a given class.
 */
package landaZo.core.presentation.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import landaZo.core.R
import landaZo.core.presentation.flow.clarity.CommentClarityFragment
import landaZo.core.presentation.flow.clarity.CommunityGuidelinesFragment
import landaZo.core.presentation.flow.comment.CommentCreationFragment
import landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationFragment
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.preconversation.PreConversationFragment
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationFragment
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupFragment
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitFragment
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.EntryScreen
import landaZo.core.presentation.navigation.args.NavigationArguments
import landaZo.core.presentation.navigation.args.toPreConversationArgs
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.core.sample.ui.base.NavigationEvent

class NavigationManager {
    private var fragmentManager: FragmentManager? = null
    private var activity: FragmentActivity? = null
    /**
     * Stays 0 until init copies the id of the container view; every add and replace targets it.
     */
    private var containerId: Int = 0

    fun init(manager: FragmentManager, containerView: FragmentContainerView, activity: FragmentActivity) {
        this.fragmentManager = manager
        this.containerId = containerView.id
        this.activity = activity
    }

    /**
     * Used as an expression, the when must cover every NavigationEvent subtype, so adding a
     * subtype fails to compile until it is routed here.
     */
    fun handleNavigation(navigation: NavigationEvent) =
        when (navigation) {
            is NavigationEvent.NavigateTo -> navigateTo(navigation.direction)
            is NavigationEvent.NavigateBack -> navigateBack(navigation.destination)
        }

    /**
     * Drops the activity and manager references; later navigation calls become no-ops until init
     * runs again, while containerId keeps its old value.
     */
    fun onDestroy() {
        activity = null
        fragmentManager = null
    }

    internal fun initContainer(args: NavigationArguments) =
        when (args) {
            is NavigationArguments.Flow -> initConversationFlow(args)
            is NavigationArguments.Independent -> initIndependentView(args)
        }

    /**
     * The pre-conversation entry converts the arguments with toPreConversationArgs, while the
     * conversation entry passes them unchanged.
     */
    private fun initConversationFlow(navigationFlow: NavigationArguments.Flow) {
        when (navigationFlow.entryScreen) {
            EntryScreen.PRE_CONVERSATION -> navigateToPreConversation(navigationFlow.args)
            EntryScreen.CONVERSATION -> navigateToConversation(navigationFlow.args)
        }
    }

    /**
     * An independent view goes through the same routing as a runtime NavigateTo event, so any
     * direction can serve as the first screen.
     */
    private fun initIndependentView(independentNavigationArgs: NavigationArguments.Independent) =
        navigateTo(independentNavigationArgs.navigationDirection)

    private fun navigateTo(direction: NavigationDirection) =
        when (direction) {
            is NavigationDirection.ConversationIntent -> navigateToConversationIntent(direction.args)
            is NavigationDirection.Conversation -> navigateToConversation(direction.args)
            is NavigationDirection.CommentCreation -> navigateToCommentCreation(direction)
            is NavigationDirection.FloatingCommentCreation -> navigateToFloatingCommentCreation(direction)
            is NavigationDirection.ReportReasonSubmit -> navigateToReportReason(direction)
            is NavigationDirection.ReportReasonAdditionalInfo -> navigateToReportReasonAdditionalInfo(direction)
            is NavigationDirection.ReportReasonPopup -> navigateToReportReasonPopup(direction)
            is NavigationDirection.CommentClarity -> navigateToCommentClarity(direction)
            is NavigationDirection.CommentThread -> navigateToCommentThread(direction)
            is NavigationDirection.CommunityGuidelines -> navigateToCommunityGuidelines(direction)
        }

    private fun navigateToPreConversation(args: Arguments) {
        changeFragment(
            BaseFragment.newInstance(
                PreConversationFragment::class.java,
                args.toPreConversationArgs()
            )
        )
    }

    /**
     * Starts a new NavigationActivity instead of changing fragments here; with no activity set,
     * nothing happens.
     */
    private fun navigateToConversationIntent(args: Arguments) =
        activity?.let {
            it.startActivity(NavigationActivity.newInstance(it, args))
        }

    private fun navigateToConversation(args: Arguments) {
        changeFragment(
            BaseFragment.newInstance(
                ConversationFragment::class.java,
                args
            )
        )
    }

    private fun navigateToCommentCreation(direction: NavigationDirection.CommentCreation) {
        changeFragment(
            BaseFragment.newInstance(
                CommentCreationFragment::class.java,
                direction.args
            ),
            withAnimation = true
        )
    }

    /**
     * Added on top rather than replacing, so the fragment underneath stays in the container; it is
     * still back-stacked, so going back removes only the floating screen.
     */
    private fun navigateToFloatingCommentCreation(direction: NavigationDirection.FloatingCommentCreation) {
        changeFragment(
            BaseFragment.newInstance(
                FloatingCommentCreationFragment::class.java,
                direction.args
            ),
            isAddToContainer = true
        )
    }

    private fun navigateToReportReason(direction: NavigationDirection.ReportReasonSubmit) {
        changeFragment(
            BaseFragment.newInstance(
                ReportReasonsSubmitFragment::class.java,
                direction.args
            ),
            withAnimation = true
        )
    }

    private fun navigateToReportReasonAdditionalInfo(direction: NavigationDirection.ReportReasonAdditionalInfo) {
        // Proceeds only when the last entry in the manager's fragment list is the submit screen;
        // otherwise the request is silently dropped.
        val currentFragment = fragmentManager?.fragments?.lastOrNull()
        if (currentFragment is ReportReasonsSubmitFragment) {
            changeFragment(
                BaseFragment.newInstance(
                    ReportReasonsAdditionalInformationFragment::class.java,
                    direction.args
                ),
                withAnimation = true
            )
        }
    }

    private fun navigateToReportReasonPopup(direction: NavigationDirection.ReportReasonPopup) {
        val currentFragment = fragmentManager?.fragments?.lastOrNull()
        // The popup may open from either the submit screen or the additional-information screen,
        // and from nowhere else.
        if (currentFragment is ReportReasonsSubmitFragment || currentFragment is ReportReasonsAdditionalInformationFragment) {
            changeFragment(
                BaseFragment.newInstance(
                    ReportReasonsPopupFragment::class.java,
                    direction.args
                ),
                withAnimation = true
            )
        }
    }

    private fun navigateToCommentClarity(direction: NavigationDirection.CommentClarity) {
        changeFragment(
            BaseFragment.newInstance(
                CommentClarityFragment::class.java,
                direction.args
            ),
            withAnimation = true
        )
    }

    private fun navigateToCommentThread(direction: NavigationDirection.CommentThread) {
        changeFragment(
            BaseFragment.newInstance(
                CommentThreadFragment::class.java,
                direction.args
            )
        )
    }

    /**
     * Built with its own factory from url and conversationOptions instead of
     * BaseFragment.newInstance, and shown without animation.
     */
    private fun navigateToCommunityGuidelines(direction: NavigationDirection.CommunityGuidelines) {
        changeFragment(
            CommunityGuidelinesFragment.newInstance(direction.args.url, direction.args.conversationOptions)
        )
    }

    /**
     * With a destination, popBackStack(name, 0) removes the entries above the most recent one
     * named after that class and keeps the destination itself, since the flag is not inclusive.
     * Without one, a stack of 2 pops back to the first entry. A stack of 1 holds only the entry
     * screen, so the activity is finished if it is a NavigationActivity, and nothing happens
     * otherwise.
     */
    private fun navigateBack(destination: Class<out BaseFragment<*, *, *, *>>?) {
        if (destination != null) {
            fragmentManager?.popBackStack(destination.name, 0)
        } else if ((fragmentManager?.backStackEntryCount ?: 0) > 1) {
            fragmentManager?.popBackStack()
        } else if (activity is NavigationActivity) {
            (activity as NavigationActivity).finish()
        }
    }

    private fun changeFragment(
        fragment: Fragment,
        isAddToContainer: Boolean = false,
        isAddToStack: Boolean = true,
        withAnimation: Boolean = false
    ) {
        // No-op when the manager is null. Reordering lets the manager combine the operations of
        // pending transactions.
        fragmentManager?.let { fragmentManager ->
            val ft = fragmentManager.beginTransaction().setReorderingAllowed(true)
            if (withAnimation) {
                // The two-argument form animates only the entering fragment, with no_animation on
                // the leaving one, and sets no pop animations, so going back is not animated.
                ft.setCustomAnimations(R.anim.animation_enter, R.anim.no_animation,)
            }
            if(isAddToContainer) {
                // add keeps the current fragment in the container, while replace removes it.
                // Either way, the class name becomes the tag.
                ft.add(containerId, fragment, fragment.javaClass.name)
            } else {
                ft.replace(containerId, fragment, fragment.javaClass.name)
            }
            // No caller here overrides isAddToStack, so every transaction is back-stacked under
            // its class name, which is the name navigateBack matches.
            if (isAddToStack) ft.addToBackStack(fragment.javaClass.name)
            // commit schedules the transaction rather than running it at once, so a read of
            // fragments made right after may not show the new fragment yet.
            ft.commit()
        }
    }

    companion object {
        const val INITIAL_FRAGMENT_COUNT = 1
    }
}

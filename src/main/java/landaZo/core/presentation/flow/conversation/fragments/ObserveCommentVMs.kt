package landaZo.core.presentation.flow.conversation.fragments

/**
 * Extension to observe comment ViewModels
 */
internal suspend fun ConversationFragment.observeCommentVMs() {
    // The fragment itself is the lifecycle owner here, not its view lifecycle owner.
    viewModel.outputs.commentVMsLiveData.observe(this, commentVMsObserver)
}

package landaZo.core.presentation.flow.conversation

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executors

/**
 * Diffs each new list against the current one off the main thread and applies it to the adapter, then tells
 * the batching callback. A list submitted while an older one is still being diffed wins; the older result is
 * dropped. New realtime messages and the pre-conversation list are applied at once, without a diff.
 */
internal class SpotAsyncListDiffer<T : Any>(
    adapter: RecyclerView.Adapter<*>,
    private val itemCallback: DiffUtil.ItemCallback<T>,
    private val batchingCallback: BatchingCallback
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var generation = 0

    var currentList: List<T> = emptyList()
        private set

    init {
        batchingCallback.adapterCallback = AdapterListUpdateCallback(adapter)
    }

    fun submitList(list: List<T>, isNewRealTimeMessagesAdding: Boolean) =
        submitList(list, isNewRealTimeMessagesAdding, false)

    fun submitList(list: List<T>, isNewRealTimeMessagesAdding: Boolean, isPreConversation: Boolean) {
        val runGeneration = ++generation
        val oldList = currentList
        if (isNewRealTimeMessagesAdding || isPreConversation || oldList.isEmpty() || list.isEmpty()) {
            apply(list, DiffUtil.calculateDiff(diffCallback(oldList, list)))
            return
        }
        DIFF_EXECUTOR.execute {
            val result = DiffUtil.calculateDiff(diffCallback(oldList, list))
            mainHandler.post {
                if (runGeneration == generation) apply(list, result)
            }
        }
    }

    private fun apply(list: List<T>, result: DiffUtil.DiffResult) {
        currentList = list.toList()
        result.dispatchUpdatesTo(batchingCallback)
        batchingCallback.onDispatch()
    }

    private fun diffCallback(oldList: List<T>, newList: List<T>) = object : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            itemCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            itemCallback.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }

    private companion object {
        val DIFF_EXECUTOR = Executors.newSingleThreadExecutor()
    }
}

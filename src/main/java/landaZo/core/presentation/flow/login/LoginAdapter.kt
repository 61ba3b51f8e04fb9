package landaZo.core.presentation.flow.login

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import landaZo.core.databinding.LandazoCoreItemLoginButtonBinding
import landaZo.core.domain.model.LandaZoConnect

internal class LoginAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List of buttons to display.
     */
    private var buttons: List<LandaZoConnect> = mutableListOf()

    /**
     * [LoginAdapterListener] listener, which is used to notify click event.
     */
    private var listener: LoginAdapterListener? = null

    /**
     * Indicates if dark mode is enabled.
     */
    private var darkMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ButtonViewHolder(LandazoCoreItemLoginButtonBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = buttons.size

    /**
     * The cast holds because onCreateViewHolder only ever creates a ButtonViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val connect = buttons[position]
        (holder as ButtonViewHolder).bind(connect)
    }

    /**
     * Sets social network authentication [buttons].
     */
    internal fun setItems(items: List<LandaZoConnect>) {
        // Keeps the caller's list reference, not a copy. notifyDataSetChanged rebinds every row.
        buttons = items
        notifyDataSetChanged()
    }

    /**
     * Sets the [LoginAdapterListener] notified on button clicks.
     */
    fun setListener(listener: LoginAdapterListener) {
        this.listener = listener
    }

    /**
     * Enables dark mode.
     */
    fun setupDarkMode() {
        darkMode = true
    }

    /**
     * Hold social network login button.
     */
    internal inner class ButtonViewHolder(
        val binding: LandazoCoreItemLoginButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inner class so the click handler can reach the adapter's listener.
         */
        fun bind(item: LandaZoConnect) = with(
            binding.landazoCoreItemLoginButton
        ) {
            // The icon is placed at the start edge. Zeros leave the other sides empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            text = resources.getString(item.titleRes)
            setOnClickListener {
                // The listener is read at click time, so a listener set after binding still gets
                // clicks. While it is null, clicks are ignored.
                listener?.onClick(item)
            }
        }
    }

    /**
     * Receives login button clicks.
     */
    interface LoginAdapterListener {

        /**
         * Listens to item click events.
         */
        fun onClick(network: LandaZoConnect)
    }
}

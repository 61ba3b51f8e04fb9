/*
 * Shows one comment label as an icon and text tinted with the label's color, with three looks
 * chosen by State. configureCommentLabel must run first: it sets labelId and color, fills the
 * text, loads the icon with Glide and then applies a state. Until color is set, setState only
 * records the state and changes nothing on screen. After that, the View selected flag drives the
 * look, switching between WRITING_IDLE and WRITING_SELECTED, while READING ignores selection.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import landaZo.core.databinding.LandazoCoreCommentLabelBinding

internal class CommentLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val root: View
    private val ivLabel: ImageView
    private val tvLabel: TextView

    data class Params(
        val id: String,
        val text: String,
        val color: Int,
        val iconUrl: String
    )

    enum class State {
        WRITING_IDLE,
        WRITING_SELECTED,
        READING
    }

    init {
        LandazoCoreCommentLabelBinding.inflate(LayoutInflater.from(context), this, true).also {
            root = it.root
            ivLabel = it.ivLabel
            tvLabel = it.tvLabel
        }
    }

    lateinit var labelId: String
    private var color: Int? = null
    private var state = State.READING

    /**
     * The default keeps the current state, which is READING on a fresh view, so a call without
     * initialState leaves the selected flag with no visible effect.
     */
    fun configureCommentLabel(params: Params, initialState: State = state) {
        labelId = params.id
        color = params.color

        tvLabel.text = params.text

        loadImage(params.iconUrl)

        setState(initialState)
    }

    /**
     * For example, a label configured with WRITING_IDLE and then selected switches to
     * WRITING_SELECTED; in READING the flag still changes but the look does not.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        if (state != State.READING) {
            val newState = if (isSelected) State.WRITING_SELECTED else State.WRITING_IDLE
            setState(newState)
        }
    }

    private fun loadImage(imageUrlString: String) {
        Glide.with(context).load(imageUrlString).into(ivLabel)
    }

    /**
     * Each state picks a level of the root background drawable and tints it with the label color;
     * only WRITING_SELECTED draws the text and icon in white, while the other two states use the
     * label color.
     */
    private fun setState(state: State) {
        this.state = state

        val color = color
        if (color != null) {
            when (state) {
                State.READING -> {
                    root.background.level = LEVEL_READING
                    root.background.setTint(color)
                    tvLabel.setTextColor(color)
                    ivLabel.setColorFilter(color)
                }
                State.WRITING_IDLE -> {
                    root.background.level = LEVEL_IDLE
                    root.background.setTint(color)
                    tvLabel.setTextColor(color)
                    ivLabel.setColorFilter(color)
                }
                State.WRITING_SELECTED -> {
                    root.background.level = LEVEL_SELECTED
                    root.background.setTint(color)
                    tvLabel.setTextColor(Color.WHITE)
                    ivLabel.setColorFilter(Color.WHITE)
                }
            }
        }
    }

    companion object {
        // level indexes of the root background drawable
        private const val LEVEL_READING = 0
        private const val LEVEL_SELECTED = 1
        private const val LEVEL_IDLE = 2
    }
}

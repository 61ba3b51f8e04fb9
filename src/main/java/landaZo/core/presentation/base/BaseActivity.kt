/*
 * Base screen that resolves theme params, applies the theme, inflates an optional layout, wires a
 * back image and toolbar, and hands message handling to a MessageBehavior delegate. The theme is
 * set before any content view, so inflated views pick it up. The delegate is initialized on each
 * resume and destroyed on each stop.
 */
package landaZo.core.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import landaZo.common.helpers.getParcelableObject
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.presentation.behavior.MessageBehavior
import landaZo.core.presentation.behavior.MessageBehaviorImpl
import landaZo.core.utils.getThemeId

internal abstract class BaseActivity(
    private val resId: Int,
    private val messages: MessageBehavior = MessageBehaviorImpl()
) :
    AppCompatActivity(),
    MessageBehavior {

    protected open var ivBack: ImageView? = null
    protected open var toolbar: Toolbar? = null
    protected var themeParams: LandaZoThemeParams = LandaZoThemeParams.default()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeParams = createThemeParams()
        setTheme(getThemeId(themeParams, this))
        // A resId of 0 skips inflation here, leaving the subclass to set its content later.
        if (resId != 0) setContentView(resId)
    }

    protected abstract val toolbarType: ToolbarType

    protected open fun createThemeParams(): LandaZoThemeParams {
        // Theme params come from the launching intent's extras under extra_theme_params; with no
        // extras or no entry, the defaults are used.
        intent.extras?.getParcelableObject(
            "extra_theme_params",
            LandaZoThemeParams::class.java
        )?.let {
            return it
        }
        return LandaZoThemeParams.default()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // findViewById yields null when the layout lacks these ids, so both views stay optional
        // and no listener is set then.
        ivBack = findViewById(getBackImageViewId())
        toolbar = findViewById(getToolbarId())
        ivBack?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Mirrors the layout-id overload so content set from a View gets the same back and toolbar
        // wiring.
        ivBack = findViewById(getBackImageViewId())
        toolbar = findViewById(getToolbarId())
        ivBack?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        messages.init(this)
    }

    override fun onStop() {
        super.onStop()
        messages.destroy()
    }

    override fun init(context: Context) {
        messages.init(context)
    }

    override fun destroy() {
        messages.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow reports android.R.id.home and is handled the same way as the back
        // image.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected open fun getBackImageViewId(): Int {
        return R.id.ivBack
    }

    protected open fun getToolbarId(): Int {
        return R.id.landazo_toolbar
    }
}

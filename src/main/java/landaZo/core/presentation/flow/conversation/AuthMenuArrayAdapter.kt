/*
 * Array adapter over a fixed string list whose rows all get the brighter theme background; getView
 * delegates to getDropDownView, so the closed spinner view and the dropdown rows share one styled
 * row.
 */
package landaZo.core.presentation.flow.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.utils.applyBrighterThemeBackground

internal class AuthMenuArrayAdapter(
  context: Context,
  itemLayout: Int,
  strings: Array<String>,
  private val themeParams: LandaZoThemeParams
) : ArrayAdapter<String>(context, itemLayout, strings) {

  override fun getDropDownView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View =
    super.getDropDownView(position, convertView, parent)!!.apply {
      // Styling runs on every call, recycled convertViews included, so a reused row never keeps an
      // old background.
      themeParams.applyBrighterThemeBackground(this, parent)
    }

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View = getDropDownView(position, convertView, parent)
}

package com.milaro

import android.content.Context
import android.widget.FrameLayout

/**
 * A content unit of a page, the view TBLRNTPluginView shows. The vendor SDK fills it with the unit's content.
 */
class TBLRNTClassicUnit(context: Context) : FrameLayout(context)

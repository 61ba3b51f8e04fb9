/*
 * Pairs the powered-by caption with an optional logo drawable.
 */
package landaZo.core.domain.model

import android.graphics.drawable.Drawable

data class Logo(
    val poweredByText: String,
    val logoIcon: Drawable?
)

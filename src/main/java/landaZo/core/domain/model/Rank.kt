/*
 * Parcelable vote tally with mutable fields; Parcelize generates the parceling code from the
 * constructor properties.
 */
package landaZo.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rank(
    var rankedByCurrentUser: Int,
    var ranksDown: Int,
    var ranksUp: Int) : Parcelable {
    /**
     * After the same-class check this defers to Any.equals, so only the same instance is equal;
     * use equalsContent to compare values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return super.equals(other)
    }

    fun equalsContent(other: Rank?): Boolean {
        return other != null && rankedByCurrentUser == other.rankedByCurrentUser  && ranksDown == other.ranksDown && ranksUp == other.ranksUp
    }

    override fun hashCode(): Int {
        var result = rankedByCurrentUser.hashCode()
        result = 31 * result + ranksDown.hashCode()
        result = 31 * result + ranksUp.hashCode()
        return result
    }
}

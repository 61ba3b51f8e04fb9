/*
 * Models the filter tabs as a sealed set of parcelable objects, each keyed by a string id, plus an
 * Other case that carries any custom id. Ids parse back into tabs through fromValue, and each tab
 * picks its label resource through translationMapper.
 */
package landaZo.core.domain.appenum

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import landaZo.core.R

/**
 * fromValue matches on this id, so each fixed object's id must stay unique for parsing to return
 * that object.
 */
sealed class FilterTabType(
    val id: String
) : Parcelable {

    @Parcelize
    data object All : FilterTabType("all")

    @Parcelize
    data object AllNewest : FilterTabType("all_newest")

    @Parcelize
    data object AllOldest : FilterTabType("all_oldest")

    @Parcelize
    data object MyComments : FilterTabType("my_comments")

    @Parcelize
    data object Featured : FilterTabType("featured")

    @Parcelize
    data object MostDiscussed : FilterTabType("most_discussed")

    @Parcelize
    data object Popular : FilterTabType("popular")

    @Parcelize
    data object Controversial : FilterTabType("controversial")

    /**
     * A custom tab reuses customId as its id, so Other("x").id is "x".
     */
    @Parcelize
    data class Other(
        val customId: String
    ) : FilterTabType(customId)

    fun isOtherType() = this is Other

    /**
     * Only All counts as primary; the sorted All variants do not.
     */
    fun isPrimaryTab() =
        this is All

    /**
     * AllNewest and AllOldest take their labels from the common module's resources, while Other
     * gets the core empty-string resource.
     */
    @StringRes
    fun translationMapper() = when (this) {
        All -> R.string.landazo_core_filter_tab_all
        AllNewest -> landaZo.common.R.string.landazo_common_newest
        AllOldest -> landaZo.common.R.string.landazo_common_oldest
        MyComments -> R.string.landazo_core_filter_tab_my_comments
        Featured -> R.string.landazo_core_filter_tab_featured
        MostDiscussed -> R.string.landazo_core_filter_tab_most_discussed
        Popular -> R.string.landazo_core_filter_tab_popular
        Controversial -> R.string.landazo_core_filter_tab_controversial
        is Other -> R.string.landazo_core_empty_string
    }

    companion object {
        val DEFAULT = All

        /**
         * Unknown ids never fail: "popular" returns Popular and "abc" returns Other("abc"). A
         * known id always wins, so fromValue("all") gives All even if that text came from an
         * Other.
         */
        fun fromValue(value: String): FilterTabType = when (value) {
            All.id -> All
            AllNewest.id -> AllNewest
            AllOldest.id -> AllOldest
            MyComments.id -> MyComments
            Featured.id -> Featured
            MostDiscussed.id -> MostDiscussed
            Popular.id -> Popular
            Controversial.id -> Controversial
            else -> Other(value)
        }
    }
}

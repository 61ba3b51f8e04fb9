/*
 * Bundles the settings for a conversation screen (theme, article, sort and filter labels,
 * read-only mode, styles and viewable mode) and carries them across Android components as a
 * Parcelable. Instances come from the fluent Builder, from copy, which overrides chosen fields, or
 * from CREATOR when unparceling. writeToParcel and CREATOR.createFromParcel form one wire format
 * and must read and write every field in exactly the same order. Nullable fields are prefixed with
 * a 0/1 flag, and maps are prefixed with their size. Enums travel by name, and the three style
 * types travel as Serializable.
 */
package landaZo.common.options

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import landaZo.common.conversation.OWConversationStyle
import landaZo.common.conversation.comment.OWCommentCreationStyle
import landaZo.common.filters.FilterType
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.common.sort.LandaZoSortOption

/**
 * The constructor is private, so outside code gets instances only through Builder, copy, default
 * or CREATOR. customBiData and viewableMode are vars and can be changed after construction; the
 * other properties are fixed.
 */
class ConversationOptions private constructor(
    val theme: LandaZoThemeParams,
    val article: Article?,
    val articleSection: String?,
    val sortOptionText: HashMap<LandaZoSortOption, Int>,
    val filterTabsText: HashMap<FilterType, String>,
    val initialSortOption: LandaZoSortOption?,
    val displayArticleHeader: Boolean,
    var customBiData: HashMap<String, String>,
    val readOnly: ReadOnlyMode,
    val preConversationStyle: OWPreConversationStyle,
    val conversationStyle: OWConversationStyle,
    val commentCreationStyle: OWCommentCreationStyle,
    var viewableMode: OWViewableMode
) : Parcelable {

    /**
     * Each setter assigns one private field and returns this builder through apply, so calls can
     * be chained. Fields that are never set keep the defaults listed here, which are also what
     * default() produces.
     */
    data class Builder(
        private var theme: LandaZoThemeParams = LandaZoThemeParams.default(),
        private var article: Article? = null,
        private var articleSection: String? = null,
        private var sortOptionsCustomTitles: HashMap<LandaZoSortOption, Int> =
            hashMapOf(),
        private var filterTabsCustomTitles: HashMap<FilterType, String> = hashMapOf(),
        private var initialSortOption: LandaZoSortOption? = null,
        private var displayArticleHeader: Boolean = DEFAULT_DISPLAY_ARTICLE_HEADER,
        private var customBiData: HashMap<String, String> = hashMapOf(),
        private var readOnly: ReadOnlyMode = DEFAULT_READ_ONLY,
        private var preConversationStyle: OWPreConversationStyle = OWPreConversationStyle.Regular(),
        private var conversationStyle: OWConversationStyle = OWConversationStyle.Regular,
        private var commentCreationStyle: OWCommentCreationStyle = OWCommentCreationStyle.Regular,
        private var viewableMode : OWViewableMode = OWViewableMode.PART_OF_FLOW

    ) {
        fun addTheme(theme: LandaZoThemeParams) = apply { this.theme = theme }

        /**
         * This function is deprecated. The control over the number of comments will be inside the OWPreConversationStyle
         */
        @Deprecated(
            "This function is deprecated. The control over the number of comments will be inside the OWPreConversationStyle"
        )
        fun addMaxCountOfPreConversationComments(counter: Int) = apply{
        }

        fun configureArticle(article: Article?) = apply { this.article = article }

        fun configureArticleSection(section: String?) = apply { this.articleSection = section }

        fun setDisplayArticleHeader(shouldDisplay: Boolean) = apply {
            this.displayArticleHeader = shouldDisplay
        }

        /**
         * The builder's HashMap instances are passed in as they are, without copying. Changing
         * this builder's sort titles, filter titles or BI data after build therefore also changes
         * the maps seen by the built options.
         */
        fun build() = ConversationOptions(
            theme,
            article,
            articleSection,
            sortOptionsCustomTitles,
            filterTabsCustomTitles,
            initialSortOption,
            displayArticleHeader,
            customBiData,
            readOnly,
            preConversationStyle,
            conversationStyle,
            commentCreationStyle,
            viewableMode
        )

        /**
         * Keyed by sort option, so a second call for the same option replaces the earlier resource
         * id.
         */
        fun setCustomSortByOptionText(type: LandaZoSortOption, @StringRes textResId: Int) = apply {
            this.sortOptionsCustomTitles[type] = textResId
        }

        /**
         * A filter type whose text is null is skipped and leaves any earlier entry for that type
         * in place. If the same type is passed twice, the last non-null text wins.
         */
        fun setCustomFilterTab(vararg type: FilterType) = apply {
            type.forEach { filterType ->
                filterType.text?.let { text ->
                    filterTabsCustomTitles[filterType] = text
                }
            }
        }

        fun setInitialSort(option: LandaZoSortOption) = apply {
            this.initialSortOption = option
        }

        /**
         * Replaces the whole map rather than merging, and keeps a reference to the caller's map.
         */
        fun setCustomBiData(customBiData: HashMap<String, String>) = apply {
            this.customBiData = customBiData
        }

        fun setReadOnly(readOnly: ReadOnlyMode) = apply { this.readOnly = readOnly }

        fun setPreConversationStyle(style: OWPreConversationStyle) = apply {
            this.preConversationStyle = style
        }

        fun setConversationStyle(style: OWConversationStyle) = apply {
            this.conversationStyle = style
        }

        fun setCommentCreationStyle(style: OWCommentCreationStyle) = apply {
            this.commentCreationStyle = style
        }

        fun setViewableMode(viewableMode: OWViewableMode) = apply {
            this.viewableMode = viewableMode
        }
    }

    /**
     * Works like a data-class copy. Any argument left out takes the current value, and maps that
     * are not overridden are shared with this instance rather than duplicated.
     */
    fun copy(
        theme: LandaZoThemeParams = this.theme,
        article: Article? = this.article,
        articleSection: String? = this.articleSection,
        sortOptionText: HashMap<LandaZoSortOption, Int> = this.sortOptionText,
        filterTabsText: HashMap<FilterType, String> = this.filterTabsText,
        initialSortOption: LandaZoSortOption? = this.initialSortOption,
        displayArticleHeader: Boolean = this.displayArticleHeader,
        customBiData: HashMap<String, String> = this.customBiData,
        readOnly: ReadOnlyMode = this.readOnly,
        preConversationStyle: OWPreConversationStyle = this.preConversationStyle,
        conversationStyle: OWConversationStyle = this.conversationStyle,
        commentCreationStyle: OWCommentCreationStyle = this.commentCreationStyle,
        viewableMode: OWViewableMode = this.viewableMode
    ) = ConversationOptions(
        theme,
        article,
        articleSection,
        sortOptionText,
        filterTabsText,
        initialSortOption,
        displayArticleHeader,
        customBiData,
        readOnly,
        preConversationStyle,
        conversationStyle,
        commentCreationStyle,
        viewableMode
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: theme, article flag and article, section, sort map, filter map, initial sort
     * flag and name, header flag, BI map, read-only name, three styles, viewable mode. CREATOR
     * reads them back in the same sequence, so reordering or adding a field here needs the
     * matching change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        theme.writeToParcel(parcel, flags)
        // A leading int marks presence. A null article writes only 0, and a present one writes 1
        // followed by its own parcel data.
        if (article == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            article.writeToParcel(parcel, flags)
        }
        parcel.writeString(articleSection)
        // The entry count comes first so that the reader knows how many name/int pairs to consume.
        parcel.writeInt(sortOptionText.size)
        // Sort options are stored by enum name and restored with valueOf, so renaming a
        // LandaZoSortOption constant breaks unparceling of data already written.
        sortOptionText.forEach { (t, u) ->
            parcel.writeString(t.name)
            parcel.writeInt(u)
        }

        // Each FilterType key is written as a Parcelable and read back with this class's class
        // loader.
        parcel.writeInt(filterTabsText.size)
        filterTabsText.forEach { (k, v) ->
            parcel.writeParcelable(k, flags)
            parcel.writeString(v)
        }

        if (initialSortOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(initialSortOption.name)
        }

        // Written as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (displayArticleHeader) 1 else 0)
        parcel.writeInt(customBiData.size)
        customBiData.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // Like the sort options, readOnly and viewableMode are stored by enum name and restored
        // with valueOf. An unknown name makes valueOf throw IllegalArgumentException.
        parcel.writeString(readOnly.name)
        // The matching read casts back to the declared style type.
        parcel.writeSerializable(preConversationStyle)
        parcel.writeSerializable(conversationStyle)
        parcel.writeSerializable(commentCreationStyle)
        parcel.writeString(viewableMode.name)
    }

    companion object {
        /**
         * Builder defaults: read-only mode DEFAULT and an article header that is displayed.
         */
        private val DEFAULT_READ_ONLY = ReadOnlyMode.DEFAULT
        private const val DEFAULT_DISPLAY_ARTICLE_HEADER = true
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationOptions> =
            object : Parcelable.Creator<ConversationOptions> {
                // Kotlin evaluates constructor arguments left to right, so every parcel read
                // happens in parameter order, and that order must match writeToParcel. The !!
                // reads throw NullPointerException if a string that is expected is missing.
                override fun createFromParcel(pc: Parcel): ConversationOptions {
                    return ConversationOptions(
                        LandaZoThemeParams.CREATOR.createFromParcel(pc),
                        if (pc.readInt() == 0) null else Article.CREATOR.createFromParcel(pc),
                        pc.readString(),
                        pc.readInt().let { size ->
                            HashMap<LandaZoSortOption, Int>(size).also {
                                // The map is created with room for size entries. Each pass reads a
                                // name and then an int, for example size 2 consumes name, int,
                                // name, int.
                                repeat(size) { _ ->
                                    it[LandaZoSortOption.valueOf(
                                        pc.readString()!!
                                    )] =
                                        pc.readInt()
                                }
                            }
                        },
                        pc.readInt().let { size ->
                            HashMap<FilterType, String>(size).also {
                                // The key is read before the value because of the order in which
                                // the indexed-assignment arguments are evaluated. This matches
                                // writeToParcel, which writes the Parcelable before the string.
                                repeat(size) { _ ->
                                    it[pc.readParcelable(ConversationOptions::class.java.classLoader)!!] = pc.readString()!!
                                }
                            }
                        },
                        if (pc.readInt() == 0) null else LandaZoSortOption.valueOf(
                            pc.readString()!!
                        ),
                        pc.readInt() != 0,
                        pc.readInt().let { size ->
                            HashMap<String, String>(size).also {
                                // Each pass reads the key string and then the value string, the
                                // same order that writeToParcel used.
                                repeat(size) { _ ->
                                    it[pc.readString()!!] = pc.readString()!!
                                }
                            }
                        },
                        ReadOnlyMode.valueOf(pc.readString()!!),
                        pc.readSerializable() as OWPreConversationStyle,
                        pc.readSerializable() as OWConversationStyle,
                        pc.readSerializable() as OWCommentCreationStyle,
                        pc.readString()!!.run { OWViewableMode.valueOf(this) }

                    )
                }

                // Required by Parcelable.Creator, and returns an array of nulls of the requested
                // length.
                override fun newArray(size: Int): Array<ConversationOptions?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Returns options built entirely from the Builder defaults: the default theme, no article
         * or section, empty maps, no initial sort, header shown, Regular styles and PART_OF_FLOW.
         */
        fun default() = Builder().build()
    }
}

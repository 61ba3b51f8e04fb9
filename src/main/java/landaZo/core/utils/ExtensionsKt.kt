/*
 * Top-level extension helpers for Android UI code: Glide image loading, status bar styling,
 * clickable and HTML text, lifecycle-bound flow collection, view visibility, margins and keyboard,
 * dp conversion and reflective lookup of generic type arguments. The functions are mostly
 * independent; the only shared state is the lazily cached displayWidth, which several image
 * loaders use as the decode width cap. The image helpers build a CDN address from an image id,
 * where the "#" marker becomes the "avatars/" path segment, then hand it to Glide with rounded
 * corners and placeholders. The text helpers turn text ranges into ClickableSpans and install
 * LinkMovementMethod so the spans receive taps.
 */
package landaZo.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import landaZo.core.R
import landaZo.core.domain.model.Content

/**
 * Read once, on first access, from system resources and cached for the process, so later size or
 * orientation changes are not reflected.
 */
val displayWidth: Int by lazy {
    Resources.getSystem().displayMetrics.widthPixels
}

fun Context.showImage(resource: Any?, imageView: ImageView) {
    Glide.with(this).load(resource).into(imageView)
}

fun Context.showArticleImage(resource: Any?, imageView: ImageView) {
    Glide.with(this)
        .load(resource)
        .listener(object : RequestListener<Drawable> {
            // Reassigning layoutParams, rather than only mutating them, requests a new layout so
            // the zero width takes effect and the failed image collapses; returning true tells
            // Glide the failure is handled, so it does not set anything on the target.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                imageView.layoutParams = imageView.layoutParams.also { it.width = 0 }
                return true
            }

            // Returning false lets Glide deliver the drawable to the view as usual.
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                return false
            }
        })
        .transform(CenterInside(), RoundedCorners(16))
        .into(imageView)
}

/**
 * An id such as "#abc" becomes the path "avatars/abc" after the fixed base; the circle crop
 * applies to the loaded image, and the default avatar covers both loading and failure.
 */
fun Context.showAvatarImage(imageId: String?, imageView: ImageView) {
    Glide.with(this)
        .load(
            "https://cdn.media.example/image/upload/f_png/".plus(imageId?.replace("#", "avatars/"))
        )
        .circleCrop()
        .placeholder(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_default_avatar))
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_default_avatar))
        .into(imageView)
}

fun Context.showCloudinaryImageContent(
    imageId: String?,
    width: Int?,
    height: Int?,
    imageView: ImageView,
) {
    val base = "https://cdn.media.example/image/upload/f_png/"
    val path = imageId?.replace("#", "avatars/")
    // Size parameters are inserted only when both dimensions are positive: for width 300 and
    // height 200 the base loses its trailing slash and gets ",h_200,w_300/" before the path;
    // otherwise the base and path are simply joined.
    val url = when {
        width == null || height == null || height <= 0 || width <= 0 -> base + path

        else -> {
            val prefix = base.dropLast(1)
            "$prefix,h_$height,w_$width/$path"
        }
    }
    showImageContent(url, imageView)
}

/**
 * Waits up to 60 seconds for the load and decodes at most the screen width by the view's
 * maxHeight, with 16px rounded corners.
 */
fun Context.showImageContent(url: String?, imageView: ImageView) {
    Glide.with(this)
        .load(url)
        .timeout(60 * 1000)
        .transform(RoundedCorners(16))
        .placeholder(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .override(displayWidth, imageView.maxHeight)
        .into(imageView)
}

/**
 * asGif makes Glide decode the source as an animated GIF; a source that cannot be decoded that way
 * shows the error placeholder.
 */
fun Context.showAnimationContent(url: String?, imageView: ImageView) {
    Glide.with(this)
        .asGif()
        .load(url)
        .transform(RoundedCorners(16))
        .placeholder(
            ContextCompat.getDrawable(
                this,
                R.drawable.landazo_core_ic_image_content_placeholder
            )
        )
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .override(displayWidth, imageView.maxHeight)
        .into(imageView)
}

fun Context.showAnimationContentWithoutCorners(url: String?, imageView: ImageView) {
    Glide.with(this)
        .asGif()
        .load(url)
        .placeholder(
            ContextCompat.getDrawable(
                this,
                R.drawable.landazo_core_ic_image_content_placeholder
            )
        )
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .override(displayWidth, imageView.maxHeight)
        .into(imageView)
}

/**
 * CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped shape.
 */
fun Context.showPreviewLinkImage(imageId: String?, imageView: ImageView) {
    Glide.with(this)
        .load(
            "https://cdn.media.example/image/upload/f_png/".plus(imageId?.replace("#", "avatars/"))
        )
        .transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(16)
            )
        )
        .placeholder(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .into(imageView)
}

fun Context.fetchImage(
    imageContent: Content,
    imageView: ImageView,
) {
    val originalWidth = imageContent.originalWidth
    val originalHeight = imageContent.originalHeight
    // Without both original dimensions nothing is loaded and the view keeps whatever it showed
    // before; otherwise the image is decoded at exactly those dimensions.
    if (originalWidth == null || originalHeight == null) return
    Glide.with(this)
        .load("https://cdn.media.example/image/upload/".plus(imageContent.imageId))
        .placeholder(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .override(originalWidth, originalHeight)
        .into(imageView)
}

fun Context.fetchImage(
    originalWidth: Int?,
    originalHeight: Int?,
    imageId: String,
    imageView: ImageView,
) {
    // Same as the Content overload, but with the id and sizes passed directly.
    if (originalWidth == null || originalHeight == null) return
    Glide.with(this)
        .load("https://cdn.media.example/image/upload/".plus(imageId))
        .placeholder(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_image_content_placeholder))
        .override(originalWidth, originalHeight)
        .into(imageView)
}

/**
 * Clearing the light-status-bar flag makes the status bar icons light, for dark backgrounds; the
 * inverted mask leaves every other UI flag unchanged.
 */
fun Activity.showDarkStatusBar() {
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

/**
 * Setting the flag asks for dark status bar icons; other flags are kept by the bitwise or.
 */
fun Activity.showLightStatusBar() {
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun Activity.setStatusBarColor(color: Int) {
    window.apply {
        // statusBarColor only takes effect while the window draws its own system bar backgrounds,
        // so the flag is added first.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

fun Context.openURL(url: String?) {
    // Null or empty input is ignored; anything else is offered to whichever app handles
    // ACTION_VIEW for the parsed Uri.
    if (url.isNullOrEmpty()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(intent)
}

fun Context.openChromeCustomTab(url: String) {
    val builder = CustomTabsIntent.Builder()
    val customTabsIntent: CustomTabsIntent = builder.build()
    customTabsIntent.launchUrl(this, Uri.parse(url))
}

/**
 * Resolves a theme attribute to a color, following references, and falls back to defaultValue when
 * the result is 0.
 */
fun Context.getThemeColor(
    attributeColor: Int,
    @ColorRes defaultValue: Int = R.color.landazo_core_g2,
): Int {
    val resourceId: Int
    val typedValue = TypedValue()
    theme.resolveAttribute(attributeColor, typedValue, true)
    // A literal color in the theme is used as is; any other type is treated as a color resource
    // reference and looked up.
    var color =
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
            && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) {
            typedValue.data
        } else {
            resourceId = typedValue.resourceId
            ContextCompat.getColor(
                this,
                resourceId
            )
        }

    // A resolved value of 0, which also includes fully transparent black, is replaced by the
    // default color.
    if (color == 0) {
        color = ContextCompat.getColor(this, defaultValue)
    }
    return color
}

/**
 * Only the first occurrence of each link text gets a span, and texts not found are skipped; any
 * exception leaves the text unchanged.
 */
fun TextView.makeLinks(
    links: Array<Pair<String, (View) -> Unit>>,
    @ColorInt actionColor: Int? = null,
    withUnderline: Boolean = false,
) {
    try {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Collapses the selection that LinkMovementMethod places over the pressed span
                    // so the link does not stay highlighted, then runs the caller's handler.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.invoke(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = withUnderline
                }
            }
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            if (startIndexOfLink == -1) continue
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // The link color falls back to the brand color when none is given.
        this.setLinkTextColor(actionColor ?: ContextCompat.getColor(context, R.color.landazo_core_brand_color))
        this.movementMethod =
            LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    } catch (e: Exception) {
    }
}

fun TextView.setHtmlText(htmlString: String) {
    // Removes only attributes of the exact form style="color:#RRGGBB" (six hex digits), so the
    // TextView's own color applies; other inline styles stay.
    val removeColor = htmlString.replace(Regex(" style=\"color:#([0-9a-fA-F]{6})\""), "")
    this.text = Html.fromHtml(removeColor, Html.FROM_HTML_MODE_COMPACT)
}

fun TextView.setHtmlTextCompact(
    context: Context,
    url: String,
    onClicked: ((String) -> Unit)? = null,
    @ColorInt brandColor: Int?,
) {
    // The first anchor href in url becomes the value passed to onClicked; with no anchor the
    // callback receives an empty string.
    val link = url.extractHtml().orEmpty()
    val defaultText = context.getString(R.string.landazo_core_community_guidelines_prefix)
    val linkText = context.getString(R.string.landazo_core_community_guidelines_suffix)
    // The visible text is the prefix, a space and the suffix, and only the suffix is made
    // clickable and underlined.
    text = "$defaultText $linkText"

    val listOfLinks: Array<Pair<String, (View) -> Unit>> =
        arrayOf(
            Pair(linkText) {
                onClicked?.invoke(link)
            },
        )
    makeLinks(
        listOfLinks,
        brandColor,
        true,
    )
}

fun TextView.configureUrlClicks(
    shouldRemoveUnderline: Boolean = false,
    onClicked: ((String) -> Unit)? = null,
) {
    // Each URLSpan is swapped for a ClickableSpan over the same range and then removed, so taps
    // reach onClicked with the span's URL instead of the URLSpan's own handling.
    val strBuilder = SpannableStringBuilder.valueOf(text)
    val strBuilderLength = strBuilder.length
    strBuilder.getSpans(0, strBuilderLength, URLSpan::class.java).forEach { urlSpan ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked?.invoke(urlSpan.url)
            }

            // super is not called, so the link color is copied from the paint's linkColor here to
            // keep links tinted.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = shouldRemoveUnderline.not()
                ds.color = ds.linkColor
            }
        }

        strBuilder.setSpan(
            clickableSpan,
            strBuilder.getSpanStart(urlSpan),
            strBuilder.getSpanEnd(urlSpan),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        strBuilder.removeSpan(urlSpan)
    }
    text = strBuilder
    movementMethod = LinkMovementMethod.getInstance()
}

@Deprecated("use formatter", replaceWith = ReplaceWith("FormatHelper.formatCount"))
fun Int.addKAndToString(): String {
    // Integer division truncates: 1500 gives "1K", 999 stays "999" and negative values are never
    // abbreviated.
    return if (this > 999) (this / 1000).toString() + "K" else this.toString()
}

/**
 * Calls onLoading on downward scrolls that near the end; the layout manager must be a
 * LinearLayoutManager or the cast throws.
 */
fun RecyclerView.onLoading(onLoading: () -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) {
                val localLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount: Int = localLayoutManager.itemCount
                // Adds the number of attached children to the last visible position: with 20
                // items, 6 children and last position 15, the sum 21 exceeds 20 and onLoading
                // fires, possibly on every further scroll event.
                val lastVisibleItem = localLayoutManager.childCount.plus(
                    Math.max(
                        localLayoutManager.findLastVisibleItemPosition(),
                        localLayoutManager.findLastCompletelyVisibleItemPosition(),
                    ),
                )

                if (totalItemCount < lastVisibleItem) {
                    onLoading.invoke()
                }
            }
        }
    })
}

fun <T> Fragment.collectLatestLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the view is at least STARTED. It is cancelled on stop and
        // restarted from scratch on the next start, and ends with the view.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}

/**
 * Same as the Fragment version but bound to the activity's own lifecycle; collectLatest cancels a
 * still running collect block when a newer value arrives.
 */
fun <T> AppCompatActivity.collectLatestLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    this.lifecycleScope.launch {
        this@collectLatestLifecycleFlow.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * -1 means keep the current margin, so a margin of -1 cannot be set; updateMargins(top = 8)
 * changes only the top margin. The layout params must be MarginLayoutParams.
 */
fun View.updateMargins(left: Int = -1, top: Int = -1, right: Int = -1, bottom: Int = -1) {
    this.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        this.leftMargin = (if (left == -1) this.leftMargin else left)
        this.topMargin = (if (top == -1) this.topMargin else top)
        this.rightMargin = (if (right == -1) this.rightMargin else right)
        this.bottomMargin = (if (bottom == -1) this.bottomMargin else bottom)
    }
}

/**
 * Runs action once, just before the next draw, then unregisters itself; returning true lets that
 * draw proceed.
 */
fun <T : View> T.doOnPreDraw(action: (view: T) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)
            // The observer is fetched again because the one captured at registration may no longer
            // be alive, and removing from a dead observer throws.
            val vto = viewTreeObserver
            vto.removeOnPreDrawListener(this)
            return true
        }
    })
}

/**
 * A null receiver does nothing; the keyboard is hidden for the view's window.
 */
fun View?.hideKeyboard() {
    this?.let {
        val imm =
            it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun View?.showKeyboard() {
    if (this == null) return
    this.let {
        // Posting defers the request until after pending work on the view's message queue, when
        // the view is more likely attached and focused.
        this.post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        }
    }
}

fun String.toHtmlSpan(): Spanned {
    // LEGACY mode separates block elements with blank lines, unlike the COMPACT mode in
    // setHtmlText.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

fun String.extractHtml(): String? {
    // Captures the first double-quoted href lazily up to its closing quote; returns null when no
    // anchor matches.
    val regex = "<a\\s+href=\"(.*?)\"".toRegex()
    return regex.find(this)?.groupValues?.getOrNull(1)
}

fun <T> Fragment.collect(flow: Flow<T>, collect: suspend (T) -> Unit) {
    // Unlike collectLatestLifecycleFlow, this keeps collecting while stopped, until the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        flow.collect { value ->
            collect.invoke(value)
        }
    }
}

/**
 * Collecting a SharedFlow never completes, so this runs until the view lifecycle scope is
 * cancelled.
 */
fun <T> Fragment.collect(flow: SharedFlow<T>, collect: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        flow.collect { value ->
            collect.invoke(value)
        }
    }
}

fun String.appendUrlParams(params: List<Pair<String, String>>): String {
    // Existing query parameters are kept and each pair is encoded and appended in order, even when
    // its key already exists: "a?x=1" with (y, 2) gives "a?x=1&y=2".
    return Uri.parse(this)
        .buildUpon().apply {
            params.forEach { (key, value) ->
                appendQueryParameter(key, value)
            }
        }.build().toString()
}

fun Int.toDp(context: Context): Int = this.toFloat().toDp(context).toInt()

/**
 * Converts through the Float version and truncates: 3 at density 1.5 gives 4.5, which becomes 4.
 */
fun Int.toPx(context: Context): Int = this.toFloat().toPx(context).toInt()

fun Float.toDp(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics,
    )
}

fun Float.toPx(context: Context): Float {
    // The receiver is taken as dp: 10f at density 2.0 gives 20f pixels.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics,
    )
}

/**
 * don't call this outside of a class extending something since it retrieves genericSuperclass
 */
fun <T> Any.getTypeClass(genericTypePosition: Int): Class<T> {
    // Reads the type arguments of the direct superclass, or of the next superclass when the direct
    // one is not generic: for class A : Base<String, Int>, position 1 yields Integer. The cast
    // fails when the argument is itself a parameterized type.
    val genericSuperclass = javaClass.genericSuperclass
    return when (genericSuperclass) {
        is ParameterizedType -> genericSuperclass.actualTypeArguments[genericTypePosition] as Class<T>

        is Class<*> -> {
            when (val parent = genericSuperclass.genericSuperclass) {
                is ParameterizedType -> parent.actualTypeArguments[genericTypePosition] as Class<T>

                else -> throw IllegalStateException("Cannot determine the type class)")
            }
        }

        else -> throw IllegalStateException("Cannot determine the type class)")
    }
}

package landaZo.common.lang

import kotlinx.coroutines.Job

/**
 * True when the text is neither null nor empty.
 */
fun CharSequence?.isNonEmpty(): Boolean = !isNullOrEmpty()

fun Job.addTo(list: MutableList<Job>) {
    list.add(this)
}

/**
 * Cancels every job in the list, then empties it.
 */
fun MutableList<Job>.cancel() {
    forEach { it.cancel() }
    clear()
}

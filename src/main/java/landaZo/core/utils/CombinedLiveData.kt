package landaZo.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A value made from the latest values of two sources, recomputed when either changes.
 */
class CombinedLiveData<A, B, R>(
    source1: LiveData<out A>,
    source2: LiveData<out B>,
    private val combine: (A?, B?) -> R?
) : MediatorLiveData<R>() {

    private var data1: A? = null
    private var data2: B? = null

    init {
        addSource(source1) {
            data1 = it
            value = combine(data1, data2)
        }
        addSource(source2) {
            data2 = it
            value = combine(data1, data2)
        }
    }
}

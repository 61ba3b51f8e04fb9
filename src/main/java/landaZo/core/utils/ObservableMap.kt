/*
 * Wraps a mutable map and calls every registered listener with the key, old value and new value
 * after each put, remove, putAll entry and cleared entry. Reads and the entries, keys and values
 * views go straight to the inner map, so changes made through those views notify no listener.
 */
package landaZo.core.utils

class ObservableMap<K, V>(
    private val innerMap: MutableMap<K, V> = mutableMapOf()
) : MutableMap<K, V> {

    private val listeners = mutableListOf<(K, V?, V?) -> Unit>()

    fun addListener(listener: (K, V?, V?) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (K, V?, V?) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Listeners run synchronously on the caller's thread, in the order they were added.
     */
    private fun notifyListeners(key: K, oldValue: V?, newValue: V?) {
        listeners.forEach { listener ->
            listener.invoke(key, oldValue, newValue)
        }
    }

    override fun put(key: K, value: V): V? {
        val oldValue = innerMap.put(key, value)

        // Listeners are notified even when the new value equals the old one.
        notifyListeners(key, oldValue, value)

        return oldValue
    }

    override fun remove(key: K): V? {
        val oldValue = innerMap.remove(key)
        // Listeners are called even for an absent key, with both values null.
        notifyListeners(key, oldValue, null)
        return oldValue
    }

    override fun putAll(from: Map<out K, V>) {
        // Each entry goes through put, so listeners fire once per entry.
        from.forEach { (key, value) ->
            put(key, value)
        }
    }

    override fun clear() {
        // Entries are copied first so listeners still learn each removed value. They run only
        // after the map is already empty.
        val copy = innerMap.toList()
        innerMap.clear()

        copy.forEach { (key, value) ->
            notifyListeners(key, value, null)
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = innerMap.entries
    override val keys: MutableSet<K>
        get() = innerMap.keys
    override val size: Int
        get() = innerMap.size
    override val values: MutableCollection<V>
        get() = innerMap.values

    override fun containsKey(key: K): Boolean {
        return innerMap.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return innerMap.containsValue(value)
    }

    override fun get(key: K): V? {
        return innerMap.get(key)
    }

    override fun isEmpty(): Boolean {
        return innerMap.isEmpty()
    }
}

/*
 * Supplies locally stored data as a string, or null when there is none.
 */
package landaZo.core.sample.data.remote

interface LocalDataStore {
    suspend fun loadLocalData(): String?
}

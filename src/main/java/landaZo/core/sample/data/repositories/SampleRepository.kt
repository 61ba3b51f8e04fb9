package landaZo.core.sample.data.repositories

import landaZo.core.sample.data.local.RemoteDataStore
import landaZo.core.sample.data.remote.LocalDataStore

// Repository knows about data sources
class SampleRepository(private val remoteDataStore: RemoteDataStore, private val localDataStore: LocalDataStore) {

    // Repository decides which data source to use
    suspend fun loadData(): String? {
        // Remote is called only when local returns null; an unsuccessful remote response also
        // yields null.
        return localDataStore.loadLocalData()
                ?: return (remoteDataStore.loadRemoteData().takeIf { it.isSuccessful })?.body()
    }

}

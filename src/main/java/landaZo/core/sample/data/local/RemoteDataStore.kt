package landaZo.core.sample.data.local

import retrofit2.Response

// Interface for data source
interface RemoteDataStore {
    /**
     * Returns the raw Retrofit response; callers check isSuccessful before reading the body.
     */
    suspend fun loadRemoteData(): Response<String>
}

/*
 * Keeps A/B test group assignments and test version data in memory, backed by JSON strings that
 * Gson writes to and reads from shared preferences. A read uses the in-memory collection when it
 * has entries and otherwise decodes the stored JSON. A save replaces both the memory copy and the
 * stored copy.
 */
package landaZo.core.data.cache.datasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AbTestVersionData

internal class AbTestGroupLocalDataSource
    @Inject
    constructor(
        private val sharedPreferencesProvider: SharedPreferencesProvider,
    ) {
        // group data
        private val abTestGroupsData: MutableList<AbTestData> = mutableListOf()

        // When the cache is empty, this decodes the stored JSON on every call without filling the
        // cache. An empty saved list is therefore read back from preferences each time.
        fun getAbTestGroups(): List<AbTestData> =
            if (abTestGroupsData.isEmpty()) abTestGroupsFromJson(sharedPreferencesProvider.getAbTestGroups()) else abTestGroupsData

        // Clearing before adding makes the cache match the given list exactly, and the same list
        // is serialized to preferences.
        fun saveAbTestGroups(abTestGroups: List<AbTestData>) {
            abTestGroupsData.clear()
            abTestGroupsData.addAll(abTestGroups)
            sharedPreferencesProvider.saveAbTestGroups(abTestGroupsToJson(abTestGroups))
        }

        // Seeds the cache from storage first so that replacing one test keeps the others. Any
        // entry with the same testName is removed before the new one is appended, so a cache of
        // [A, B] plus a new B gives [A, B']. Only memory changes here; preferences keep the
        // previous list until saveAbTestGroups runs.
        fun updateAbTestGroups(abTestData: AbTestData) {
            if (abTestGroupsData.isEmpty()) abTestGroupsData.addAll(getAbTestGroups())
            abTestGroupsData.removeAll { it.testName == abTestData.testName }
            abTestGroupsData.add(abTestData)
        }

        // versions data
        private val abTestVersions: MutableSet<AbTestVersionData> = mutableSetOf()

        // Uses the same fallback as getAbTestGroups; when the cache has entries, the mutable set
        // itself is returned.
        fun getAbTestVersions() =
            if (abTestVersions.isEmpty()) abTestVersionsFromJson(sharedPreferencesProvider.getAbTestVersions()) else abTestVersions

        fun saveAbTestVersions(newAbTestVersions: Set<AbTestVersionData>) {
            abTestVersions.clear()
            abTestVersions.addAll(newAbTestVersions)
            sharedPreferencesProvider.saveAbTestVersions(abTestVersionsToJson(newAbTestVersions))
        }

        // Drops groups from memory and preferences; version data is left as it is.
        fun clearTestGroups() {
            abTestGroupsData.clear()
            sharedPreferencesProvider.removeAbTestGroups()
        }

        private fun abTestGroupsToJson(abTestGroups: List<AbTestData>): String {
            val gson: Gson = Gson()
            return gson.toJson(abTestGroups)
        }

        private fun abTestVersionsToJson(abTestVersions: Set<AbTestVersionData>): String {
            val gson: Gson = Gson()
            return gson.toJson(abTestVersions)
        }

        // A null value means nothing is stored and gives an empty list. The TypeToken carries the
        // element type so that Gson builds AbTestData objects. The !! throws if Gson returns null.
        private fun abTestGroupsFromJson(value: String?): List<AbTestData> =
            if (value == null) {
                mutableListOf()
            } else {
                val listType: Type =
                    object : TypeToken<MutableList<AbTestData?>?>() {}.getType()
                Gson()
                    .fromJson<List<AbTestData>>(value, listType)!!
            }

        // Mirrors abTestGroupsFromJson for the version set, giving an empty set when nothing is
        // stored.
        private fun abTestVersionsFromJson(value: String?): Set<AbTestVersionData> =
            if (value == null) {
                mutableSetOf()
            } else {
                val listType: Type =
                    object : TypeToken<MutableSet<AbTestVersionData?>?>() {}.getType()
                Gson()
                    .fromJson<Set<AbTestVersionData>>(value, listType)!!
            }
    }

/*
 * Fixed set of orderings that a sortable list can be requested in.
 */
package landaZo.common.sort

enum class LandaZoSortOption {
    BEST,
    NEWEST,
    OLDEST
}

/*
 * Rating levels a host GIF picker receives with each dialog request.
 */
package landaZo.common.gif

enum class GiphyRating {
    G, PG, PG13, R, Y
}

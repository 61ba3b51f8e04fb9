/*
 * Community guidelines styles. They are Serializable, like the conversation style that holds them.
 */
package landaZo.common.conversation

import java.io.Serializable

enum class OWCommunityGuidelinesStyle : Serializable {
    None, Regular, Compact
}

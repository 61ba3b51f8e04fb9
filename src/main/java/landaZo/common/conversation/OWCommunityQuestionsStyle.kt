/*
 * Community questions styles. They are Serializable, like the conversation style that holds them.
 */
package landaZo.common.conversation

import java.io.Serializable

enum class OWCommunityQuestionsStyle : Serializable {
    None, Regular, Compact
}

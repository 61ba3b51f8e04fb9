/*
 * Closed set of three comment creation styles, each a serializable singleton object.
 */
package landaZo.common.conversation.comment

import java.io.Serializable

sealed class OWCommentCreationStyle : Serializable {

    data object Regular : OWCommentCreationStyle() {
        /**
         * Java serialization calls readResolve by reflection, so a deserialized copy becomes the
         * singleton again and equality checks still hold.
         */
        @Suppress("unused")
        private fun readResolve(): Any = Regular
    }

    data object Floating : OWCommentCreationStyle() {
        @Suppress("unused")
        private fun readResolve(): Any = Floating
    }

    data object Light : OWCommentCreationStyle() {
        @Suppress("unused")
        private fun readResolve(): Any = Light
    }
}

/*
 * Gson request body pairing an event type with the entity id it targets.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

data class MarkAsReadNotoficationRequest(
    @SerializedName("event_type")
    val eventType: String,
    @SerializedName("entity_id")
    val entityId: String,
)

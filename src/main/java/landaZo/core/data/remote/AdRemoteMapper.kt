/*
 * Converts network response models for ad configuration and A/B test groups into domain models.
 * Nested objects split the work by level: AdConfigMapper hands each tag to AdTagMapper, which
 * hands its size to AdTagSizeMapper. AbDataMapper maps each entry through AbTestGroupMapper.
 * Fields are copied one to one, except the config's creation time.
 */
package landaZo.core.data.remote

import landaZo.core.data.remote.model.AbDataRemote
import landaZo.core.data.remote.model.AbTestDataRemote
import landaZo.core.data.remote.model.AdConfigRemote
import landaZo.core.data.remote.model.AdTagRemote
import landaZo.core.data.remote.model.AdTagSizeRemote
import landaZo.core.domain.model.AbTestData
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.model.AdTag
import landaZo.core.domain.model.AdTagSize

internal object AdRemoteMapper {

    object AdConfigMapper {

        fun toDomain(adConfigRemote: AdConfigRemote): AdConfig {
            return with(adConfigRemote) {
                // Null tags stay null rather than becoming an empty list. adConfigCreationTime is
                // the clock time of this mapping call, not a value from the response.
                AdConfig(
                    geo = geo,
                    monetizationId = monetizationId,
                    success = success,
                    tags = tags?.map(AdTagMapper::toDomain),
                    adConfigCreationTime = System.currentTimeMillis()
                )
            }
        }
    }

    object AdTagMapper {

        fun toDomain(adTagRemote: AdTagRemote): AdTag {
            return with(adTagRemote) {
                // A missing size stays null; otherwise it is converted by AdTagSizeMapper.
                AdTag(
                    code = code,
                    component = component,
                    id = id,
                    name = name,
                    server = server,
                    size = size?.let(AdTagSizeMapper::toDomain),
                    type = type
                )
            }
        }
    }

    object AdTagSizeMapper {

        fun toDomain(adTagSize: AdTagSizeRemote): AdTagSize {
            return AdTagSize(
                width = adTagSize.width,
                height = adTagSize.height
            )
        }
    }

    object AbDataMapper {

        fun toDomain(abDataRemote: AbDataRemote): List<AbTestData> {
            // Keeps the order of the remote entries; an empty abData gives an empty list.
            return abDataRemote.abData.map(AbTestGroupMapper::toDomain)
        }
    }

    object AbTestGroupMapper {

        fun toDomain(abTestGroup: AbTestDataRemote): AbTestData {
            return with(abTestGroup) {
                AbTestData(
                    testName = testName,
                    group = group
                )
            }
        }
    }
}

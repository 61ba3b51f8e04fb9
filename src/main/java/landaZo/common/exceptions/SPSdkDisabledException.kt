package landaZo.common.exceptions

import landaZo.common.SpotException

/**
 * The SDK is switched off for this spot by its configuration.
 */
class SPSdkDisabledException : SpotException("The SDK is disabled for this spot")

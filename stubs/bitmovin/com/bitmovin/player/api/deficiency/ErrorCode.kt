// Stand-in for the player SDK (com.bitmovin.player.api, not served): the code of a player or source error.
package com.bitmovin.player.api.deficiency

interface ErrorCode

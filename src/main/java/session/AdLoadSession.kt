package session

import registry.AdRegistry
import slot.AdSlot

/** One load of [ad] for [slot], to be kept in [registry]. */
class AdLoadSession(@JvmField val registry: AdRegistry, @JvmField val slot: AdSlot, @JvmField val ad: Any)

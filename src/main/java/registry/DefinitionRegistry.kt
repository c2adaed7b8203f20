/*
 * Duplicates are judged by Definition's equals and hashCode, and the set keeps the order of first
 * registration.
 */
package registry

import definition.Definition

/** Keeps the definitions registered with it, each once. */
class DefinitionRegistry {
    private val definitions = LinkedHashSet<Definition>()

    /** True when [definition] was not registered before. */
    fun register(definition: Definition): Boolean = definitions.add(definition)
}

/*
 * Implements two single-argument callbacks in one class, with the kind chosen by which constructor
 * builds the instance. Kind 0 records values read during a derived-state calculation: it rejects a
 * read of the owning state itself and, for l0.f0_2 values, keeps in the reads map the smallest
 * p2_2.a.w() minus level seen so far. Kind 1 acts on a composition only when the scope's e equals
 * level and its f still equals the instance set captured here. It then compacts that set in place,
 * keeping entries recorded with this level and unregistering the others from the composition's
 * observations.
 */
package app.runtime

import app.runtime.b0_2
import app.runtime.f0_2
import app.runtime.p2_2
import app.runtime.q0_2
import app.runtime.u1_2
import kotlin.jvm.internal.Lambda

class ObserverLambda private constructor(
    val kind: Int, val level: Int, val owner: Any, val data: Any,
) : Lambda<Unit>(1), Function1<Any, Unit> {

    constructor(state: q0_2<*>, reads: d0.b_2<*, *>, level: Int) : this(0, level, state, reads)

    constructor(scope: u1_2, level: Int, instances: d0.a_2) : this(1, level, scope, instances)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                if (value === owner) {
                    throw IllegalStateException("A derived state calculation cannot read itself".toString())
                }
                if (value is l0.f0_2) {
                    val nesting = p2_2.a.w()!!

                    @Suppress("UNCHECKED_CAST") val reads = data as d0.b_2<Any, Int>
                    val previous = reads.i(value)

                    // An unseen value counts as Int.MAX_VALUE, so the first read stores w() minus
                    // level and later reads can only lower it; a stored 3 followed by a 1 keeps 1,
                    // and a null from w() throws NullPointerException.
                    reads.u(value, minOf((nesting as Number).toInt() - level, previous ?: Int.MAX_VALUE))
                }
            }

            else -> {
                val composition = value as b0_2
                val dateInformation = owner as u1_2
                if (dateInformation.e == level) {
                    val instances = data as d0.a_2
                    // Nothing is changed unless the scope's f still equals the captured set and
                    // the composition is an f0_2.
                    if (instances == dateInformation.f && composition is f0_2) {
                        var filteredIndex = 0
                        for (sourceIndex in 0 until instances.a) {
                            val instance = instances.b[sourceIndex] as Any
                            val readIndex = instances.c[sourceIndex]

                            // Entries read with another level are dropped from the scope
                            val stale = readIndex != level
                            if (stale) {
                                val observations = composition.i
                                observations.g(instance, dateInformation)

                                val state = instance as? q0_2<*>
                                if (state != null) {
                                    // composition.k.h is called for the state only when
                                    // observations.d(state) returns false after the g removal.
                                    if (!observations.d(state)) {
                                        composition.k.h(state)
                                    }

                                    val derivedValues = dateInformation.g
                                    if (derivedValues != null) {
                                        // When the state is found, f1 is called on keys and values
                                        // with position, position + 1 and size; the last slot is
                                        // then nulled and c drops by one, and once c reaches 0 the
                                        // scope's g is cleared.
                                        val position = derivedValues.f(state)
                                        if (position >= 0) {
                                            @Suppress("UNCHECKED_CAST")
                                            val values = derivedValues.f as Array<Any?>
                                            @Suppress("UNCHECKED_CAST")
                                            val keys = derivedValues.d as Array<Any?>
                                            val size = derivedValues.c
                                            wi.l_2.f1(keys, position, keys, position + 1, size)
                                            wi.l_2.f1(values, position, values, position + 1, size)
                                            val last = size - 1
                                            keys[last] = null
                                            values[last] = null
                                            derivedValues.c = last
                                        }
                                        if (derivedValues.c == 0) {
                                            dateInformation.g = null
                                        }
                                    }
                                }
                            }

                            if (!stale) {
                                // Kept entries are moved down over dropped ones; for recorded
                                // levels [2, 5, 2] with level 2, the set keeps the first and third
                                // entries and a becomes 2.
                                if (filteredIndex != sourceIndex) {
                                    instances.b[filteredIndex] = instance
                                    instances.c[filteredIndex] = readIndex
                                }
                                filteredIndex++
                            }
                        }
                        // Slots past the kept entries are nulled, and a set left with no entries
                        // also clears the scope's f.
                        for (i in filteredIndex until instances.a) {
                            instances.b[i] = null
                        }
                        instances.a = filteredIndex
                        if (filteredIndex == 0) {
                            dateInformation.f = null
                        }
                    }
                }
            }
        }
    }
}

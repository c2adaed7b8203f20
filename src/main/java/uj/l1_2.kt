package uj

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The shared flow that MergedLibraryHelpers.createSharedFlow makes: [replay] values replayed in a buffer of [bufferCapacity] in all. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class l1_2(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    MutableSharedFlow<Any?> by MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow)

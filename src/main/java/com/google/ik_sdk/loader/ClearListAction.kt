package com.google.ik_sdk.loader

/**
 * 清空给定列表。
 */
internal object ClearListAction : (MutableList<*>) -> Unit {
    /**
     * Accepts any element type because only clear is called.
     */
    override fun invoke(list: MutableList<*>) { list.clear() }
}

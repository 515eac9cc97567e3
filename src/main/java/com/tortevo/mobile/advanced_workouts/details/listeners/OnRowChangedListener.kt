package com.tortevo.mobile.advanced_workouts.details.listeners

/**
 * What the user does in one row of values: typing in a field (the field's tag names it), leaving a
 * field, finishing with Done, adding a set or removing the row.
 */
interface OnRowChangedListener {
    fun onRowItemValueChanged(value: String, tag: String)
    fun onFocusChanged(value: String, tag: String)
    fun onActionDone()
    fun onSetAdded()
    fun onRowRemoved(position: Int)
}

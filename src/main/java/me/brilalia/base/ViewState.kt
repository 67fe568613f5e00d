package me.brilalia.base

/**
 * Everything a screen shows, kept by its view model.
 */
interface ViewState

/**
 * The state of a screen that keeps none.
 */
object EmptyState : ViewState

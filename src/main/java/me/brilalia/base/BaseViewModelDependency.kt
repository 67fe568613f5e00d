package me.brilalia.base

import android.content.Context

/**
 * What every view model gets from the app, handed on through BaseViewModel.
 */
class BaseViewModelDependency(val context: Context)

package me.brilalia.feed

/**
 * Private to this file, so only code in FeedViewModel.kt can read it.
 */
private const val PAGE_LIMIT = 10

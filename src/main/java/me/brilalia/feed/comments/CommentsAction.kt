/*
 * Marker interface that extends Action and adds no members of its own.
 */
package me.brilalia.feed.comments

import me.brilalia.base.Action

interface CommentsAction : Action

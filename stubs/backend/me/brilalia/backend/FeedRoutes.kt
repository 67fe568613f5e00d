// Stand-in for the backend's endpoints of the feed: posts, comments, likes, hides, complaints and dialog windows (FeedApi).
package me.brilalia.backend

fun BackendServer.feedRoutes() {
}

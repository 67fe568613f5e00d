/*
 * Answers OkHttp authentication challenges by refreshing the stored token pair and retrying the
 * failed request with the new bearer token. Each refresh reads the pair from TokenProvider, sends
 * it through TokenApi, and stores the result before reading the access token back.
 */
package me.brilalia.network

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import me.brilalia.base.TokenProvider
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException
import java.io.IOException

class TokenAuthenticator(
    private val tokenProvider: TokenProvider,
    private val tokenApi: TokenApi
) : Authenticator {

    /**
     * One permit, so concurrent challenges refresh one at a time.
     */
    private val locker = Semaphore(1)

    override fun authenticate(route: Route?, response: Response): Request? {
        val token = requestToken()
        return if (token != null) response.request.rewriteRequest(token) else null
    }

    /**
     * Blocks OkHttp's thread until the suspend refresh finishes.
     */
    private fun requestToken(): String? = runBlocking {
        return@runBlocking try {
            locker.acquire()
            // With no stored pair, nothing is refreshed and null is returned, so the request is
            // not retried.
            tokenProvider.getToken()?.let {
                tokenProvider.setToken(refreshToken(it))
            }
            tokenProvider.getToken()?.token
        } catch (e: HttpException) {
            // The server rejected the refresh: give up on re-authentication
            null
        } catch (e: Exception) {
            // Other failures surface to the caller as an IOException, which OkHttp can propagate.
            throw IOException("Can't refresh token")
        } finally {
            locker.release()
        }
    }

    private suspend fun refreshToken(token: Token) =
        tokenApi.refreshToken(token)

    /**
     * Removing first leaves exactly one Authorization header.
     */
    private fun Request.rewriteRequest(token: String) =
        this.newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", "Bearer $token").build()
}

/*
 * Builds the Koin module for the feed feature. The FeedApi client comes from a named Retrofit
 * instance, and the use cases are singletons. The view models are built per request, some with
 * runtime arguments. Koin resolves each bare get() by the type the constructor expects at that
 * position, so adding a constructor parameter needs a matching definition in some loaded module.
 */
package me.brilalia.feed

import me.brilalia.di.InjectionModule
import me.brilalia.feed.api.FeedApi
import me.brilalia.feed.comments.CommentsViewModel
import me.brilalia.feed.usecases.DeleteCommentUseCase
import me.brilalia.feed.usecases.GetCommentsUseCase
import me.brilalia.feed.usecases.HideAllAuthorPublicationUseCase
import me.brilalia.feed.usecases.HideAllGroupPublicationUseCase
import me.brilalia.feed.usecases.HidePublicationUseCase
import me.brilalia.feed.usecases.LikeCommentUseCase
import me.brilalia.feed.usecases.SendCommentUseCase
import me.brilalia.feed.usecases.SendComplainToAuthorUseCase
import me.brilalia.feed.usecases.SendComplainToPublicationUseCase
import me.brilalia.feed.usecases.UnlikeCommentUseCase
import me.brilalia.usecases.GetFeedDetailUseCase
import me.brilalia.usecases.GetPostsUseCase
import me.brilalia.usecases.PutLikeUseCase
import me.brilalia.usecases.RemoveLikeUseCase
import me.brilalia.usecases.SendDialogAnswerUseCase
import me.brilalia.usecases.SendPostUseCase
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

object FeedModule : InjectionModule {
    override fun create(): Module {
        return module {
            single<FeedApi> {
                // Resolution fails on first use unless a Retrofit instance is registered under
                // exactly this qualifier string, so the name must stay in sync with where it is
                // defined.
                get<Retrofit>(named("RETROFIT_BRILALIA_WITH_AUTHORIZATION")).create(FeedApi::class.java)
            } bind FeedApi::class
            single<GetPostsUseCase> { GetPostsUseCase(get()) }
            single<PutLikeUseCase> { PutLikeUseCase(get()) }
            single<RemoveLikeUseCase> { RemoveLikeUseCase(get()) }
            // Both arguments are resolved by type, so the two constructor parameters must have
            // types that Koin can tell apart.
            single<SendPostUseCase> { SendPostUseCase(get(), get()) }
            single<GetFeedDetailUseCase> { GetFeedDetailUseCase(get()) }
            single<SendDialogAnswerUseCase> { SendDialogAnswerUseCase(get()) }

            single<HidePublicationUseCase> { HidePublicationUseCase(get()) }
            single<HideAllAuthorPublicationUseCase> { HideAllAuthorPublicationUseCase(get()) }
            single<HideAllGroupPublicationUseCase> { HideAllGroupPublicationUseCase(get()) }
            single<SendComplainToPublicationUseCase> { SendComplainToPublicationUseCase(get()) }
            single<SendComplainToAuthorUseCase> { SendComplainToAuthorUseCase(get()) }

            single<GetCommentsUseCase> { GetCommentsUseCase(get(), get()) }
            single<SendCommentUseCase> { SendCommentUseCase(get()) }
            single<LikeCommentUseCase> { LikeCommentUseCase(get()) }
            single<UnlikeCommentUseCase> { UnlikeCommentUseCase(get()) }
            single<DeleteCommentUseCase> { DeleteCommentUseCase(get()) }

            // Ten dependencies are resolved by position and type, so reordering the constructor
            // parameters needs no change here unless a type is added or removed.
            viewModel {
                FeedViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
            }

            viewModel {
                CreatePostViewModel(get(), get(), get(), get())
            }

            // publicationId is read from the parameters passed at injection. For example,
            // parametersOf("42") yields publicationId "42", and leaving it out makes the
            // destructuring fail.
            viewModel { (publicationId: String) ->
                FeedDetailViewModel(publicationId, get(), get(), get())
            }

            viewModel { (publicationId: String) ->
                ActionBottomSheetViewModel(publicationId, get(), get(), get(), get())
            }

            viewModel {
                ComplainBottomSheetViewModel(get(), get())
            }

            // Both parameters are Strings taken by position, so parametersOf(publicationId,
            // complainTypeId) must keep that order, or the values swap without any error.
            viewModel { (publicationId: String, complainTypeId: String) ->
                CommentBottomSheetViewModel(publicationId, complainTypeId, get(), get(), get())
            }

            // One runtime parameter is followed by eight dependencies resolved by type.
            viewModel { (publicationId: String) ->
                CommentsViewModel(publicationId, get(), get(), get(), get(), get(), get(), get(), get())
            }
        }
    }
}

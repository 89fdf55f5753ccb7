package app.cardregistration

import kotlinx.coroutines.CoroutineScope

/**
 * Issues a card, then tells the viewer whether it succeeded.
 */
val CardRegistrationViewModel.issueCardLambda
    get(): suspend CoroutineScope.() -> Unit =
        {
            runCatching { cardIssueUseCase.clearCache() }
                .onSuccess { viewerRef.get()?.onRetry() }
                .onFailure { viewerRef.get()?.onError(it) }
        }

/*
 * Queries hasPermission and stores the answer in isLoggedIn, clearing isLoading whether the call
 * returns or throws.
 */
package app.data

class JudgeLoginLambda(
    val self: LoginViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            self.judgeLoginUseCase.hasPermission()
        }.onSuccess {
            self.isLoggedIn.value = it
            self.isLoading.value = false
        }.onFailure {
            self.isLoading.value = false
        }
    }
}

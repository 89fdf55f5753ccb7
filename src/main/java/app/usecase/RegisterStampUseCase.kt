/*
 * Holds a RegisterStampRepository and declares RegisterStampContract without members of its own.
 */
package app.usecase

import api.RegisterStampRepository

class RegisterStampUseCase(
    private val registerStampRepository: RegisterStampRepository
) : RegisterStampContract

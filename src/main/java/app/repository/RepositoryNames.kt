/*
 * Aliases only: each name on the left is the same type as the one on the right.
 */
package app.repository

import api.CardApiClient
import api.CardIssueApi

// The names that AppModule gives the login and card repositories.

typealias LoginApi = CardIssueApi
typealias PointCardRepository = CardApiClient

package data.retrofit.appapi

/**
 * App API client with the app token for the daily lottery and stamp card, whose calls the app
 * does not make yet.
 */
interface ReceiveEndpointWithAuth

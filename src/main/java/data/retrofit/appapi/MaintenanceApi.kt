/*
 * Retrofit interface with one GET of a static JSON file, decoded into FetchMaintenanceResponse.
 */
package data.retrofit.appapi

import jp.lantelix.data.datasources.retrofit.appapi.v1.response.FetchMaintenanceResponse

import retrofit2.http.GET

interface MaintenanceApi {

    @GET("bin/v1/maintenance.json")
    suspend fun fetchMaintenance(): FetchMaintenanceResponse
}

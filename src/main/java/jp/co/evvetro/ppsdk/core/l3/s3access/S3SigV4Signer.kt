/*
 * Produces an AWS Signature Version 4 Authorization header value for an S3 request. signRequest
 * adds the date, Host and optional session-token headers to the caller's map, then builds the
 * canonical request and string to sign through SigningUtils. It then derives the signing key by
 * chained HMAC-SHA256 over date, region, service and "aws4_request". The endpoint, method, region,
 * service and date formats come from properties not declared in this class.
 */
package jp.co.evvetro.ppsdk.core.l3.s3access

import android.text.TextUtils
import java.net.URL
import java.util.Date

internal class S3SigV4Signer(endpointUrl : URL) : S3RequestSigner(endpointUrl) {
    fun signRequest(
        headers: HashMap<String, String>,
        queryParameters: HashMap<String, String>,
        awsAccessKey: String,
        awsSecretKey: String,
        sessionToken: String
    ): String? {

        val requestDate = Date()
        val dateTimeStamp: String = dateTimeFormat.format(requestDate)
        // The same Date feeds both the x-amz-date header and the scope date stamp, so the two
        // always agree.
        headers["x-amz-date"] = dateTimeStamp

        var hostHeader = endpointUrl.host
        // Check for a custom port in the endpoint
        val port = endpointUrl.port
        // URL.port is -1 when the URL has no explicit port, so a default port is left out of the
        // Host header.
        if (port > -1) {
            hostHeader += ":" + port.toString()
        }
        headers["Host"] = hostHeader

        // CanonicalHeaders
        if (!TextUtils.isEmpty(sessionToken)) {
            headers["x-amz-security-token"] = sessionToken
        }

        // CanonicalRequest
        val canonicalizedHeaderNames: String? = SigningUtils.buildSignedHeaderNames(headers)
        val canonicalizedHeaders: String? = SigningUtils.buildCanonicalHeaders(headers)
        val queryString: String? = SigningUtils.buildCanonicalQueryString(queryParameters)
        val canonicalRequest: String = SigningUtils.buildCanonicalRequest(
            endpointUrl, httpMethod, queryString,
            canonicalizedHeaderNames, canonicalizedHeaders
        )

        // StringToSign
        val dateStamp: String = dateStampFormat.format(requestDate)
        // The scope has four parts (date stamp, region, service and the literal aws4_request) and
        // must match the key derivation below.
        val scope = "$dateStamp/$regionName/$serviceName/aws4_request"
        val stringToSign: String? =
            SigningUtils.buildStringToSign(dateTimeStamp, scope, canonicalRequest)

        // Signature
        val bytesToSign: ByteArray = "AWS4${awsSecretKey}".toByteArray(Charsets.UTF_8)
        val kDate: ByteArray? = SigningUtils.hmacSha256(dateStamp, bytesToSign)
        val kRegion: ByteArray? = SigningUtils.hmacSha256(regionName, kDate!!)
        val kService: ByteArray? = SigningUtils.hmacSha256(serviceName, kRegion!!)
        val kSigning: ByteArray? = SigningUtils.hmacSha256("aws4_request", kService!!)
        val signature: ByteArray? = SigningUtils.hmacSha256(stringToSign!!, kSigning!!)

        val credentialsAuthorizationHeader = "Credential=$awsAccessKey/$scope"
        val signedHeaders = "SignedHeaders=" + canonicalizedHeaderNames
        val signatureHeader = "Signature=" + SigningUtils.toHexString(signature!!)
        // The header value lists the credential scope, the signed header names and the hex-encoded
        // signature.
        return "AWS4-HMAC-SHA256 " + credentialsAuthorizationHeader + ", " + signedHeaders + ", " + signatureHeader
    }

}

package app.account.entity

/**
 * Response body Entity
 *
 * @param responseCode Carries response code
 * @param error Carries error info in error response
 */
data class ResponseEntity(
    val responseCode: Int,
    val error: ResponseError?,
    val memberEntity: MemberEntity?
)

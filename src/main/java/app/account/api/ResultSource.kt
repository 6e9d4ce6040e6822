/*
 * Returns a ResponseEntity from getResult and turns a MemberEntity into an untyped, nullable
 * result.
 */
package app.account.api

import app.account.entity.MemberEntity
import app.account.entity.ResponseEntity

interface ResultSource {

    suspend fun getResult(): ResponseEntity

    suspend fun processResult(input: MemberEntity): Any?
}

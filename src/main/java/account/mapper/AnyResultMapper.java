/*
 * Turns any response into a ResponseEntity that keeps only the status number and the error and
 * drops the payload; callers share the single INSTANCE.
 */
package account.mapper;

import app.account.entity.ResponseEntity;
import app.account.entity.ResponseError;

import network.ResponseModel;

import org.jetbrains.annotations.NotNull;

public final class AnyResultMapper extends BaseEntityMapper<ResponseEntity, ResponseModel> {

    @NotNull
    public static final AnyResultMapper INSTANCE = new AnyResultMapper();

    @Override // account.mapper.BaseEntityMapper
    public final ResponseEntity toResult(int i, ResponseError responseError, ResponseModel responseModel) {
        // The payload argument is ignored, so the entity's third argument is always null.
        return new ResponseEntity(i, responseError, null);
    }
}

/*
 * Turns a response with no payload (Unit) into a LogoutEntity holding only the status number and
 * the error; callers share the single INSTANCE.
 */
package account.mapper;

import app.account.entity.LogoutEntity;
import app.account.entity.ResponseError;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class UnitResultMapper extends BaseEntityMapper<LogoutEntity, Unit> {

    @NotNull
    public static final UnitResultMapper INSTANCE = new UnitResultMapper();

    @Override // account.mapper.BaseEntityMapper
    public final LogoutEntity toResult(int i, ResponseError responseError, Unit unit) {
        return new LogoutEntity(i, responseError);
    }
}

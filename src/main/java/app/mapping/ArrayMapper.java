package app.mapping;

import java.util.LinkedHashMap;

import app.validation.RemoteFieldValidationDetails;

import org.jetbrains.annotations.NotNull;

/**
 * Contract that maps an array of RemoteFieldValidationDetails into a raw LinkedHashMap, which
 * keeps insertion order.
 */
public interface ArrayMapper {
    @NotNull
    LinkedHashMap map(@NotNull RemoteFieldValidationDetails[] rules);
}

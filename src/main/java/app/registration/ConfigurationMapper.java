package app.registration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ConfigurationMapper {
    @NotNull
    LinkedHashMap mergeMaps(@NotNull Map oldConfig, @NotNull List newSettings);

    @NotNull
    LinkedHashMap toMap(@NotNull List list);
}

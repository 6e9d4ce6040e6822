package app.registration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.form.RegistrationScreen;
import app.form.RegistrationSection;
import app.registration.config.ScreenConfiguration;
import app.registration.config.SectionConfiguration;
import app.registration.validation.FieldValidationRule;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for turning registration configuration into insertion-ordered maps keyed by string.
 * Screens are built from screen configs together with validation rules grouped under string keys,
 * while sections are built from section configs alone.
 */
public interface ConfigurationMapper {
    @NotNull
    LinkedHashMap<String, RegistrationScreen> mapScreens(@NotNull Map<String, ? extends List<FieldValidationRule>> validationConfiguration, @NotNull List<ScreenConfiguration> screens);

    @NotNull
    LinkedHashMap<String, RegistrationSection> mapSections(@NotNull List<SectionConfiguration> sections);
}

/*
 * Wraps one autofill hint name in a Set so a single hint can be handed to code that takes hint
 * collections. The static block runs the String constructor once per standard hint name when the
 * class loads.
 */
package common;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class AutofillHint {
    @NotNull
    public final Set<String> hints;

    // Known autofill hint types; the instances are not kept.
    static {
        new AutofillHint("username");
        new AutofillHint("password");
        new AutofillHint("emailAddress");
        new AutofillHint("newUsername");
        new AutofillHint("newPassword");
        new AutofillHint("postalAddress");
        new AutofillHint("postalCode");
        new AutofillHint("creditCardNumber");
        new AutofillHint("creditCardSecurityCode");
        new AutofillHint("creditCardExpirationDate");
        new AutofillHint("creditCardExpirationMonth");
        new AutofillHint("creditCardExpirationYear");
        new AutofillHint("creditCardExpirationDay");
        new AutofillHint("addressCountry");
        new AutofillHint("addressRegion");
        new AutofillHint("addressLocality");
        new AutofillHint("streetAddress");
        new AutofillHint("extendedAddress");
        new AutofillHint("extendedPostalCode");
        new AutofillHint("personName");
        new AutofillHint("personGivenName");
        new AutofillHint("personFamilyName");
        new AutofillHint("personMiddleName");
        new AutofillHint("personMiddleInitial");
        new AutofillHint("personNamePrefix");
        new AutofillHint("personNameSuffix");
        new AutofillHint("phoneNumber");
        new AutofillHint("phoneNumberDevice");
        new AutofillHint("phoneCountryCode");
        new AutofillHint("phoneNational");
        new AutofillHint("gender");
        new AutofillHint("birthDateFull");
        new AutofillHint("birthDateDay");
        new AutofillHint("birthDateMonth");
        new AutofillHint("birthDateYear");
        new AutofillHint("smsOTPCode");
    }

    public AutofillHint(@NotNull String hint) {
        // setOf with one element gives a read-only single-entry set, so every instance built here
        // holds exactly one hint.
        this.hints = SetsKt.setOf(hint);
    }

    public AutofillHint() {
        // throw null raises a NullPointerException, so this constructor never produces an
        // instance.
        throw null;
    }
}

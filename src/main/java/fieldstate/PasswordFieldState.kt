package fieldstate

/**
 * A password field; its rules are checked one by one as the input changes.
 */
interface PasswordFieldState : ValueField<String>

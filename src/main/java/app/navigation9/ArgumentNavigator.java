package app.navigation9;

import androidx.navigation.NavType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * NavType base that adds two abstract operations: turning arguments into path segments and
 * creating default arguments.
 */
public abstract class ArgumentNavigator<T> extends NavType<T> {

    @NotNull
    public abstract List<String> toPathSegments(T args);

    public abstract T createArgs();

    public ArgumentNavigator(boolean nullableAllowed) {
        super(nullableAllowed);
    }
}

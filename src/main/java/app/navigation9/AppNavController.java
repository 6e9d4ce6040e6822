/*
 * NavController subclass that adds only a context-taking constructor and no extra behaviour.
 */
package app.navigation9;

import android.content.Context;

import androidx.navigation.NavController;

public final class AppNavController extends NavController {
    public AppNavController(Context context) {
        super(context);
    }
}

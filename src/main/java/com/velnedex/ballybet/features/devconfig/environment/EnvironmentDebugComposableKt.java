/*
 * Renders the developer environment screen in Compose: for an Available state it shows the current
 * environment name, a label-value row for each endpoint setting, and a drop-down over
 * environmentList with a callback built from onBack. Other states render nothing here. The
 * caller's changed bit mask and the composer's own checks decide whether the body is skipped, and
 * a restart block holding the same arguments is registered at the end.
 */
package com.velnedex.ballybet.features.devconfig.environment;

import com.velnedex.ballybet.R;
import strings.StringResources;

import typography.ComponentTypography;

import androidx.compose.runtime.RecomposeScope;

import androidx.compose.material.TextKt;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.velnedex.compose.components.DropDownKt;

import kotlin.jvm.functions.Function0;

public final class EnvironmentDebugComposableKt {
    public static final void EnvironmentDebugComposable(EnvironmentState state, Function0 onBack, Composer composer, int changed) {
        ComposerImpl restartComposer = composer.o(-494284099);
        int dirty;
        // Bits 0xe describe state; when the caller left them at zero, the composer's check on
        // state picks 4 or 2 for them.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.I(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0x70 do the same for onBack with 32 or 16. Example with changed 0: results 2 and 16
        // give 18, and 18 & 0x5b is 18, so the skip test below can pass; 4 and 16 give 20, and 20
        // & 0x5b is 16, so the body renders.
        int dirtyWithCallback = (changed & 0x70) == 0 ? dirty | (restartComposer.k(onBack) ? 32 : 16) : dirty;
        // Skip when neither argument changed and the composer allows skipping.
        if ((dirtyWithCallback & 0x5b) == 18 && restartComposer.r()) {
            restartComposer.x();
        } else if (state instanceof EnvironmentState.Available) {
            EnvironmentState.Available available = (EnvironmentState.Available) state;
            TextKt.b(available.currentEnvironment, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((ComponentTypography) restartComposer.s(TypographyKt.b)).textStyle, restartComposer, 0, 0, 65534);
            DropDownKt.customTextRow(StringResources.getString(R.string.dev_environment_api_url, restartComposer), available.apiUrl, null, null, restartComposer, 0, 12);
            DropDownKt.customTextRow(StringResources.getString(R.string.dev_environment_base_url, restartComposer), available.baseUrl, null, null, restartComposer, 0, 12);
            DropDownKt.customTextRow(StringResources.getString(R.string.dev_environment_cdn_url, restartComposer), available.cdnUrl, null, null, restartComposer, 0, 12);
            // The chat row joins host and port with a colon, e.g. chatUrl X and chatPort 1234 show
            // as X:1234.
            DropDownKt.customTextRow(StringResources.getString(R.string.dev_environment_chat, restartComposer), available.chatUrl + ":" + available.chatPort, null, null, restartComposer, 0, 12);
            DropDownKt.customTextRow(StringResources.getString(R.string.dev_environment_payments_url, restartComposer), available.paymentsUrl, null, null, restartComposer, 0, 12);
            DropDownKt.customTextRow(StringResources.getString(R.string.dev_environment_game_launch, restartComposer), available.gameLaunchWebViewEnv, null, null, restartComposer, 0, 12);
            String title = StringResources.getString(R.string.dev_environment_select, restartComposer);
            String desc = StringResources.getString(R.string.dev_environment_apply, restartComposer);
            restartComposer.J(-1646516144);
            // True only when the onBack bits were set to 32 above; the remembered callback is
            // rebuilt in that case or when the stored value equals Composer.Companion.a.
            boolean callbackChanged = (dirtyWithCallback & 0x70) == 32;
            Object remembered = restartComposer.f();
            if (callbackChanged || remembered == Composer.Companion.a) {
                remembered = new EnvironmentDebugFragmentKt$EnvironmentDebugComposable$1$1(onBack);
                restartComposer.C(remembered);
            }
            Function0 onEnvironmentSelected = (Function0) remembered;
            restartComposer.V(false);
            DropDownKt.dropDownMenu(available.environmentList, title, desc, onEnvironmentSelected, restartComposer, 8);
        } else {
            boolean loading = state instanceof EnvironmentState.Loading;
        }
        // The recomposeBlock keeps the same three arguments this call received.
        RecomposeScope scope = restartComposer.Z();
        if (scope != null) {
            scope.recomposeBlock = new EnvironmentDebugFragmentKt$EnvironmentDebugComposable$2(state, onBack, changed);
        }
    }
}

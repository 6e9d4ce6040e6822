package com.velnedex.ballybet.features.geolocation.presentation.view.component

import E0.g_2
import M.S_2
import N0.i_2
import Q.e_2
import Q.f_2
import Q.n0_2
import Q.o0_2
import We.t0_2
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material.ColorsKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material.TextKt
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.a_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.compose.components.ImageWrapperKt
import com.velnedex.compose.components.buttons.defaults.PrimaryButtonKt
import com.velnedex.compose.components.buttons.defaults.SecondaryButtonKt
import java.util.Locale

fun StateConfirmingLoadingScreen(
	logoUrl: String,
	composer: a_2,
	changed: Int,
) {
	var dirtyFlags = changed
	val composerImpl = composer.o(-1777355257)
	// Each parameter owns three bits of the change flags: 4 means changed and 2 means unchanged.
	// logoUrl is in the lowest slot (mask 14), so it is only compared when the caller left that
	// slot undetermined.
	if (changed and 14 == 0) {
		dirtyFlags = dirtyFlags or if (composerImpl.I(logoUrl)) 4 else 2
	}
	// Skip the body when nothing changed and the composer allows skipping
	if (dirtyFlags and 11 != 2 || !composerImpl.r()) {
		val modifier = c_2.a_2.b
		val columnMeasurePolicy =
			h_2.a(d_2.c, b0.c_2.a_2.m, composerImpl, 0)
		val currentCompositeKeyHash = composerImpl.P
		val compositionContext = composerImpl.Q()
		val materialize = ComposedModifierKt.c(composerImpl, modifier)
		val constructor = ComposeUiNode.Companion.b
		val applier: e_2<*> = composerImpl.a
		// The emit pattern below relies on a compatible applier. Emission stops here with an
		// exception rather than inserting a node into the wrong tree.
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		// A node is created only while inserting (O). Otherwise the existing node at this slot is
		// reused, so the order of emitted nodes must stay the same across recompositions.
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		val setMeasurePolicy = ComposeUiNode.Companion.g
		Updater.b(composerImpl, columnMeasurePolicy, setMeasurePolicy)
		val setResolvedCompositionLocals = ComposeUiNode.Companion.f
		Updater.b(composerImpl, compositionContext, setResolvedCompositionLocals)
		val setCompositeKeyHash = ComposeUiNode.Companion.i
		// The key hash is written on first insertion and whenever the slot's stored hash differs.
		// Reused nodes with a matching hash are left untouched.
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash) {
			t0_2.c(
				currentCompositeKeyHash,
				composerImpl,
				currentCompositeKeyHash,
				setCompositeKeyHash
			)
		}
		val setModifier = ComposeUiNode.Companion.d
		Updater.b(composerImpl, materialize, setModifier)
		val modifier2 = PaddingKt.h(
			z.f_2.a(modifier, 0.6f), 0.0f, 0.0f, 3
		)
		val contentAlignment = b0.c_2.a_2.a
		val maybeCachedBoxMeasurePolicy =
			BoxKt.e(
				contentAlignment,
				false
			)
		val currentCompositeKeyHash2 = composerImpl.P
		val compositionContext2 = composerImpl.Q()
		val materialize2 =
			ComposedModifierKt.c(composerImpl, modifier2)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			maybeCachedBoxMeasurePolicy,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext2, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash2) {
			t0_2.c(
				currentCompositeKeyHash2,
				composerImpl,
				currentCompositeKeyHash2,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize2, setModifier)
		val painter = E0.d_2.a(
			R.drawable.img_loading_stripe,
			composerImpl,
			0
		)
		val contentDescription = g_2.a(
			R.string.geoiploc_content_desc,
			composerImpl
		)
		val imageModifier = p_2.c(modifier, 1.0f)
		val contentScale = y0.d_2.a_2.g
		ImageKt.a(
			painter,
			contentDescription,
			imageModifier,
			null,
			contentScale,
			0.0f,
			null,
			composerImpl,
			24968,
			104
		)
		val contentModifier =
			PaddingKt.f(
				p_2.d(modifier, 1.0f),
				com.velnedex.compose.theme.a_2.i
			)
		val columnMeasurePolicy2 =
			h_2.a(
				d_2.c,
				b0.c_2.a_2.n,
				composerImpl,
				48
			)
		val currentCompositeKeyHash3 = composerImpl.P
		val compositionContext3 = composerImpl.Q()
		val materialize3 =
			ComposedModifierKt.c(composerImpl, contentModifier)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			columnMeasurePolicy2,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext3, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash3) {
			t0_2.c(
				currentCompositeKeyHash3,
				composerImpl,
				currentCompositeKeyHash3,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize3, setModifier)
		val title = g_2.a(R.string.geoiploc_loading_title, composerImpl)
		val titleModifier = p_2.r(modifier, null, 3)
		val textStyle = (composerImpl.s(TypographyKt.b) as S_2).e
		TextKt.b(
			title,
			titleModifier,
			(composerImpl.s(ColorsKt.a) as M.f_2).a(),
			0,
			null,
			null,
			null,
			0,
			null,
			S0.g_2(3),
			0,
			0,
			false,
			0,
			0,
			null,
			textStyle,
			composerImpl,
			48,
			0,
			65016
		)
		val contentDesc = g_2.a(
			R.string.flash_bonus_content_desc,
			composerImpl
		)
		// logoUrl's change bits already sit in the lowest slot, which is ImageWrapperKt.a's
		// first-parameter slot, so they pass through unshifted. 432 marks the remaining slots as
		// static.
		ImageWrapperKt.a(
			logoUrl,
			p_2.o(modifier, 156),
			y0.d_2.a_2.d,
			null,
			0.0f,
			null,
			null,
			false,
			null,
			contentDesc,
			null,
			composerImpl,
			dirtyFlags and 14 or 432,
			0,
			1528
		)
		val color = (composerImpl.s(ColorsKt.a) as M.f_2).a()
		ProgressIndicatorKt.a(
			PaddingKt.j(modifier, 0.0f, com.velnedex.compose.theme.a_2.h, 0.0f, 0.0f, 13),
			color,
			0.0f,
			0,
			0,
			composerImpl,
			0,
			28
		)
		// These two calls close the inner column and the first box, in reverse order of opening.
		// Each opened node needs exactly one matching close.
		composerImpl.V(true)
		composerImpl.V(true)
		val modifier3 = p_2.c(
			androidx.compose.foundation.a_2.b(
				z.f_2.a(
					modifier,
					0.4f
				), i0.S_2.e, androidx.compose.ui.graphics.e_2.a
			), 1.0f
		)
		val maybeCachedBoxMeasurePolicy2 =
			BoxKt.e(
				contentAlignment,
				false
			)
		val currentCompositeKeyHash4 = composerImpl.P
		val compositionContext4 = composerImpl.Q()
		val materialize4 =
			ComposedModifierKt.c(composerImpl, modifier3)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			maybeCachedBoxMeasurePolicy2,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext4, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash4) {
			t0_2.c(
				currentCompositeKeyHash4,
				composerImpl,
				currentCompositeKeyHash4,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize4, setModifier)
		// These two calls close the second box and the outer column, leaving the group balanced.
		composerImpl.V(true)
		composerImpl.V(true)
	} else {
		composerImpl.x()
	}
	// Restart this composable when its scope is invalidated
	val scope: n0_2? = composerImpl.Z()
	if (scope != null) {
		scope.d =
			{ nextComposer, _ -> StateConfirmingLoadingScreen(logoUrl, nextComposer, o0_2.a(changed or 1)) }
	}
}

fun StateConfirmingScreen(
	state: GeoState,
	model: StateConfirmingViewModel,
	logoUrl: String,
	composer: a_2,
	changed: Int,
) {
	var dirtyFlags: Int
	val composerImpl = composer.o(-1273266033)
	if (changed and 14 == 0) {
		dirtyFlags = changed or if (composerImpl.I(state)) 4 else 2
	} else {
		dirtyFlags = changed
	}
	// model uses the second slot (mask 112: 32 changed, 16 unchanged) and logoUrl uses the third
	// (mask 896: 256 changed, 128 unchanged).
	if (changed and 112 == 0) {
		dirtyFlags = dirtyFlags or if (composerImpl.I(model)) 32 else 16
	}
	if (changed and 896 == 0) {
		dirtyFlags = dirtyFlags or if (composerImpl.I(logoUrl)) 256 else 128
	}
	// Skip the body when nothing changed and the composer allows skipping
	if (dirtyFlags and 731 != 146 || !composerImpl.r()) {
		val modifier = c_2.a_2.b
		val modifier2 = androidx.compose.foundation.a_2.b(
			modifier,
			i0.S_2.e,
			androidx.compose.ui.graphics.e_2.a
		)
		val columnMeasurePolicy =
			h_2.a(d_2.c, b0.c_2.a_2.m, composerImpl, 0)
		val currentCompositeKeyHash = composerImpl.P
		val compositionContext = composerImpl.Q()
		val materialize = ComposedModifierKt.c(composerImpl, modifier2)
		val constructor = ComposeUiNode.Companion.b
		val applier: e_2<*> = composerImpl.a
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		val setMeasurePolicy = ComposeUiNode.Companion.g
		Updater.b(composerImpl, columnMeasurePolicy, setMeasurePolicy)
		val setResolvedCompositionLocals = ComposeUiNode.Companion.f
		Updater.b(composerImpl, compositionContext, setResolvedCompositionLocals)
		val setCompositeKeyHash = ComposeUiNode.Companion.i
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash) {
			t0_2.c(
				currentCompositeKeyHash,
				composerImpl,
				currentCompositeKeyHash,
				setCompositeKeyHash
			)
		}
		val setModifier = ComposeUiNode.Companion.d
		Updater.b(composerImpl, materialize, setModifier)
		val modifier3 = z.f_2.a(modifier, 0.6f)
		val contentAlignment = b0.c_2.a_2.a
		val maybeCachedBoxMeasurePolicy =
			BoxKt.e(
				contentAlignment,
				false
			)
		val currentCompositeKeyHash2 = composerImpl.P
		val compositionContext2 = composerImpl.Q()
		val materialize2 =
			ComposedModifierKt.c(composerImpl, modifier3)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			maybeCachedBoxMeasurePolicy,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext2, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash2) {
			t0_2.c(
				currentCompositeKeyHash2,
				composerImpl,
				currentCompositeKeyHash2,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize2, setModifier)
		val centeredModifier =
			androidx.compose.foundation.layout.f_2.a.a(
				modifier,
				b0.c_2.a_2.e
			)
		val painter = E0.d_2.a(
			R.drawable.img_loading_stripe,
			composerImpl,
			0
		)
		val contentDescription = g_2.a(
			R.string.geoiploc_loading_title,
			composerImpl
		)
		val imageModifier =
			p_2.c(centeredModifier, 1.0f)
		val contentScale = y0.d_2.a_2.a
		ImageKt.a(
			painter,
			contentDescription,
			imageModifier,
			null,
			contentScale,
			0.0f,
			null,
			composerImpl,
			24584,
			104
		)
		val contentModifier =
			PaddingKt.f(
				p_2.d(modifier, 1.0f),
				com.velnedex.compose.theme.a_2.f
			)
		val columnArrangement = d_2.c
		val maybeCachedColumnMeasurePolicy =
			h_2.a(
				columnArrangement,
				b0.c_2.a_2.n,
				composerImpl,
				48
			)
		val currentCompositeKeyHash3 = composerImpl.P
		val compositionContext3 = composerImpl.Q()
		val materialize3 =
			ComposedModifierKt.c(composerImpl, contentModifier)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			maybeCachedColumnMeasurePolicy,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext3, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash3) {
			t0_2.c(
				currentCompositeKeyHash3,
				composerImpl,
				currentCompositeKeyHash3,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize3, setModifier)
		val title = g_2.a(
			R.string.geoiploc_loading_title,
			composerImpl
		)
		val modifier4 =
			p_2.r(modifier, null, 3)
		val textStyle = (composerImpl.s(TypographyKt.b) as S_2).e
		TextKt.b(
			title,
			modifier4,
			(composerImpl.s(ColorsKt.a) as M.f_2).a(),
			0L,
			null,
			null,
			null,
			0L,
			null,
			S0.g_2(3),
			0L,
			0,
			false,
			0,
			0,
			null,
			textStyle,
			composerImpl,
			48,
			0,
			65016
		)
		val logoDescription = g_2.a(
			R.string.flash_bonus_content_desc,
			composerImpl
		)
		val logoHeight =
			p_2.o(modifier, 156)
		val paddingAroundModifier =
			PaddingKt.j(
				logoHeight,
				0.0f,
				0.0f,
				0.0f,
				com.velnedex.compose.theme.a_2.i,
				7
			)
		ImageWrapperKt.a(
			logoUrl,
			paddingAroundModifier,
			y0.d_2.a_2.d,
			null,
			0.0f,
			null,
			null,
			false,
			null,
			logoDescription,
			null,
			composerImpl,
			dirtyFlags shr 6 and 14 or 384,
			0,
			1528
		)
		val imageUrlTemplate =
			model.appConfigurationManager.preferences.stateImageUrlTemplate()
		// The file name is built from the state name with spaces replaced by underscores and then
		// lowercased. For example, "New Jersey" becomes "new_jersey", which replaces every
		// "filename" in the template.
		val stateFileName = state.name.replace(' ', '_')
		// Locale.ROOT keeps the lowercasing independent of the device language. Some locales
		// lowercase letters such as "I" differently, which would change the URL.
		val locale = Locale.ROOT
		val dynamicImageUri = imageUrlTemplate.replace("filename", stateFileName.lowercase(locale))
		val flagImageDescription = g_2.a(
			R.string.geoiploc_loading_title,
			composerImpl
		)
		// The flag image passes 384 with no dirty bits from state, so the URL string is compared
		// by value when it is recomputed.
		ImageWrapperKt.a(
			dynamicImageUri,
			PaddingKt.j(
				modifier,
				0.0f,
				com.velnedex.compose.theme.a_2.g,
				0.0f,
				com.velnedex.compose.theme.a_2.g,
				5
			),
			y0.d_2.a_2.b,
			null,
			0.0f,
			null,
			null,
			false,
			null,
			flagImageDescription,
			null,
			composerImpl,
			384,
			0,
			1528
		)
		// These two calls close the content column and the first box.
		composerImpl.V(true)
		composerImpl.V(true)
		val modifier5 = z.f_2.a(
			modifier,
			0.4f
		)
		val maybeCachedBoxMeasurePolicy2 =
			BoxKt.e(
				contentAlignment,
				false
			)
		val currentCompositeKeyHash4 = composerImpl.P
		val compositionContext4 = composerImpl.Q()
		val materialize4 =
			ComposedModifierKt.c(composerImpl, modifier5)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			maybeCachedBoxMeasurePolicy2,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext4, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash4) {
			t0_2.c(
				currentCompositeKeyHash4,
				composerImpl,
				currentCompositeKeyHash4,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize4, setModifier)
		val columnMeasurePolicy2 =
			h_2.a(
				columnArrangement,
				b0.c_2.a_2.n,
				composerImpl,
				48
			)
		val currentCompositeKeyHash5 = composerImpl.P
		val compositionContext5 = composerImpl.Q()
		val materialize5 =
			ComposedModifierKt.c(
				composerImpl,
				p_2.d(modifier, 1.0f)
			)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			columnMeasurePolicy2,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext5, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash5) {
			t0_2.c(
				currentCompositeKeyHash5,
				composerImpl,
				currentCompositeKeyHash5,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize5, setModifier)
		val locationPainter = E0.d_2.a(
			R.drawable.ic_location,
			composerImpl,
			0
		)
		val CONTENT_DESCRIPTION = "location"
		ImageKt.a(
			locationPainter,
			CONTENT_DESCRIPTION,
			PaddingKt.j(
				p_2.r(modifier, null, 3),
				0.0f,
				com.velnedex.compose.theme.a_2.f,
				0.0f,
				com.velnedex.compose.theme.a_2.e,
				5
			),
			null,
			contentScale,
			0.0f,
			null,
			composerImpl,
			24632,
			104
		)
		val locationMessage = model.appConfigurationManager.preferences.locationMessage()
		val messageModifier = PaddingKt.h(
			PaddingKt.j(
				modifier,
				0.0f,
				0.0f,
				0.0f,
				com.velnedex.compose.theme.a_2.e,
				7
			), com.velnedex.compose.theme.a_2.e, 0f, 2
		)
		val messageStyle = (composerImpl.s(TypographyKt.b) as S_2).g
		TextKt.b(
			locationMessage,
			messageModifier,
			(composerImpl.s(ColorsKt.a) as M.f_2).i(),
			0,
			null,
			null,
			null,
			0,
			null,
			S0.g_2(3),
			0,
			0,
			false,
			0,
			0,
			null,
			messageStyle,
			composerImpl,
			0,
			0,
			65016
		)
		// This closes the message column only. The box that holds it stays open so the button area
		// is nested inside it.
		composerImpl.V(true)
		val modifier6 =
			p_2.c(modifier, 1.0f)
		val contentAlignment2 = b0.c_2.a_2.h
		val maybeCachedBoxMeasurePolicy3 =
			BoxKt.e(
				contentAlignment2,
				false
			)
		val currentCompositeKeyHash6 = composerImpl.P
		val compositionContext6 = composerImpl.Q()
		val materialize6 =
			ComposedModifierKt.c(composerImpl, modifier6)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			maybeCachedBoxMeasurePolicy3,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext6, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash6) {
			t0_2.c(
				currentCompositeKeyHash6,
				composerImpl,
				currentCompositeKeyHash6,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize6, setModifier)
		val columnMeasurePolicy3 =
			h_2.a(
				columnArrangement,
				b0.c_2.a_2.m,
				composerImpl,
				0
			)
		val currentCompositeKeyHash7 = composerImpl.P
		val compositionContext7 = composerImpl.Q()
		val materialize7 =
			ComposedModifierKt.c(composerImpl, modifier)
		if (applier !is e_2) {
			f_2.a()
			throw NullPointerException()
		}
		composerImpl.q()
		if (composerImpl.O) {
			composerImpl.u(constructor)
		} else {
			composerImpl.A()
		}
		Updater.b(
			composerImpl,
			columnMeasurePolicy3,
			setMeasurePolicy
		)
		Updater.b(composerImpl, compositionContext7, setResolvedCompositionLocals)
		if (composerImpl.O || composerImpl.f() != currentCompositeKeyHash7) {
			t0_2.c(
				currentCompositeKeyHash7,
				composerImpl,
				currentCompositeKeyHash7,
				setCompositeKeyHash
			)
		}
		Updater.b(composerImpl, materialize7, setModifier)
		// The prefix is joined to state.name with no separator added, so any spacing must come
		// from the configured prefix.
		val sb = i_2.a(model.appConfigurationManager.preferences.confirmButtonPrefix())
		sb.append(state.name)
		val sb2 = sb.toString()
		PrimaryButtonKt.a(
			PaddingKt.j(
				PaddingKt.h(
					p_2.d(modifier, 1.0f),
					com.velnedex.compose.theme.a_2.f,
					0.0f,
					2
				), 0.0f, 0.0f, 0.0f, com.velnedex.compose.theme.a_2.e, 7
			), null, sb2, null, false, 0.0f, false, null, 0,
			{
				// Confirming passes the state this screen was shown for, not a state stored on the
				// model.
				model.onStateSelected(
					state,
					null
				)
			}, composerImpl, 0, 506
		)
		SecondaryButtonKt.a(
			PaddingKt.j(
				PaddingKt.h(
					p_2.d(modifier, 1.0f),
					com.velnedex.compose.theme.a_2.f,
					0.0f,
					2
				), 0.0f, 0.0f, 0.0f, com.velnedex.compose.theme.a_2.f, 7
			), null,
			model.appConfigurationManager.preferences.changeStateButtonText(),
			null, false, 0.0f, false, null,
			{
				// The current state is handed to the selection screen, and false is passed as its
				// first argument.
				model.showSelectionScreen(
					false,
					state
				)
			},
			composerImpl,
			0,
			250
		)
		// These four calls close the button column, the bottom box, the second box and the root
		// column, in reverse order of opening.
		composerImpl.V(true)
		composerImpl.V(true)
		composerImpl.V(true)
		composerImpl.V(true)
	} else {
		composerImpl.x()
	}
	// Restart this composable when its scope is invalidated
	val scope: n0_2? = composerImpl.Z()
	if (scope != null) {
		scope.d =
			{ nextComposer, _ -> StateConfirmingScreen(state, model, logoUrl, nextComposer, o0_2.a(changed or 1)) }
	}
}

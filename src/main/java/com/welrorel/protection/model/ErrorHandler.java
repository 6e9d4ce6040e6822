/*
 * Pairs a handler name with a delegate and bases equality on both. equals takes the name first and
 * looks at the delegate only when the names agree. hashCode combines the two hashes. Both methods
 * step two static counters modulo 128, which every instance shares.
 */
package com.welrorel.protection.model;

import app.tango.o.ModularSubtractor;

public final class ErrorHandler {
	public final HandlerName name;
	public final HandlerDelegate delegate;

	// Scrambled counters, updated on every call to equals and hashCode.
	private static int seed;
	private static int state=(1);

	public ErrorHandler(final HandlerName name, final HandlerDelegate delegate) {
		this.name = name;
		this.delegate = delegate;
	}

	@Override
	public final boolean equals(final Object object)
	{
		int current = seed;
		int reduced = ModularSubtractor.subtract((current | 110) << 1, current ^ 110, 1, 128);
		state = reduced;
		if (this == object) {
			int masked = reduced & 109;
			int mixed = (~masked & (reduced | 109)) - ~-(-(masked << 1)) - 1;
			seed = mixed % 128;
			return mixed % 2 == 0;
		}
		if (object != null) {
			// 2*(c|89) - (c^89) equals c + 89, so seed 0 sets state to 89.
			state = (((current | 89) << 1) - (current ^ 89)) % 128;
			// Because ErrorHandler is final, this exact class test accepts the same objects as
			// instanceof would, once null has been excluded.
			if (ErrorHandler.class == object.getClass()) {
				final ErrorHandler t = (ErrorHandler) object;

				// A name mismatch returns false without calling the delegate's equals; a null name
				// throws here.
				if (name.equals(t.name)) {
					final boolean res = delegate.equals(t.delegate);
					int latest = seed;
					int masked = latest & 25;
					// (a^b | a&b) is a|b, and (a&b) + (a|b) is a + b, so mixed is seed + 25.
					int mixed = masked + (latest ^ 25 | masked);
					state = mixed % 128;
					if (mixed % 2 == 0) {
						throw null;
					}
					return res;
				}
				int latest = state;
				int masked = latest & 39;
				int reducedState = (masked + (latest ^ 39 | masked)) % 128;
				seed = reducedState;
				int maskedSeed = reducedState & 91;
				int combined = reducedState ^ 91 | maskedSeed;
				int mixed = (maskedSeed & combined) + (maskedSeed | combined);
				state = mixed % 128;
				if (mixed % 2 == 0) {
					throw null;
				}
				return false;
			}
		}
		int mixed = state + 43;
		seed = mixed % 128;
		if (mixed % 2 != 0) {
			throw null;
		}
		return false;
	}

	@Override
	public final int hashCode(){
		int current = state;
		int masked = current & 5;
		// This reduces to (c & 5) + (c | 5), which is state + 5; state 1 gives 6.
		int mixed = masked - ~(current ^ 5 | masked) - 1;
		seed = mixed % 128;
		int res;
		if (mixed % 2 != 0)
		{
			res=name.hashCode()%74>>delegate.hashCode();
		}
		else
		{
			int scaled = name.hashCode()*31;
			int delegateHash = delegate.hashCode();
			int common = scaled & delegateHash;
			// This works out to scaled + delegateHash, so name hash 2 and delegate hash 3 give 62
			// + 3 = 65.
			res = common - ~-(-(scaled ^ delegateHash | common)) - 1;
		}
		state = (seed + 27) % 128;
		return res;
	}
}

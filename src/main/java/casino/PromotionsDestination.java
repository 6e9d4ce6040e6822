/*
 * Stateless promotions destination extending navigation.SectionDestination, exposed as a shared
 * INSTANCE; any two instances compare equal.
 */
package casino;

import org.jetbrains.annotations.NotNull;

/**
 * Destination for Promotions
 */
public final class PromotionsDestination extends navigation.SectionDestination {
	@NotNull
	public static final PromotionsDestination INSTANCE = new PromotionsDestination();

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PromotionsDestination)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// A fixed value stays consistent with equals, which treats every instance as equal.
		return -1762535788;
	}

	@NotNull
	@Override
	public String toString() {
		return "Promotions";
	}
}

package mfe

/** A tab of the sports micro front end. */
interface SportsTabProvider

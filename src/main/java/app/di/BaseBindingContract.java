package app.di;

/**
 * Binding contract that adds no members of its own.
 */
public abstract class BaseBindingContract implements bj.b_2.d_2, fj.a_2 {
}

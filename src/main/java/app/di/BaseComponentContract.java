package app.di;

/**
 * Contract for the scoped component, which ComponentImpl extends.
 */
public abstract class BaseComponentContract implements Xi.a_2,
    cj.a_2.a_3, cj.c_2.c_3,
    fj.a_2 {
}

package app.di;

// Entry point for injections
public abstract class BaseInjectorContract implements MainAppInjector, Yi.a_2.a_3,
    cj.c_2.a_2, cj.h_2.a_2,
    fj.a_2 {
}

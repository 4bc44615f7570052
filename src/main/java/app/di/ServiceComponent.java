package app.di;

/**
 * This is the type Builder.build() returns, and it is what holds the app-wide providers.
 */
public abstract class ServiceComponent implements
        ZalranixTaxiAppInjector,
        dl.a_2.a_3,
        hl.b_2.b_3,
        jl.a_2 {
}

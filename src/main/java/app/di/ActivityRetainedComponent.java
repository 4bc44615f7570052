package app.di;

/**
 * Implemented by ActivityRetainedComponentImpl, which hands out ActivityCBuilder instances bound
 * to itself.
 */
public abstract class ActivityRetainedComponent implements
        cl.b_2,
        hl.a_2.a_3,
        hl.b_2.d_2,
        jl.a_2 {
}

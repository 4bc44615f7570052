package app.di;

import app.booking.FragmentInjector;

/**
 * Implemented by FragmentCImpl, whose a() returns the result of its parent activity component.
 */
public abstract class FragmentComponent implements
        FragmentInjector,
        cl.c_2,
        gl.a_2.b_2,
        jl.a_2 {
}

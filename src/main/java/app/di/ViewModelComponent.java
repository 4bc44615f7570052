package app.di;

/**
 * Implemented by ViewModelCImpl, which maps view-model class names to their providers.
 */
public abstract class ViewModelComponent implements
        cl.d_2,
        gl.d_2.c_2,
        jl.a_2 {
}

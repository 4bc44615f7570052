package com.zalranix.refactor.taxi.ui.ompay;

import androidx.lifecycle.Observer;

import lm.l_2;

import mm.n_2;
import mm.t_2;

import zl.g_2;

/**
 * Forwards each LiveData value to the wrapped function.
 */
final class ObserverAdapter implements Observer, n_2 {
    private final l_2 function;

    ObserverAdapter(l_2 function) {
        t_2.g(function, "function");
        this.function = function;
    }

    @Override
    public final g_2 b() {
        return function;
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same function
     * count as the same observer.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof n_2) ? t_2.b(b(), ((n_2) obj).b()) : false;
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }
}

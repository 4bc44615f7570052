package app.di;

import app.home.HomeScreenInjector;

import ompay.OmpayCardActivityInjector;
import ompay.OmpayVerificationOtpActivityInjector;

/**
 * Each listed interface adds methods that ActivityCImpl in DaggerAppComponent must override, so
 * adding one here needs matching overrides there.
 */
public abstract class ActivityComponent implements
        OmpayCardActivityInjector,
        OmpayVerificationOtpActivityInjector,
        AddressesSelectionInjector,
        MainDrawerInjector,
        HomeScreenInjector,
        cl.a_2,
        gl.a_2.a_3,
        gl.e_2,
        hl.f_2.a_2,
        jl.a_2 {
}

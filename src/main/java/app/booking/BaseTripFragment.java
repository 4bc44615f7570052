/*
 * Gives hosted fragments a typed reference to the host, set in onAttach, and a log tag named after
 * the concrete subclass. Attaching to any other host throws ClassCastException. activity is null
 * before attach, and onClick does nothing unless a subclass overrides it.
 */
package app.booking;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalranix.taxi.MainDrawerActivity;

/**
 * The base of the screens MainDrawerActivity hosts: they reach their host as activity.
 */
public abstract class BaseTripFragment extends Fragment implements View.OnClickListener {

    protected final String logTag = getClass().getSimpleName();
    protected MainDrawerActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainDrawerActivity) context;
    }

    @Override
    public void onClick(View v) {
    }
}

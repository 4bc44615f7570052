/*
 * Inflates the layout and keeps only its root; no child views are looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.zalranix.taxi.R;

/**
 * The view of activity_add_card_pay_mob.xml, as a view binding gives it.
 */
public final class ActivityAddCardPayMobBinding {

    private final View root;

    private ActivityAddCardPayMobBinding(View root) {
        this.root = root;
    }

    public static ActivityAddCardPayMobBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached, and its own
        // layout_ attributes are not turned into layout params.
        return new ActivityAddCardPayMobBinding(inflater.inflate(R.layout.activity_add_card_pay_mob, null, false));
    }

    public View getRoot() {
        return root;
    }
}

/*
 * Inflates the card-entry layout and looks up each view once in the constructor, so screens use
 * the public fields instead of repeated findViewById calls. Toolbar and Progress wrap sub-views.
 * Toolbar searches only inside the toolbar view, and Progress just keeps the progress block so
 * callers reach it as a whole through getRoot. OmpayVerificationOtpBinding reuses Progress for its
 * own progress block.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalranix.taxi.R;

import com.zalranix.refactor.taxi.ui.ompay.InputField;

/**
 * The views of ompay_card.xml, as a view binding gives them.
 */
public final class OmpayCardBinding {

    private final View root;
    public final Toolbar toolbar;
    public final InputField cardNumberInput;
    public final InputField cardNameInput;
    public final InputField expiryInput;
    public final InputField cvvInput;
    public final View submitButton;
    public final View groupCardFields;
    public final Progress progressLayout;

    private OmpayCardBinding(View root) {
        this.root = root;
        // If the layout has no R.id.toolbar, findViewById returns null and the Toolbar constructor
        // throws a NullPointerException.
        toolbar = new Toolbar(root.findViewById(R.id.toolbar));
        cardNumberInput = root.findViewById(R.id.cardNumberInput);
        cardNameInput = root.findViewById(R.id.cardNameInput);
        expiryInput = root.findViewById(R.id.expiryInput);
        cvvInput = root.findViewById(R.id.cvvInput);
        submitButton = root.findViewById(R.id.submitButton);
        groupCardFields = root.findViewById(R.id.groupCardFields);
        progressLayout = new Progress(root.findViewById(R.id.progressLayout));
    }

    public static OmpayCardBinding inflate(LayoutInflater inflater) {
        return new OmpayCardBinding(inflater.inflate(R.layout.ompay_card, null, false));
    }

    public View getRoot() {
        return root;
    }

    public static final class Toolbar {
        public final TextView titleText;
        public final View closeButton;

        /**
         * The lookups run on the toolbar view, so titleText and closeButton are found only inside
         * it, even if the same ids appear elsewhere in the layout.
         */
        Toolbar(View toolbar) {
            titleText = toolbar.findViewById(R.id.titleText);
            closeButton = toolbar.findViewById(R.id.closeButton);
        }
    }

    public static final class Progress {
        private final View root;

        public Progress(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }
}

/*
 * Inflates the verification layout and binds its toolbar, web view and progress block once. The
 * progress block uses OmpayCardBinding.Progress, so both payment screens handle it through the
 * same type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalranix.taxi.R;


/**
 * The views of ompay_verification_otp.xml, as a view binding gives them.
 */
public final class OmpayVerificationOtpBinding {

    private final View root;
    public final Toolbar toolbar;
    public final WebView webView;
    public final OmpayCardBinding.Progress progressLayout;

    private OmpayVerificationOtpBinding(View root) {
        this.root = root;
        toolbar = new Toolbar(root.findViewById(R.id.toolbar));
        // This is null if the layout has no R.id.webView. Unlike the toolbar and progress lookups,
        // that would only surface when the field is used.
        webView = root.findViewById(R.id.webView);
        progressLayout = new OmpayCardBinding.Progress(root.findViewById(R.id.progressLayout));
    }

    public static OmpayVerificationOtpBinding inflate(LayoutInflater inflater) {
        return new OmpayVerificationOtpBinding(inflater.inflate(R.layout.ompay_verification_otp, null, false));
    }

    public View getRoot() {
        return root;
    }

    public static final class Toolbar {
        public final TextView titleText;
        public final View backButton;

        /**
         * Looks up backButton rather than closeButton, so this layout's toolbar must contain
         * R.id.backButton, searched only inside the toolbar view.
         */
        Toolbar(View toolbar) {
            titleText = toolbar.findViewById(R.id.titleText);
            backButton = toolbar.findViewById(R.id.backButton);
        }
    }
}

// Stands in for the ad views of the ad-network SDKs (Pangolin, GDT, Kuaishou): one plain dialog
// with an "ad" button that clicks and a close button. The networks' stand-ins also use it to answer
// their loads later on the main looper.
package standin.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdDialog extends Dialog {

    /** What a shown ad reports: the show, a click on the "ad" button, the close. */
    public interface Listener {
        void onShown();

        void onClicked();

        void onClosed();
    }

    /** Code of the error a load answers with when its slot id is blank (no fill). */
    public static final int NO_FILL = 20001;
    public static final String NO_FILL_MESSAGE = "no fill";

    private AdDialog(Activity activity, String title, final Listener listener) {
        super(activity);
        setCancelable(false);
        setTitle(title);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(title);
        layout.addView(text);
        Button ad = new Button(activity);
        ad.setText("ad");
        ad.setOnClickListener(v -> listener.onClicked());
        layout.addView(ad);
        Button close = new Button(activity);
        close.setText("close");
        close.setOnClickListener(v -> {
            dismiss();
            listener.onClosed();
        });
        layout.addView(close);
        setContentView(layout);
    }

    /** Shows the ad and reports the show later, once it is on screen. */
    public static void show(Activity activity, String title, Listener listener) {
        new AdDialog(activity, title, listener).show();
        later(listener::onShown);
    }

    /** Runs the task later on the main looper, never inside the caller's call. */
    public static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}

/*
 * Builds the dialog's content in code as a vertical list of padded text rows, one per filter word,
 * in the order getFilterWords returns them. An empty list leaves the dialog with no rows.
 */
package dislike;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

/** The app's own "not interested" dialog for an ad: one row per reason; a tap reports it and closes. */
public class DislikeDialog extends Dialog {
    public interface OnFilterWordListener {
        void onSelected(FilterWord word);
    }

    private OnFilterWordListener listener;

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels and truncated: at density 2.0 each row gets 32px of padding on
        // every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (FilterWord word : info.getFilterWords()) {
            TextView row = new TextView(context);
            row.setText(word.getName());
            row.setPadding(pad, pad, pad, pad);
            // The listener field is read at tap time, so a listener set after construction still
            // gets the word. With none set, a tap only closes the dialog.
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelected(word);
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
    }

    public void setFilterWordListener(OnFilterWordListener listener) {
        this.listener = listener;
    }
}

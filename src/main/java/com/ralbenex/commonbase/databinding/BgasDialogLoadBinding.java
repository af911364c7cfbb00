/*
 * Wraps an already inflated loading-dialog view: bind passes the root to ViewDataBinding and looks
 * up the spinner, text and cancel view by id.
 */
package com.ralbenex.commonbase.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.commonbase.R;

/** Binding of layout/bgas_dialog_load: the loading dialog's spinner, text and cancel button. */
public class BgasDialogLoadBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar loadProgress;

    @NonNull
    public final TextView loadText;

    @NonNull
    public final View loadCancel;

    private BgasDialogLoadBinding(View root) {
        super(root);
        // findViewById fills these fields, so their NonNull marks hold only when the root comes
        // from this layout.
        loadProgress = root.findViewById(R.id.load_progress);
        loadText = root.findViewById(R.id.load_text);
        loadCancel = root.findViewById(R.id.load_cancel);
    }

    @NonNull
    public static BgasDialogLoadBinding bind(@NonNull View root) {
        return new BgasDialogLoadBinding(root);
    }
}

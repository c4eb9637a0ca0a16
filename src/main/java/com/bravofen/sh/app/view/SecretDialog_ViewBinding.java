/*
 * Binds the secret dialog's content text view to its field and routes clicks on its two agree and
 * not-agree views to the dialog's single onViewClicked handler. Lookups fail fast when a required
 * view is absent. unbind clears the field and both listeners and throws on a second call.
 */
package com.bravofen.sh.app.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class SecretDialog_ViewBinding implements Unbinder {
    public SecretDialog target;

    public View tvSecretNotAgreeView;
    public View tvSecretAgreeView;

    @UiThread
    public SecretDialog_ViewBinding(SecretDialog target) {
        // Looks views up in the dialog window's decor view, so the dialog must already have a
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecretDialog_ViewBinding(final SecretDialog target, View source) {
        this.target = target;

        target.tvSecretContent = Utils.findRequiredViewAsType(source, R.id.tv_secret_content, "field 'tvSecretContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_secret_not_agree, "method 'onViewClicked'");
        tvSecretNotAgreeView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret_agree, "method 'onViewClicked'");
        tvSecretAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecretDialog target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSecretContent = null;

        tvSecretNotAgreeView.setOnClickListener(null);
        tvSecretNotAgreeView = null;
        tvSecretAgreeView.setOnClickListener(null);
        tvSecretAgreeView = null;
    }
}

/*
 * View binder for ModifyUsernameActivity. The constructor finds each bound view inside the source
 * view and assigns it to the matching field of the target; findRequiredViewAsType throws if a view
 * is missing or has the wrong type. unbind sets those fields back to null so the views can be
 * released.
 */
package com.cq.mgs.uiactivity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cq.mgs.R;

public class ModifyUsernameActivity_ViewBinding implements Unbinder {
    private ModifyUsernameActivity target;

    public ModifyUsernameActivity_ViewBinding(ModifyUsernameActivity target, View source) {
        this.target = target;

        target.commonBackLL = Utils.findRequiredViewAsType(source, R.id.commonBackLL, "field 'commonBackLL'", LinearLayout.class);
        target.commonTitleTV = Utils.findRequiredViewAsType(source, R.id.commonTitleTV, "field 'commonTitleTV'", TextView.class);
        target.ed_username = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'ed_username'", EditText.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        ModifyUsernameActivity target = this.target;
        // unbind may run only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBackLL = null;
        target.commonTitleTV = null;
        target.ed_username = null;
        target.tv_sure = null;
    }
}

/*
 * Binds the three widgets of the server-list adapter's ViewHolder to their layout views, and later
 * clears them. bind looks up each id in the source view, casts the view to the field's type and
 * stores it on the holder. It then returns an InnerUnbinder that keeps the holder; calling unbind
 * on it nulls the three fields and drops the holder reference, so a second unbind throws.
 */
package hc.jingzai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_JZServerRegist_Server$ViewHolder$$ViewBinder<T extends Adt_Act_JZServerRegist_Server.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string is what the finder puts in its error when the id is missing from
        // the layout or the view is not the expected type.
        target.tv_ServerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ServerName, "field 'tv_ServerName'"), R.id.tv_ServerName, "field 'tv_ServerName'");
        target.iv_AddDev = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_AddDev, "field 'iv_AddDev'"), R.id.iv_AddDev, "field 'iv_AddDev'");
        target.tv_Loc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_Loc, "field 'tv_Loc'"), R.id.tv_Loc, "field 'tv_Loc'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends Adt_Act_JZServerRegist_Server.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The reference is nulled after the first unbind, so this check turns a repeated call
            // into an IllegalStateException instead of a silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Only the fields set in bind are cleared, so the two methods must list the same views.
         */
        protected void unbind(T target) {
            target.tv_ServerName = null;
            target.iv_AddDev = null;
            target.tv_Loc = null;
        }
    }
}

/*
 * Binds the five row views of the Bluetooth project holder to its fields, and returns an unbinder
 * that clears them again. bind looks up each view in the source by its id, casts it to the field's
 * type and assigns it. The unbinder is built through createUnbinder, which subclasses can override
 * to return their own InnerUnbinder. Unbinding may happen only once: the stored target is dropped
 * after the first call.
 */
package hc.acommon.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_BlueTooth_Pro$MyHolder$$ViewBinder<T extends Adt_BlueTooth_Pro.MyHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The quoted string names the field, so a view that is missing or of the wrong type can be
        // reported against the field it was meant for.
        target.ll_btPro_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_btPro_item, "field 'll_btPro_item'"),
                R.id.ll_btPro_item, "field 'll_btPro_item'");
        target.ll_btPro_itemChoice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_btPro_itemChoice, "field 'll_btPro_itemChoice'"),
                R.id.ll_btPro_itemChoice, "field 'll_btPro_itemChoice'");
        target.cb_btPro_itemChoice = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_btPro_itemChoice, "field 'cb_btPro_itemChoice'"),
                R.id.cb_btPro_itemChoice, "field 'cb_btPro_itemChoice'");
        target.ll_btPro_proName = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_btPro_proName, "field 'll_btPro_proName'"),
                R.id.ll_btPro_proName, "field 'll_btPro_proName'");
        target.tv_btPro_proName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_btPro_proName, "field 'tv_btPro_proName'"),
                R.id.tv_btPro_proName, "field 'tv_btPro_proName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Adt_BlueTooth_Pro.MyHolder> implements Unbinder {

        /**
         * Set to null after the first unbind; that null is what the guard in unbind() checks.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind would find target already null, so it throws instead of clearing
            // fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Overridable step that nulls every bound field so the holder no longer references its
         * views.
         */
        protected void unbind(T target) {
            target.ll_btPro_item = null;
            target.ll_btPro_itemChoice = null;
            target.cb_btPro_itemChoice = null;
            target.ll_btPro_proName = null;
            target.tv_btPro_proName = null;
        }
    }
}

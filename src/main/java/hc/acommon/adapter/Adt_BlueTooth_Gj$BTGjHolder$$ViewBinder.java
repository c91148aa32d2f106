/*
 * Wires the five views of an Adt_BlueTooth_Gj.BTGjHolder row into the holder's fields, from the
 * row container and checkbox to the number and time texts, and returns an unbinder that resets
 * them. Each lookup goes through the Finder by id, carrying a description for its error, and is
 * followed by a cast to the field's declared type. The unbinder may be used once, since a second
 * call throws.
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

public class Adt_BlueTooth_Gj$BTGjHolder$$ViewBinder<T extends Adt_BlueTooth_Gj.BTGjHolder> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T holder, Object source) {
        // Built from the same holder, so that its unbind clears exactly the fields assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(holder);
        holder.ll_btGj_item = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_btGj_item, "field 'll_btGj_item'"), R.id.ll_btGj_item, "field 'll_btGj_item'");
        holder.tv_btGj_No = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_btGj_No, "field 'tv_btGj_No'"), R.id.tv_btGj_No, "field 'tv_btGj_No'");
        // castView confirms that the found view is a CheckBox, so a view of another type fails
        // here rather than at first use.
        holder.cb_btGj_itemChoice = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.cb_btGj_itemChoice, "field 'cb_btGj_itemChoice'"), R.id.cb_btGj_itemChoice, "field 'cb_btGj_itemChoice'");
        holder.tv_btGj_number = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_btGj_number, "field 'tv_btGj_number'"), R.id.tv_btGj_number, "field 'tv_btGj_number'");
        holder.tv_btGj_time = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_btGj_time, "field 'tv_btGj_time'"), R.id.tv_btGj_time, "field 'tv_btGj_time'");
        return unbinder;
    }

    /**
     * Overridable hook: a subclass binder can return an unbinder that also resets extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Adt_BlueTooth_Gj.BTGjHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // Stops a second unbind, which would otherwise pass unnoticed.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Resets each field that bind assigned, in the same order, so the holder keeps no view
         * references.
         */
        protected void unbind(T target) {
            target.ll_btGj_item = null;
            target.tv_btGj_No = null;
            target.cb_btGj_itemChoice = null;
            target.tv_btGj_number = null;
            target.tv_btGj_time = null;
        }
    }
}

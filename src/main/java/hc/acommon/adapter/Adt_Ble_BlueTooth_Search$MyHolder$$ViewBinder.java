/*
 * Fills the five view fields of an Adt_Ble_BlueTooth_Search.MyHolder from a row view, and returns
 * an object that clears them again. bind looks up each view by id through the Finder, casts it to
 * the field's type and stores it. The returned InnerUnbinder keeps the holder until unbind sets
 * the same five fields back to null.
 */
package hc.acommon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Ble_BlueTooth_Search$MyHolder$$ViewBinder<T extends Adt_Ble_BlueTooth_Search.MyHolder> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T holder, Object source) {
        // The unbinder is created before any lookup, but it is only returned once all five views
        // are found, so a failed lookup never hands it out.
        InnerUnbinder<T> unbinder = createUnbinder(holder);
        // findRequiredView fails when the id is absent from source, and the quoted field text
        // names the field in that failure; castView then checks that the view really is a
        // LinearLayout.
        holder.ll_btItem = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_btItem, "field 'll_btItem'"), R.id.ll_btItem, "field 'll_btItem'");
        holder.tv_btName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_btName, "field 'tv_btName'"), R.id.tv_btName, "field 'tv_btName'");
        holder.iv_btSigle = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_btSigle, "field 'iv_btSigle'"), R.id.iv_btSigle, "field 'iv_btSigle'");
        holder.tv_btStatu = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_btStatu, "field 'tv_btStatu'"), R.id.tv_btStatu, "field 'tv_btStatu'");
        holder.tv_btAdress = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_btAdress, "field 'tv_btAdress'"), R.id.tv_btAdress, "field 'tv_btAdress'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply an unbinder that also clears fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Adt_Ble_BlueTooth_Search.MyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of silently
            // doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Dropping the reference after clearing lets the holder be collected and marks this
            // unbinder as used.
            this.target = null;
        }

        protected void unbind(T target) {
            target.ll_btItem = null;
            target.tv_btName = null;
            target.iv_btSigle = null;
            target.tv_btStatu = null;
            target.tv_btAdress = null;
        }
    }
}

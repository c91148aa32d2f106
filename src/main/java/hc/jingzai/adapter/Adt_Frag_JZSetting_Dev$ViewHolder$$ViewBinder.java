/*
 * Binds the device-settings row holder's number text and delete image to their layout views, and
 * later clears them. bind finds each id in the source view, casts it and stores it on the holder.
 * It returns an InnerUnbinder that keeps the holder; unbind nulls both fields and the stored
 * holder, so calling it twice throws IllegalStateException.
 */
package hc.jingzai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Frag_JZSetting_Dev$ViewHolder$$ViewBinder<T extends Adt_Frag_JZSetting_Dev.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tv_DevType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_DevType, "field 'tv_DevType'"), R.id.tv_DevType, "field 'tv_DevType'");
        target.iv_DelDev = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_DelDev, "field 'iv_DelDev'"), R.id.iv_DelDev, "field 'iv_DelDev'");
        return unbinder;
    }

    /**
     * Because this factory is protected, a subclass can return its own InnerUnbinder that also
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends Adt_Frag_JZSetting_Dev.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * It runs once for each successful unbind, before the holder reference is dropped.
         */
        protected void unbind(T target) {
            target.tv_DevType = null;
            target.iv_DelDev = null;
        }
    }
}

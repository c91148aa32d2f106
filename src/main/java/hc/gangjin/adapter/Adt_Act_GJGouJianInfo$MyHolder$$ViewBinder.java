/*
 * Binds the six views of an Adt_Act_GJGouJianInfo.MyHolder to its fields for ButterKnife. bind
 * looks each view up by id, casts it to the field's type and returns an InnerUnbinder that holds
 * the holder. Calling unbind on that object clears every field, so the holder no longer references
 * the views; a second call throws.
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_GJGouJianInfo$MyHolder$$ViewBinder<T extends Adt_Act_GJGouJianInfo.MyHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups. createUnbinder is protected so a subclass
        // can supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description if the layout lacks the id, and
        // castView does the same if the view does not fit the field's type.
        target.tv_adt_GJInfoNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_adt_GJInfoNum, "field 'tv_adt_GJInfoNum'"), R.id.tv_adt_GJInfoNum, "field 'tv_adt_GJInfoNum'");
        target.et_adt_GJInfoPo = finder.castView((View) finder.findRequiredView(source, R.id.et_adt_GJInfoPo, "field 'et_adt_GJInfoPo'"), R.id.et_adt_GJInfoPo, "field 'et_adt_GJInfoPo'");
        target.et_adt_GJInfoHD = finder.castView((View) finder.findRequiredView(source, R.id.et_adt_GJInfoHD, "field 'et_adt_GJInfoHD'"), R.id.et_adt_GJInfoHD, "field 'et_adt_GJInfoHD'");
        target.et_adt_GJInfoJJ = finder.castView((View) finder.findRequiredView(source, R.id.et_adt_GJInfoJJ, "field 'et_adt_GJInfoJJ'"), R.id.et_adt_GJInfoJJ, "field 'et_adt_GJInfoJJ'");
        target.adt_GJInfoHG = finder.castView((View) finder.findRequiredView(source, R.id.adt_GJInfoHG, "field 'adt_GJInfoHG'"), R.id.adt_GJInfoHG, "field 'adt_GJInfoHG'");
        // viewLine is a plain View, so it needs no cast.
        target.viewLine = (View) finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends Adt_Act_GJGouJianInfo.MyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means the bindings were already cleared, so unbind works only once.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tv_adt_GJInfoNum = null;
            target.et_adt_GJInfoPo = null;
            target.et_adt_GJInfoHD = null;
            target.et_adt_GJInfoJJ = null;
            target.adt_GJInfoHG = null;
            target.viewLine = null;
        }
    }
}

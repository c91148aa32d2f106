/*
 * Looks up the six views of one Adt_Act_GJGouJianInfo91 table row by resource id, stores them in
 * the holder's fields, and returns an unbinder that later nulls those same fields. bind must run
 * before the holder's fields are read. findRequiredView fails when an id is absent from the
 * inflated row, and castView converts each view to the field's declared type. The unbinder holds
 * the holder until unbind clears it, so a second unbind throws.
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Act_GJGouJianInfo91$MyHolder$$ViewBinder<T extends Adt_Act_GJGouJianInfo91.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_adt_GJInfoNum, "field 'tv_adt_GJInfoNum'");
    target.tv_adt_GJInfoNum = finder.castView(view, R.id.tv_adt_GJInfoNum, "field 'tv_adt_GJInfoNum'");
    view = finder.findRequiredView(source, R.id.et_adt_GJInfoPo, "field 'et_adt_GJInfoPo'");
    target.et_adt_GJInfoPo = finder.castView(view, R.id.et_adt_GJInfoPo, "field 'et_adt_GJInfoPo'");
    view = finder.findRequiredView(source, R.id.et_adt_GJInfoHD, "field 'et_adt_GJInfoHD'");
    target.et_adt_GJInfoHD = finder.castView(view, R.id.et_adt_GJInfoHD, "field 'et_adt_GJInfoHD'");
    view = finder.findRequiredView(source, R.id.et_adt_GJInfoJJ, "field 'et_adt_GJInfoJJ'");
    target.et_adt_GJInfoJJ = finder.castView(view, R.id.et_adt_GJInfoJJ, "field 'et_adt_GJInfoJJ'");
    view = finder.findRequiredView(source, R.id.adt_GJInfoHG, "field 'adt_GJInfoHG'");
    target.adt_GJInfoHG = finder.castView(view, R.id.adt_GJInfoHG, "field 'adt_GJInfoHG'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // viewLine is declared as a plain View, so it is assigned without a cast.
    target.viewLine = view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Act_GJGouJianInfo91.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target marks an already-cleared binding, so a repeated unbind fails with
      // IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the six fields that bind assigns, so the holder keeps no reference to the
     * row's views.
     */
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

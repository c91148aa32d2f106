/*
 * Looks up the four views a RenWuNullListHolder needs in the given source and writes them into the
 * holder's fields. It then returns an unbinder that later sets the same fields back to null. bind
 * and InnerUnbinder.unbind must cover the same fields, so a view added to the holder needs a
 * lookup here and a null-out in unbind.
 */
package hc.huitan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Dlg_RenWuNull$RenWuNullListHolder$$ViewBinder<T extends Adt_Dlg_RenWuNull.RenWuNullListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all four views are found.
    // If a findRequiredView call throws, fields assigned before the failure stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_renWuNull_item, "field 'll_renWuNull_item'");
    target.ll_renWuNull_item = (LinearLayout) finder.castView(view, R.id.ll_renWuNull_item, "field 'll_renWuNull_item'");
    view = finder.findRequiredView(source, R.id.tv_renWuNull_renWuNo, "field 'tv_renWuNull_renWuNo'");
    target.tv_renWuNull_renWuNo = (TextView) finder.castView(view, R.id.tv_renWuNull_renWuNo, "field 'tv_renWuNull_renWuNo'");
    view = finder.findRequiredView(source, R.id.tv_renWuNull_proName, "field 'tv_renWuNull_proName'");
    target.tv_renWuNull_proName = (TextView) finder.castView(view, R.id.tv_renWuNull_proName, "field 'tv_renWuNull_proName'");
    view = finder.findRequiredView(source, R.id.tv_renWuNull_workPart, "field 'tv_renWuNull_workPart'");
    target.tv_renWuNull_workPart = (TextView) finder.castView(view, R.id.tv_renWuNull_workPart, "field 'tv_renWuNull_workPart'");
    return unbinder;
  }

  /** Creates an unbinder for the given target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_RenWuNull.RenWuNullListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This can be called once: the first call clears the holder's fields and drops the reference,
     * and a second call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that nulls each field that bind assigned; unbind() calls it only while a
     * target is still held.
     */
    protected void unbind(T target) {
      target.ll_renWuNull_item = null;
      target.tv_renWuNull_renWuNo = null;
      target.tv_renWuNull_proName = null;
      target.tv_renWuNull_workPart = null;
    }
  }
}

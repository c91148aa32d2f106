/*
 * Fills the four view fields of an Adt_GetRenWuListGY.GetRenWuHolder from a row view and clears
 * them again on request. bind looks up each id as a required view, casts it to the field's type
 * and returns an InnerUnbinder for the same holder. That object's unbind nulls all four fields
 * once and throws on a second call, so a field added to bind needs a matching line in
 * InnerUnbinder.unbind(T).
 */
package hc.gangjin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_GetRenWuListGY$GetRenWuHolder$$ViewBinder<T extends Adt_GetRenWuListGY.GetRenWuHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ll_renWu_item = finder.castView(finder.findRequiredView(source, R.id.ll_renWu_item, "field 'll_renWu_item'"), R.id.ll_renWu_item, "field 'll_renWu_item'");
    target.tv_renWu_renWuNo = finder.castView(finder.findRequiredView(source, R.id.tv_renWu_renWuNo, "field 'tv_renWu_renWuNo'"), R.id.tv_renWu_renWuNo, "field 'tv_renWu_renWuNo'");
    target.tv_renWu_proName = finder.castView(finder.findRequiredView(source, R.id.tv_renWu_proName, "field 'tv_renWu_proName'"), R.id.tv_renWu_proName, "field 'tv_renWu_proName'");
    target.tv_renWu_workPart = finder.castView(finder.findRequiredView(source, R.id.tv_renWu_workPart, "field 'tv_renWu_workPart'"), R.id.tv_renWu_workPart, "field 'tv_renWu_workPart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Adt_GetRenWuListGY.GetRenWuHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after clearing, so this check turns any repeated call into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_renWu_item = null;
      target.tv_renWu_renWuNo = null;
      target.tv_renWu_proName = null;
      target.tv_renWu_workPart = null;
    }
  }
}

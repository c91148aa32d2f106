/*
 * Links a GetRenWuHolder to its layout by looking up four required views by id and casting each
 * one into the holder's fields. It returns an unbinder that later sets those fields back to null.
 */
package hc.huitan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_GetRenWuList$GetRenWuHolder$$ViewBinder<T extends Adt_GetRenWuList.GetRenWuHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target before the fields are filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent. The quoted field name goes into that error
    // message.
    target.ll_renWu_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_renWu_item, "field 'll_renWu_item'"), R.id.ll_renWu_item, "field 'll_renWu_item'");
    target.tv_renWu_renWuNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_renWu_renWuNo, "field 'tv_renWu_renWuNo'"), R.id.tv_renWu_renWuNo, "field 'tv_renWu_renWuNo'");
    target.tv_renWu_proName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_renWu_proName, "field 'tv_renWu_proName'"), R.id.tv_renWu_proName, "field 'tv_renWu_proName'");
    target.tv_renWu_workPart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_renWu_workPart, "field 'tv_renWu_workPart'"), R.id.tv_renWu_workPart, "field 'tv_renWu_workPart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_GetRenWuList.GetRenWuHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder clears its fields
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the four bound fields are nulled; the rest of the holder is left as it is.
     */
    protected void unbind(T target) {
      target.ll_renWu_item = null;
      target.tv_renWu_renWuNo = null;
      target.tv_renWu_proName = null;
      target.tv_renWu_workPart = null;
    }
  }
}

/*
 * Binds the row container, the point label and the number input of one measuring-point row to a
 * GetRenWuHolder, and clears them again. bind finds each required view in source, casts it and
 * stores it on the target. The returned unbinder holds that target until unbind nulls the three
 * fields. Calling unbind a second time throws.
 */
package hc.gangjin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_EditZhouXianGY$GetRenWuHolder$$ViewBinder<T extends Adt_EditZhouXianGY.GetRenWuHolder> implements ViewBinder<T>
{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // Created first so that the unbinder refers to the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
		view = finder.findRequiredView(source, R.id.viewGYZhouxian, "field 'viewGYZhouxian'");
		target.viewGYZhouxian = finder.castView(view, R.id.viewGYZhouxian, "field 'viewGYZhouxian'");
		view = finder.findRequiredView(source, R.id.tvGYGjName, "field 'tvGYGjName'");
		target.tvGYGjName = finder.castView(view, R.id.tvGYGjName, "field 'tvGYGjName'");
		view = finder.findRequiredView(source, R.id.etGYZXNum, "field 'etGYZXNum'");
		target.etGYZXNum = finder.castView(view, R.id.etGYZXNum, "field 'etGYZXNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_EditZhouXianGY.GetRenWuHolder> implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // target is nulled after the first call, so a repeated unbind throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields set in bind, so the views are no longer referenced through
     * the holder.
     */
    protected void unbind(T target)
    {
			target.viewGYZhouxian = null;
			target.tvGYGjName = null;
			target.etGYZXNum = null;
    }
  }
}

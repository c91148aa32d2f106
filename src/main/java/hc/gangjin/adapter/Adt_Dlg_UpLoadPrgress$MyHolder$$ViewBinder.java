/*
 * Binds the three views of one upload-progress list row to a MyHolder and clears them again. bind
 * looks up each id in source with findRequiredView, casts it to the field's type and stores it on
 * the target. The returned unbinder keeps that target until unbind nulls the same three fields.
 * Call bind first and unbind only once, because a second unbind throws.
 */
package hc.gangjin.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Adt_Dlg_UpLoadPrgress$MyHolder$$ViewBinder<T extends Adt_Dlg_UpLoadPrgress.MyHolder> implements ViewBinder<T>
{

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The unbinder is created before the lookups so that it records the same target whose fields
    // are about to be filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
		view = finder.findRequiredView(source, R.id.ll_adt_GJUp, "field 'll_adt_GJUp'");
		target.ll_adt_GJUp = finder.castView(view, R.id.ll_adt_GJUp, "field 'll_adt_GJUp'");
		view = finder.findRequiredView(source, R.id.tv_adt_GJUpweituoNo, "field 'tv_adt_GJUpweituoNo'");
		target.tv_adt_GJUpweituoNo = finder.castView(view, R.id.tv_adt_GJUpweituoNo, "field 'tv_adt_GJUpweituoNo'");
		view = finder.findRequiredView(source, R.id.tv_adt_GJUpOpName, "field 'tv_adt_GJUpOpName'");
		target.tv_adt_GJUpOpName = finder.castView(view, R.id.tv_adt_GJUpOpName, "field 'tv_adt_GJUpOpName'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass supply its own InnerUnbinder, for example one that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Adt_Dlg_UpLoadPrgress.MyHolder> implements Unbinder
  {
    private T target;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    @Override
    public final void unbind()
    {
      // target is set to null after the first unbind, so a repeated call fails here with
      // IllegalStateException instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the fields that bind filled.
     */
    protected void unbind(T target)
    {
			target.ll_adt_GJUp = null;
			target.tv_adt_GJUpweituoNo = null;
			target.tv_adt_GJUpOpName = null;
    }
  }
}

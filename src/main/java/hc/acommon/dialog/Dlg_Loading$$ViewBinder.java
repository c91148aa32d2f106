/*
 * Generated ButterKnife binder that looks up tv_loading_mess in the source and assigns it to a
 * Dlg_Loading. It returns an unbinder that sets the field back to null.
 */
package hc.acommon.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_Loading$$ViewBinder<T extends Dlg_Loading> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the layout has no view with this id; castView then casts it to
    // TextView.
    target.tv_loading_mess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_loading_mess, "field 'tv_loading_mess'"), R.id.tv_loading_mess, "field 'tv_loading_mess'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_Loading> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call is detected here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_loading_mess = null;
    }
  }
}

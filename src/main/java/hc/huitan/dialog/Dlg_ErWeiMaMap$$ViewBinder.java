/*
 * Wires the QR image view from a layout source into Dlg_ErWeiMaMap and returns an unbinder that
 * later clears it. bind must run first, and the returned unbinder may be released only once,
 * because a second unbind throws IllegalStateException.
 */
package hc.huitan.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_ErWeiMaMap$$ViewBinder<T extends Dlg_ErWeiMaMap> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    target.iv_erWeiMaImage = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_erWeiMaImage, "field 'iv_erWeiMaImage'"), R.id.iv_erWeiMaImage, "field 'iv_erWeiMaImage'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder, for instance one that
   * overrides unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ErWeiMaMap> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.iv_erWeiMaImage = null;
    }
  }
}

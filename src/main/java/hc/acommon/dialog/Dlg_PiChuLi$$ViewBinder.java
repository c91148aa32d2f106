/*
 * Wires the layout views of Dlg_PiChuLi into its fields and routes its close and make buttons to
 * its onClick. It then returns an unbinder that undoes all of this. bind looks up every view by id
 * in source, casts it to the field's type and assigns it. The two buttons are kept only on the
 * unbinder, because the dialog has no fields for them. A later unbind nulls those fields and
 * detaches both listeners, and a second unbind throws.
 */
package hc.acommon.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_PiChuLi$$ViewBinder<T extends Dlg_PiChuLi> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so that the button views found below can be stored on it, which lets their
    // listeners be removed later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message naming this field when the layout lacks the id, so a
    // missing view is reported at bind time instead of showing up later as a null field.
    target.tv_piChuLi_gjNum = finder.castView(finder.findRequiredView(source, R.id.tv_piChuLi_gjNum, "field 'tv_piChuLi_gjNum'"), R.id.tv_piChuLi_gjNum, "field 'tv_piChuLi_gjNum'");
    target.tv_piChuLi_pointNum = finder.castView(finder.findRequiredView(source, R.id.tv_piChuLi_pointNum, "field 'tv_piChuLi_pointNum'"), R.id.tv_piChuLi_pointNum, "field 'tv_piChuLi_pointNum'");
    target.tv_piChuLi_hgNum = finder.castView(finder.findRequiredView(source, R.id.tv_piChuLi_hgNum, "field 'tv_piChuLi_hgNum'"), R.id.tv_piChuLi_hgNum, "field 'tv_piChuLi_hgNum'");
    target.et_piChuLi_bzz = finder.castView(finder.findRequiredView(source, R.id.et_piChuLi_bzz, "field 'et_piChuLi_bzz'"), R.id.et_piChuLi_bzz, "field 'et_piChuLi_bzz'");
    target.et_piChuLi_zpc = finder.castView(finder.findRequiredView(source, R.id.et_piChuLi_zpc, "field 'et_piChuLi_zpc'"), R.id.et_piChuLi_zpc, "field 'et_piChuLi_zpc'");
    target.et_piChuLi_fpc = finder.castView(finder.findRequiredView(source, R.id.et_piChuLi_fpc, "field 'et_piChuLi_fpc'"), R.id.et_piChuLi_fpc, "field 'et_piChuLi_fpc'");
    target.tv_piChuLi_maxHD = finder.castView(finder.findRequiredView(source, R.id.tv_piChuLi_maxHD, "field 'tv_piChuLi_maxHD'"), R.id.tv_piChuLi_maxHD, "field 'tv_piChuLi_maxHD'");
    target.tv_piChuLi_minHD = finder.castView(finder.findRequiredView(source, R.id.tv_piChuLi_minHD, "field 'tv_piChuLi_minHD'"), R.id.tv_piChuLi_minHD, "field 'tv_piChuLi_minHD'");
    target.tv_piChuLi_avgHD = finder.castView(finder.findRequiredView(source, R.id.tv_piChuLi_avgHD, "field 'tv_piChuLi_avgHD'"), R.id.tv_piChuLi_avgHD, "field 'tv_piChuLi_avgHD'");
    target.tv_piChuLi_HGLv = finder.castView(finder.findRequiredView(source, R.id.tv_piChuLi_HGLv, "field 'tv_piChuLi_HGLv'"), R.id.tv_piChuLi_HGLv, "field 'tv_piChuLi_HGLv'");
    unbinder.closeView = finder.findRequiredView(source, R.id.bt_piChuLi_close, "method 'onClick'");
    // Both buttons call the same target.onClick, which tells them apart by view id. The debouncing
    // listener suppresses rapid repeated taps.
    unbinder.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.makeView = finder.findRequiredView(source, R.id.bt_piChuLi_make, "method 'onClick'");
    unbinder.makeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two button views until unbind. target becomes null afterwards, which
   * is how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends Dlg_PiChuLi> implements Unbinder {
    private T target;

    View closeView;

    View makeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_piChuLi_gjNum = null;
      target.tv_piChuLi_pointNum = null;
      target.tv_piChuLi_hgNum = null;
      target.et_piChuLi_bzz = null;
      target.et_piChuLi_zpc = null;
      target.et_piChuLi_fpc = null;
      target.tv_piChuLi_maxHD = null;
      target.tv_piChuLi_minHD = null;
      target.tv_piChuLi_avgHD = null;
      target.tv_piChuLi_HGLv = null;

      // The listeners are removed so the button views no longer hold the anonymous listeners,
      // which reference the dialog.
      closeView.setOnClickListener(null);
      makeView.setOnClickListener(null);
    }
  }
}

/*
 * Connects a Dlg_ShareChoice to its inflated layout. bind looks up three ImageViews into the
 * dialog's fields, then gives five row and button views debounced click listeners that all forward
 * to the dialog's single onClick. The views that received listeners are kept on the returned
 * InnerUnbinder. Its unbind clears the dialog's fields and detaches those listeners, and it may
 * run once per bind.
 */
package hc.acommon.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_ShareChoice$$ViewBinder<T extends Dlg_ShareChoice> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subtype and extend what unbind clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // castView converts the found View to the field's declared ImageView type. The string only
    // names the field in the error raised when the lookup or cast fails.
    target.iv_shareCh_Hc = finder.castView(finder.<View>findRequiredView(source, R.id.iv_shareCh_Hc, "field 'iv_shareCh_Hc'"), R.id.iv_shareCh_Hc, "field 'iv_shareCh_Hc'");
    target.iv_shareCh_Txt = finder.castView(finder.<View>findRequiredView(source, R.id.iv_shareCh_Txt, "field 'iv_shareCh_Txt'"), R.id.iv_shareCh_Txt, "field 'iv_shareCh_Txt'");
    target.iv_shareCh_Pic = finder.castView(finder.<View>findRequiredView(source, R.id.iv_shareCh_Pic, "field 'iv_shareCh_Pic'"), R.id.iv_shareCh_Pic, "field 'iv_shareCh_Pic'");
    // The clickable views are stored on the unbinder rather than the dialog, because only unbind
    // needs them again, to remove the listeners.
    unbinder.llShareChHC = finder.findRequiredView(source, R.id.ll_shareCh_HC, "method 'onClick'");
    // Each listener is anonymous and captures target, and all five call the same target.onClick,
    // which tells the source apart by view id.
    unbinder.llShareChHC.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    unbinder.llShareChTxt = finder.findRequiredView(source, R.id.ll_shareCh_Txt, "method 'onClick'");
    unbinder.llShareChTxt.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    unbinder.llShareChPic = finder.findRequiredView(source, R.id.ll_shareCh_Pic, "method 'onClick'");
    unbinder.llShareChPic.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    unbinder.btShareChYes = finder.findRequiredView(source, R.id.bt_shareCh_yes, "method 'onClick'");
    unbinder.btShareChYes.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    unbinder.btShareChCancel = finder.findRequiredView(source, R.id.bt_shareCh_cancel, "method 'onClick'");
    unbinder.btShareChCancel.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ShareChoice> implements Unbinder {
    private T target;

    View llShareChHC;

    View llShareChTxt;

    View llShareChPic;

    View btShareChYes;

    View btShareChCancel;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is final so the once-only check cannot be bypassed. A second call finds target null and
     * throws, while subclasses extend unbind(T) instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.iv_shareCh_Hc = null;
      target.iv_shareCh_Txt = null;
      target.iv_shareCh_Pic = null;

      // Setting the listeners to null drops the anonymous listeners, which still hold a reference
      // to the dialog.
      llShareChHC.setOnClickListener(null);
      llShareChTxt.setOnClickListener(null);
      llShareChPic.setOnClickListener(null);
      btShareChYes.setOnClickListener(null);
      btShareChCancel.setOnClickListener(null);
    }
  }
}

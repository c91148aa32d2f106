/*
 * Binds the dialog's widgets from its layout into its fields and sends clicks on three buttons to
 * its onClick, then undoes both on unbind. bind finds each required view by id and casts it into
 * the matching field. For each button it also stores the view in the InnerUnbinder, so the click
 * listener can be removed later. The returned Unbinder is the only handle for releasing these
 * references, and it may be used once.
 */
package hc.louban.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_LBUploadPrgress$$ViewBinder<T extends Dlg_LBUploadPrgress> implements ViewBinder<T> {
  /**
   * Each lookup is required: a layout without one of these ids is rejected here, and the quoted
   * description names the field in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.m_sp_ServerSet = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_LB_ServerSet, "field 'm_sp_ServerSet'"), R.id.sp_LB_ServerSet, "field 'm_sp_ServerSet'");
    target.m_tv_uploadStatu = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_uploadStatu, "field 'm_tv_uploadStatu'"), R.id.tv_uploadStatu, "field 'm_tv_uploadStatu'");
    target.m_pgb_uploadProgress = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.pgb_uploadProgress, "field 'm_pgb_uploadProgress'"), R.id.pgb_uploadProgress, "field 'm_pgb_uploadProgress'");
    target.m_tv_uploadProgress = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_uploadProgress, "field 'm_tv_uploadProgress'"), R.id.tv_uploadProgress, "field 'm_tv_uploadProgress'");
    View view;
    // The button view is held in a local so one instance is cast into the field, stored in the
    // unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.bt_Cancel, "field 'm_bt_Cancel' and method 'onClick'");
    target.m_bt_Cancel = (Button) finder.castView(view, R.id.bt_Cancel, "field 'm_bt_Cancel'");
    unbinder.view2131230774 = view;
    // The debouncing listener drops clicks that follow too closely on one another, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_upload, "field 'm_bt_upload' and method 'onClick'");
    target.m_bt_upload = (Button) finder.castView(view, R.id.bt_upload, "field 'm_bt_upload'");
    unbinder.view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ServerSet, "field 'm_bt_ServerSet' and method 'onClick'");
    target.m_bt_ServerSet = (Button) finder.castView(view, R.id.bt_ServerSet, "field 'm_bt_ServerSet'");
    unbinder.view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the three button views so unbind can detach the click listeners as well
   * as clear the fields.
   */
  protected static class InnerUnbinder<T extends Dlg_LBUploadPrgress> implements Unbinder {
    private T target;

    View view2131230774;

    View view2131230882;

    View view2131230802;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: a second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.m_sp_ServerSet = null;
      target.m_tv_uploadStatu = null;
      target.m_pgb_uploadProgress = null;
      target.m_tv_uploadProgress = null;
      // Listeners are removed through the stored views, which stay set even though the target's
      // button fields are nulled in this same pass.
      view2131230774.setOnClickListener(null);
      target.m_bt_Cancel = null;
      view2131230882.setOnClickListener(null);
      target.m_bt_upload = null;
      view2131230802.setOnClickListener(null);
      target.m_bt_ServerSet = null;
    }
  }
}

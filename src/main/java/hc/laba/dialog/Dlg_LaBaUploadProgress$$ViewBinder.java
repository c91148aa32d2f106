/*
 * Wires the upload-progress dialog to its layout. bind looks up each view by id from source and
 * casts it into the matching field of the target dialog. For the four buttons it also attaches a
 * click listener that forwards to the dialog's onClick. Those button views are remembered in an
 * InnerUnbinder, whose unbind must run once after bind to detach the listeners and null every
 * field that bind set; a second call throws.
 */
package hc.laba.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_LaBaUploadProgress$$ViewBinder<T extends Dlg_LaBaUploadProgress> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, and for buttons also the click method, so a
   * missing or wrongly typed view can be reported by name. Every lookup is required, so the layout
   * behind source must contain all eleven ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.m_sp_ServerSet = finder.castView(finder.findRequiredView(source, R.id.sp_LB_ServerSet, "field 'm_sp_ServerSet'"), R.id.sp_LB_ServerSet, "field 'm_sp_ServerSet'");
    target.m_tv_uploadStatu = finder.castView(finder.findRequiredView(source, R.id.tv_uploadStatu, "field 'm_tv_uploadStatu'"), R.id.tv_uploadStatu, "field 'm_tv_uploadStatu'");
    target.m_pgb_uploadProgress = finder.castView(finder.findRequiredView(source, R.id.pgb_uploadProgress, "field 'm_pgb_uploadProgress'"), R.id.pgb_uploadProgress, "field 'm_pgb_uploadProgress'");
    target.m_tv_uploadProgress = finder.castView(finder.findRequiredView(source, R.id.tv_uploadProgress, "field 'm_tv_uploadProgress'"), R.id.tv_uploadProgress, "field 'm_tv_uploadProgress'");
    // One View local is reused for each clickable button. It is cast into the field and also kept
    // on the unbinder, because unbind needs that same view to clear its listener.
    View view;
    view = finder.findRequiredView(source, R.id.bt_Cancel, "field 'm_bt_Cancel' and method 'onClick'");
    target.m_bt_Cancel = finder.castView(view, R.id.bt_Cancel, "field 'm_bt_Cancel'");
    unbinder.cancelView = view;
    // All four buttons share target.onClick, which tells them apart by view id; the debouncing
    // wrapper drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_upload, "field 'm_bt_upload' and method 'onClick'");
    target.m_bt_upload = finder.castView(view, R.id.bt_upload, "field 'm_bt_upload'");
    unbinder.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_ServerSet, "field 'm_bt_ServerSet' and method 'onClick'");
    target.m_bt_ServerSet = finder.castView(view, R.id.bt_ServerSet, "field 'm_bt_ServerSet'");
    unbinder.serverSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_RenWuCode = finder.castView(finder.findRequiredView(source, R.id.ll_RenWuCode, "field 'll_RenWuCode'"), R.id.ll_RenWuCode, "field 'll_RenWuCode'");
    target.et_RenWuCode = finder.castView(finder.findRequiredView(source, R.id.et_RenWuCode, "field 'et_RenWuCode'"), R.id.et_RenWuCode, "field 'et_RenWuCode'");
    view = finder.findRequiredView(source, R.id.bt_RenWuCode, "field 'bt_RenWuCode' and method 'onClick'");
    target.bt_RenWuCode = finder.castView(view, R.id.bt_RenWuCode, "field 'bt_RenWuCode'");
    unbinder.renWuCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrorWarn = finder.castView(finder.findRequiredView(source, R.id.tvErrorWarn, "field 'tvErrorWarn'"), R.id.tvErrorWarn, "field 'tvErrorWarn'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype carrying
   * extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; the four View fields are the buttons whose click listeners must
   * later be removed.
   */
  protected static class InnerUnbinder<T extends Dlg_LaBaUploadProgress> implements Unbinder {
    private T target;

    View cancelView;

    View uploadView;

    View serverSetView;

    View renWuCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, which is how a repeated call is detected and
      // rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets fields in the order bind set them, removing each button's listener before nulling its
     * field so those views stop calling back into the dialog.
     */
    protected void unbind(T target) {
      target.m_sp_ServerSet = null;
      target.m_tv_uploadStatu = null;
      target.m_pgb_uploadProgress = null;
      target.m_tv_uploadProgress = null;
      cancelView.setOnClickListener(null);
      target.m_bt_Cancel = null;
      uploadView.setOnClickListener(null);
      target.m_bt_upload = null;
      serverSetView.setOnClickListener(null);
      target.m_bt_ServerSet = null;
      target.ll_RenWuCode = null;
      target.et_RenWuCode = null;
      renWuCodeView.setOnClickListener(null);
      target.bt_RenWuCode = null;
      target.tvErrorWarn = null;
    }
  }
}

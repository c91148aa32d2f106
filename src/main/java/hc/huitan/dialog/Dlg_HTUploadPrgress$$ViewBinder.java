/*
 * Binds twenty views of Dlg_HTUploadPrgress from a layout source. These are the row containers and
 * edit fields for LiuShuiNum, JiaoYanCode, YangPinNum, RenWuCode and SaoCode, the server spinner,
 * the status, message and progress texts, the progress bar, tvErrorWarn, and four buttons. Each
 * button sends its clicks to the dialog's onClick through a debouncing listener. The InnerUnbinder
 * keeps its own references to the buttons so that unbind can remove their listeners, then nulls
 * every target field. A second unbind throws.
 */
package hc.huitan.dialog;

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

public class Dlg_HTUploadPrgress$$ViewBinder<T extends Dlg_HTUploadPrgress> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so clickable views can be stored on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not of the field's type. A layout that lacks any of these ids therefore fails here at bind
    // time rather than later.
    target.m_ll_LiuShuiNum = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_LiuShuiNum, "field 'm_ll_LiuShuiNum'"), R.id.ll_LiuShuiNum, "field 'm_ll_LiuShuiNum'");
    target.m_ll_JiaoYanCode = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_JiaoYanCode, "field 'm_ll_JiaoYanCode'"), R.id.ll_JiaoYanCode, "field 'm_ll_JiaoYanCode'");
    target.m_ll_YangPinNum = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_YangPinNum, "field 'm_ll_YangPinNum'"), R.id.ll_YangPinNum, "field 'm_ll_YangPinNum'");
    target.m_et_JiaoYanCode = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_JiaoYanCode, "field 'm_et_JiaoYanCode'"), R.id.et_JiaoYanCode, "field 'm_et_JiaoYanCode'");
    target.m_et_LiuShuiNum = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_LiuShuiNum, "field 'm_et_LiuShuiNum'"), R.id.et_LiuShuiNum, "field 'm_et_LiuShuiNum'");
    target.m_et_YangPinNum = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_YangPinNum, "field 'm_et_YangPinNum'"), R.id.et_YangPinNum, "field 'm_et_YangPinNum'");
    target.ll_RenWuCode = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_RenWuCode, "field 'll_RenWuCode'"), R.id.ll_RenWuCode, "field 'll_RenWuCode'");
    target.et_RenWuCode = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_RenWuCode, "field 'et_RenWuCode'"), R.id.et_RenWuCode, "field 'et_RenWuCode'");
    // Each clickable view is looked up once and kept untyped on the unbinder for listener removal,
    // then cast into the typed target field. The description names both the field and the method
    // because both need the view.
    unbinder.bt_RenWuCode = (View) finder.findRequiredView(source, R.id.bt_RenWuCode, "field 'bt_RenWuCode' and method 'onClick'");
    target.bt_RenWuCode = (Button) finder.castView(unbinder.bt_RenWuCode, R.id.bt_RenWuCode, "field 'bt_RenWuCode'");
    // All four buttons forward to the single target.onClick, which must tell them apart by view
    // id. The debouncing listener drops rapid repeat clicks.
    unbinder.bt_RenWuCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ll_SaoCode = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_SaoCode, "field 'll_SaoCode'"), R.id.ll_SaoCode, "field 'll_SaoCode'");
    target.et_SaoCode = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_SaoCode, "field 'et_SaoCode'"), R.id.et_SaoCode, "field 'et_SaoCode'");
    unbinder.bt_SaoCode = (View) finder.findRequiredView(source, R.id.bt_SaoCode, "field 'bt_SaoCode' and method 'onClick'");
    target.bt_SaoCode = (Button) finder.castView(unbinder.bt_SaoCode, R.id.bt_SaoCode, "field 'bt_SaoCode'");
    unbinder.bt_SaoCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.m_sp_ServerSet = (Spinner) finder.castView((View)finder.findRequiredView(source, R.id.sp_ServerSet, "field 'm_sp_ServerSet'"), R.id.sp_ServerSet, "field 'm_sp_ServerSet'");
    target.m_tv_uploadStatu = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_uploadStatu, "field 'm_tv_uploadStatu'"), R.id.tv_uploadStatu, "field 'm_tv_uploadStatu'");
    target.tv_uploadMess = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_uploadMess, "field 'tv_uploadMess'"), R.id.tv_uploadMess, "field 'tv_uploadMess'");
    target.m_pgb_uploadProgress = (ProgressBar) finder.castView((View)finder.findRequiredView(source, R.id.pgb_uploadProgress, "field 'm_pgb_uploadProgress'"), R.id.pgb_uploadProgress, "field 'm_pgb_uploadProgress'");
    target.m_tv_uploadProgress = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_uploadProgress, "field 'm_tv_uploadProgress'"), R.id.tv_uploadProgress, "field 'm_tv_uploadProgress'");
    // The unbinder field is bt_Cancel while the target field is m_bt_Cancel, and the same split
    // holds for bt_upload, so a rename must keep both names in step.
    unbinder.bt_Cancel = (View) finder.findRequiredView(source, R.id.bt_Cancel, "field 'm_bt_Cancel' and method 'onClick'");
    target.m_bt_Cancel = (Button) finder.castView(unbinder.bt_Cancel, R.id.bt_Cancel, "field 'm_bt_Cancel'");
    unbinder.bt_Cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    unbinder.bt_upload = (View) finder.findRequiredView(source, R.id.bt_upload, "field 'm_bt_upload' and method 'onClick'");
    target.m_bt_upload = (Button) finder.castView(unbinder.bt_upload, R.id.bt_upload, "field 'm_bt_upload'");
    unbinder.bt_upload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tvErrorWarn is bound last. Any view added here needs a matching null assignment in
    // unbind(T).
    target.tvErrorWarn = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tvErrorWarn, "field 'tvErrorWarn'"), R.id.tvErrorWarn, "field 'tvErrorWarn'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Dlg_HTUploadPrgress> implements Unbinder {
    private T target;

    /**
     * These four fields are set only during bind and are read only by unbind(T) to detach
     * listeners.
     */
    View bt_RenWuCode;

    View bt_SaoCode;

    View bt_Cancel;

    View bt_upload;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after unbind(T) marks the bindings as released. The null check turns a
     * second call into an IllegalStateException instead of a NullPointerException on the target
     * fields.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed before the matching button field is nulled. The unbinder still holds
     * the button views, so without setOnClickListener(null) they would keep referencing the dialog
     * through the listener.
     */
    protected void unbind(T target) {
      target.m_ll_LiuShuiNum = null;
      target.m_ll_JiaoYanCode = null;
      target.m_ll_YangPinNum = null;
      target.m_et_JiaoYanCode = null;
      target.m_et_LiuShuiNum = null;
      target.m_et_YangPinNum = null;
      target.ll_RenWuCode = null;
      target.et_RenWuCode = null;
      bt_RenWuCode.setOnClickListener(null);
      target.bt_RenWuCode = null;
      target.ll_SaoCode = null;
      target.et_SaoCode = null;
      bt_SaoCode.setOnClickListener(null);
      target.bt_SaoCode = null;
      target.m_sp_ServerSet = null;
      target.m_tv_uploadStatu = null;
      target.tv_uploadMess = null;
      target.m_pgb_uploadProgress = null;
      target.m_tv_uploadProgress = null;
      bt_Cancel.setOnClickListener(null);
      target.m_bt_Cancel = null;
      bt_upload.setOnClickListener(null);
      target.m_bt_upload = null;
      target.tvErrorWarn = null;
    }
  }
}

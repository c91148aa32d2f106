/*
 * Connects Dlg_GJUpLoadPrgress to its layout. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on the target. For the seven buttons it also installs
 * a debounced click listener that forwards to the dialog's onClick, and keeps each of those views
 * in an InnerUnbinder, which bind returns. Calling unbind on that object later removes those
 * listeners and nulls every field again. So bind must run before any bound field is read, and the
 * returned unbinder may be released only once.
 */
package hc.gangjin.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

/**
 * The type bound lets a subclass of the dialog reuse these bindings, and lets the binder assign
 * the dialog's package-private fields directly.
 */
public class Dlg_GJUpLoadPrgress$$ViewBinder<T extends Dlg_GJUpLoadPrgress> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it at the
    // moment it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every clickable view, because the raw view is needed both for the field
    // assignment and for attaching the listener.
    View view;
    // findRequiredView throws an exception naming the field when source lacks the id, so a layout
    // missing any of these ids stops binding at that field. castView then converts the view to the
    // field's declared type.
    target.ll_GJ_LiuShuiNum = finder.castView(finder.findRequiredView(source, R.id.ll_GJ_LiuShuiNum, "field 'll_GJ_LiuShuiNum'"), R.id.ll_GJ_LiuShuiNum, "field 'll_GJ_LiuShuiNum'");
    target.et_GJ_LiuShuiNum = finder.castView(finder.findRequiredView(source, R.id.et_GJ_LiuShuiNum, "field 'et_GJ_LiuShuiNum'"), R.id.et_GJ_LiuShuiNum, "field 'et_GJ_LiuShuiNum'");
    target.ll_GJ_RenWu = finder.castView(finder.findRequiredView(source, R.id.ll_GJ_RenWu, "field 'll_GJ_RenWu'"), R.id.ll_GJ_RenWu, "field 'll_GJ_RenWu'");
    view = finder.findRequiredView(source, R.id.bt_GJ_GetRenWu, "field 'bt_GJ_GetRenWu' and method 'onClick'");
    target.bt_GJ_GetRenWu = finder.castView(view, R.id.bt_GJ_GetRenWu, "field 'bt_GJ_GetRenWu'");
    // Kept on the unbinder so that unbind can still reach the view to detach its listener after
    // the target's field has been cleared.
    unbinder.view2131230782 = view;
    // The debouncing listener ignores clicks that arrive in quick succession. Every button ends in
    // the same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rcv_GJ_RenWuList = finder.castView(finder.findRequiredView(source, R.id.rcv_GJ_RenWuList, "field 'rcv_GJ_RenWuList'"), R.id.rcv_GJ_RenWuList, "field 'rcv_GJ_RenWuList'");
    target.sp_GJ_ServerSet = finder.castView(finder.findRequiredView(source, R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'"), R.id.sp_GJ_ServerSet, "field 'sp_GJ_ServerSet'");
    target.tv_GJ_uploadStatu = finder.castView(finder.findRequiredView(source, R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'"), R.id.tv_GJ_uploadStatu, "field 'tv_GJ_uploadStatu'");
    target.pgb_GJ_uploadProgress = finder.castView(finder.findRequiredView(source, R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'"), R.id.pgb_GJ_uploadProgress, "field 'pgb_GJ_uploadProgress'");
    target.tv_GJ_uploadProgress = finder.castView(finder.findRequiredView(source, R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'"), R.id.tv_GJ_uploadProgress, "field 'tv_GJ_uploadProgress'");
    view = finder.findRequiredView(source, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel' and method 'onClick'");
    target.bt_GJ_Cancel = finder.castView(view, R.id.bt_GJ_Cancel, "field 'bt_GJ_Cancel'");
    unbinder.view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_GJ_upload, "field 'bt_GJ_upload' and method 'onClick'");
    target.bt_GJ_upload = finder.castView(view, R.id.bt_GJ_upload, "field 'bt_GJ_upload'");
    unbinder.view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_GJ_ServerSet, "field 'bt_GJ_ServerSet' and method 'onClick'");
    target.bt_GJ_ServerSet = finder.castView(view, R.id.bt_GJ_ServerSet, "field 'bt_GJ_ServerSet'");
    unbinder.view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_SaoCode = finder.castView(finder.findRequiredView(source, R.id.ll_SaoCode, "field 'll_SaoCode'"), R.id.ll_SaoCode, "field 'll_SaoCode'");
    target.et_SaoCode = finder.castView(finder.findRequiredView(source, R.id.et_SaoCode, "field 'et_SaoCode'"), R.id.et_SaoCode, "field 'et_SaoCode'");
    view = finder.findRequiredView(source, R.id.bt_SaoCode, "field 'bt_SaoCode' and method 'onClick'");
    target.bt_SaoCode = finder.castView(view, R.id.bt_SaoCode, "field 'bt_SaoCode'");
    unbinder.view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewGJBianji = finder.castView(finder.findRequiredView(source, R.id.viewGJBianji, "field 'viewGJBianji'"), R.id.viewGJBianji, "field 'viewGJBianji'");
    view = finder.findRequiredView(source, R.id.btnBianji, "field 'btnBianji' and method 'onClick'");
    target.btnBianji = finder.castView(view, R.id.btnBianji, "field 'btnBianji'");
    unbinder.view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvErrorWarn = finder.castView(finder.findRequiredView(source, R.id.tvErrorWarn, "field 'tvErrorWarn'"), R.id.tvErrorWarn, "field 'tvErrorWarn'");
    target.ll_RenWuCode = finder.castView(finder.findRequiredView(source, R.id.ll_RenWuCode, "field 'll_RenWuCode'"), R.id.ll_RenWuCode, "field 'll_RenWuCode'");
    target.et_RenWuCode = finder.castView(finder.findRequiredView(source, R.id.et_RenWuCode, "field 'et_RenWuCode'"), R.id.et_RenWuCode, "field 'et_RenWuCode'");
    view = finder.findRequiredView(source, R.id.bt_RenWuCode, "field 'bt_RenWuCode' and method 'onClick'");
    target.bt_RenWuCode = finder.castView(view, R.id.bt_RenWuCode, "field 'bt_RenWuCode'");
    unbinder.view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The returned unbinder is the only handle that later releases the stored views and the
    // target.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven clickable views from bind until unbind, then drops the target.
   */
  protected static class InnerUnbinder<T extends Dlg_GJUpLoadPrgress> implements Unbinder {
    private T target;

    /**
     * One field per button bound with a click listener; only unbind(T) reads them.
     */
    View view2131230782;

    View view2131230781;

    View view2131230784;

    View view2131230783;

    View view2131230798;

    View view2131230890;

    View view2131230793;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, instead of touching fields that were
      // cleared before.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Nulling target after clearing is what lets the guard above detect a repeated unbind.
      this.target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching field is nulled, in the
     * same order the views were bound.
     */
    protected void unbind(T target) {
      target.ll_GJ_LiuShuiNum = null;
      target.et_GJ_LiuShuiNum = null;
      target.ll_GJ_RenWu = null;
      view2131230782.setOnClickListener(null);
      target.bt_GJ_GetRenWu = null;
      target.rcv_GJ_RenWuList = null;
      target.sp_GJ_ServerSet = null;
      target.tv_GJ_uploadStatu = null;
      target.pgb_GJ_uploadProgress = null;
      target.tv_GJ_uploadProgress = null;
      view2131230781.setOnClickListener(null);
      target.bt_GJ_Cancel = null;
      view2131230784.setOnClickListener(null);
      target.bt_GJ_upload = null;
      view2131230783.setOnClickListener(null);
      target.bt_GJ_ServerSet = null;
      target.ll_SaoCode = null;
      target.et_SaoCode = null;
      view2131230798.setOnClickListener(null);
      target.bt_SaoCode = null;
      target.viewGJBianji = null;
      view2131230890.setOnClickListener(null);
      target.btnBianji = null;
      target.tvErrorWarn = null;
      target.ll_RenWuCode = null;
      target.et_RenWuCode = null;
      view2131230793.setOnClickListener(null);
      target.bt_RenWuCode = null;
    }
  }
}

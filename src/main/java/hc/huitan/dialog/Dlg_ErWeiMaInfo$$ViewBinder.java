/*
 * Binds the web view, progress bar and Cancel and Get buttons into fields of Dlg_ErWeiMaInfo, and
 * routes clicks on the two buttons to its onClick method. Each view is found and cast to its
 * widget type. The two buttons are also kept in the unbinder so their debouncing listeners can be
 * removed later. unbind clears all four fields and both listeners, then drops the target, so a
 * second call throws.
 */
package hc.huitan.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

public class Dlg_ErWeiMaInfo$$ViewBinder<T extends Dlg_ErWeiMaInfo> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_ProgressImage, "field 'm_pb_ProgressImage'");
    target.m_pb_ProgressImage = (ProgressBar) finder.castView(view, R.id.pb_ProgressImage, "field 'm_pb_ProgressImage'");
    // This view is both stored in a field and given a click listener, which is why the description
    // names the field and the method, and why the unbinder must clear both.
    view = finder.findRequiredView(source, R.id.bt_Cancel, "field 'm_bt_Cancel' and method 'onClick'");
    target.m_bt_Cancel = (Button) finder.castView(view, R.id.bt_Cancel, "field 'm_bt_Cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Get, "field 'm_bt_Get' and method 'onClick'");
    target.m_bt_Get = (Button) finder.castView(view, R.id.bt_Get, "field 'm_bt_Get'");
    unbinder.getView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Dlg_ErWeiMaInfo> implements Unbinder {
    private T target;

    View cancelView;

    View getView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * After this runs, all four view fields on the dialog read null. The dialog's handler checks
     * m_bt_Get for null before using it.
     */
    protected void unbind(T target) {
      target.mWebView = null;
      target.m_pb_ProgressImage = null;
      cancelView.setOnClickListener(null);
      target.m_bt_Cancel = null;
      getView.setOnClickListener(null);
      target.m_bt_Get = null;
    }
  }
}

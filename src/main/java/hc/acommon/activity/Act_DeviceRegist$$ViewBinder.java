/*
 * Connects an Act_DeviceRegist instance to its inflated layout. bind looks up each required view
 * by id through the Finder, casts it and stores it in the target's field, then sends both button
 * clicks to the target's onClick through debounced listeners. The returned InnerUnbinder keeps the
 * two button views so that unbind can detach their listeners and null every bound field. bind must
 * run before unbind, and each binding can be unbound only once.
 */
package hc.acommon.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_DeviceRegist$$ViewBinder<T extends Act_DeviceRegist> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views stops binding here instead of leaving a null field.
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_et_DeviceNum = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_DeviceNum, "field 'm_et_DeviceNum'"), R.id.et_DeviceNum, "field 'm_et_DeviceNum'");
    target.m_et_RegistCode = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_RegistCode, "field 'm_et_RegistCode'"), R.id.et_RegistCode, "field 'm_et_RegistCode'");
    // This id comes from the hc.platform R class rather than hc.R, so the user-name view is
    // resolved from a different resource package than the others.
    target.m_et_UserName = (EditText) finder.castView(finder.findRequiredView(source, hc.platform.R.id.et_UserName, "field 'm_et_UserName'"), hc.platform.R.id.et_UserName, "field 'm_et_UserName'");
    View view;
    view = finder.findRequiredView(source, R.id.bt_Regist, "field 'm_bt_Regist' and method 'onClick'");
    target.m_bt_Regist = (Button) finder.castView(view, R.id.bt_Regist, "field 'm_bt_Regist'");
    // The view is kept on the unbinder so that unbind can clear this button's listener without
    // reading the target's field.
    unbinder.btRegistView = view;
    // DebouncingOnClickListener lets only one of several rapid taps reach doClick, so a double tap
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_Save, "field 'm_bt_Save' and method 'onClick'");
    target.m_bt_Save = (Button) finder.castView(view, R.id.bt_Save, "field 'm_bt_Save'");
    unbinder.btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the binding target and the two button views. Clearing target after the first unbind
   * makes each instance single-use.
   */
  protected static class InnerUnbinder<T extends Act_DeviceRegist> implements Unbinder {
    private T target;

    View btRegistView;

    View btSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_et_DeviceNum = null;
      target.m_et_RegistCode = null;
      target.m_et_UserName = null;
      // The listener is removed through btRegistView, the reference stored during bind, before the
      // target's field is nulled.
      btRegistView.setOnClickListener(null);
      target.m_bt_Regist = null;
      btSaveView.setOnClickListener(null);
      target.m_bt_Save = null;
    }
  }
}

/*
 * Wires the views of Act_HuiTan_Proj for Butter Knife. bind looks up each required view in source,
 * casts it to the field's type and stores it on the target. For the locate icon and the date
 * button it also installs a click listener that forwards to target.onClick. The returned
 * InnerUnbinder keeps those two views so unbind can clear their listeners and null every bound
 * field, and it may be called only once per bind.
 */
package hc.huitan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_HuiTan_Proj$$ViewBinder<T extends Act_HuiTan_Proj> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the two clickable views can be recorded on it while binding
    // proceeds.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field if the layout lacks the id, so
    // every view bound here must exist in the inflated layout.
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView((View) finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_et_proNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_proNumber, "field 'm_et_proNumber'"), R.id.et_proNumber, "field 'm_et_proNumber'");
    target.m_et_proName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_proName, "field 'm_et_proName'"), R.id.et_proName, "field 'm_et_proName'");
    target.m_et_ProjAddr = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_ProjAddr, "field 'm_et_ProjAddr'"), R.id.et_ProjAddr, "field 'm_et_ProjAddr'");
    target.m_tv_WeiTuo_Date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_WeiTuo_Date, "field 'm_tv_WeiTuo_Date'"), R.id.tv_WeiTuo_Date, "field 'm_tv_WeiTuo_Date'");
    target.m_tv_DingWei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_DingWei, "field 'm_tv_DingWei'"), R.id.tv_DingWei, "field 'm_tv_DingWei'");
    target.m_tv_jingdu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jingdu, "field 'm_tv_jingdu'"), R.id.tv_jingdu, "field 'm_tv_jingdu'");
    target.m_tv_weidu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weidu, "field 'm_tv_weidu'"), R.id.tv_weidu, "field 'm_tv_weidu'");
    // This view is both a field and a click source, so it is looked up once and reused for the
    // cast, the unbinder and the listener.
    view = (View) finder.findRequiredView(source, R.id.iv_dingwei, "field 'm_iv_dingwei' and method 'onClick'");
    target.m_iv_dingwei = (ImageView) finder.castView(view, R.id.iv_dingwei, "field 'm_iv_dingwei'");
    inner.ivDingweiView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled. It then calls the activity's single onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_et_Note = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_Note, "field 'm_et_Note'"), R.id.et_Note, "field 'm_et_Note'");
    target.m_tv_NoteMaxLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_NoteMaxLimit, "field 'm_tv_NoteMaxLimit'"), R.id.tv_NoteMaxLimit, "field 'm_tv_NoteMaxLimit'");
    // The date button has no field on the activity; it is kept only so its listener can be removed
    // on unbind.
    view = (View) finder.findRequiredView(source, R.id.bt_WeiTuo_Date, "method 'onClick'");
    inner.btWeiTuoDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_HuiTan_Proj> implements Unbinder {
    private T target;

    View ivDingweiView;

    View btWeiTuoDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already nulled and throws rather than touching released
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_et_proNumber = null;
      target.m_et_proName = null;
      target.m_et_ProjAddr = null;
      target.m_tv_WeiTuo_Date = null;
      target.m_tv_DingWei = null;
      target.m_tv_jingdu = null;
      target.m_tv_weidu = null;
      // Relies on bind having stored both clickable views; clearing the listeners drops the
      // anonymous listeners that hold the target.
      ivDingweiView.setOnClickListener(null);
      target.m_iv_dingwei = null;
      target.m_et_Note = null;
      target.m_tv_NoteMaxLimit = null;
      btWeiTuoDateView.setOnClickListener(null);
    }
  }
}

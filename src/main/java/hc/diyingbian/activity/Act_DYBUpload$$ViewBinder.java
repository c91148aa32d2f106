/*
 * Connects the six @BindView fields of an Act_DYBUpload to views found in a source by resource id,
 * and returns an Unbinder that clears them again. bind looks up each required view, casts it to
 * the field's type and assigns it. InnerUnbinder holds the target until unbind sets each of those
 * fields back to null.
 */
package hc.diyingbian.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_DYBUpload$$ViewBinder<T extends Act_DYBUpload> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first through an overridable hook, so a subclass can supply its own
    // clearing logic; it is returned only after all six fields are assigned.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string names the field, so a missing or wrongly typed view is reported with
    // the field it was meant for.
    view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    view = finder.findRequiredView(source, R.id.tv_BTStatu, "field 'm_tv_BTStatu'");
    target.m_tv_BTStatu = (TextView) finder.castView(view, R.id.tv_BTStatu, "field 'm_tv_BTStatu'");
    view = finder.findRequiredView(source, R.id.tv_HuoQuStatu, "field 'm_tv_HuoQuStatu'");
    target.m_tv_HuoQuStatu = (TextView) finder.castView(view, R.id.tv_HuoQuStatu, "field 'm_tv_HuoQuStatu'");
    view = finder.findRequiredView(source, R.id.tv_UploadChuiNum, "field 'm_tv_UploadChuiNum'");
    target.m_tv_UploadChuiNum = (TextView) finder.castView(view, R.id.tv_UploadChuiNum, "field 'm_tv_UploadChuiNum'");
    view = finder.findRequiredView(source, R.id.ll_UploadChuiNum, "field 'm_ll_UploadChuiNum'");
    target.m_ll_UploadChuiNum = (LinearLayout) finder.castView(view, R.id.ll_UploadChuiNum, "field 'm_ll_UploadChuiNum'");
    view = finder.findRequiredView(source, R.id.lv_chuiInfo, "field 'm_lv_chuiInfo'");
    target.m_lv_chuiInfo = (ListView) finder.castView(view, R.id.lv_chuiInfo, "field 'm_lv_chuiInfo'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Act_DYBUpload> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is held in a field and nulled after the first call, so a second unbind throws
      // instead of quietly running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned, so the activity no longer references those
     * views.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_tv_BTStatu = null;
      target.m_tv_HuoQuStatu = null;
      target.m_tv_UploadChuiNum = null;
      target.m_ll_UploadChuiNum = null;
      target.m_lv_chuiInfo = null;
    }
  }
}

/*
 * Binds the views of Act_LouBan_GJ's layout into that activity's fields and forwards clicks on the
 * three clickable views to its onClick. bind looks up each view by id in source, casts it to the
 * field's type and assigns it on the target. For the angle image and the two date buttons it also
 * attaches a debouncing click listener and keeps the view in the returned unbinder. Calling that
 * unbinder's unbind later detaches those listeners and nulls every field. unbind may run only once
 * per bind.
 */
package hc.louban.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Act_LouBan_GJ$$ViewBinder<T extends Act_LouBan_GJ> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView, so a layout without one of these ids makes
   * binding fail, and the description string names the field in the error. No other view is
   * touched.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.m_zview_Act_Title = finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_et_gj_name = finder.castView(finder.findRequiredView(source, R.id.et_gj_name, "field 'm_et_gj_name'"), R.id.et_gj_name, "field 'm_et_gj_name'");
    target.m_et_ZhouXianNumber = finder.castView(finder.findRequiredView(source, R.id.et_ZhouXianNumber, "field 'm_et_ZhouXianNumber'"), R.id.et_ZhouXianNumber, "field 'm_et_ZhouXianNumber'");
    target.m_sp_GJType = finder.castView(finder.findRequiredView(source, R.id.sp_GJType, "field 'm_sp_GJType'"), R.id.sp_GJType, "field 'm_sp_GJType'");
    target.m_tv_CeDianNum = finder.castView(finder.findRequiredView(source, R.id.tv_CeDianNum, "field 'm_tv_CeDianNum'"), R.id.tv_CeDianNum, "field 'm_tv_CeDianNum'");
    // One local is reused for each clickable view so that the same instance is cast into the
    // field, recorded in the unbinder and given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_CeLiangJiaoDu, "field 'm_iv_CeLiangJiaoDu' and method 'onClick'");
    target.m_iv_CeLiangJiaoDu = finder.castView(view, R.id.iv_CeLiangJiaoDu, "field 'm_iv_CeLiangJiaoDu'");
    unbinder.ivCeLiangJiaoDuView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one doClick, so
    // target.onClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_et_louCeng = finder.castView(finder.findRequiredView(source, R.id.et_louCeng, "field 'm_et_louCeng'"), R.id.et_louCeng, "field 'm_et_louCeng'");
    target.m_et_SheJiHD = finder.castView(finder.findRequiredView(source, R.id.et_SheJiHD, "field 'm_et_SheJiHD'"), R.id.et_SheJiHD, "field 'm_et_SheJiHD'");
    target.m_et_louHao = finder.castView(finder.findRequiredView(source, R.id.et_louHao, "field 'm_et_louHao'"), R.id.et_louHao, "field 'm_et_louHao'");
    target.m_sp_SheiJiGJQD = finder.castView(finder.findRequiredView(source, R.id.sp_SheiJiGJQD, "field 'm_sp_SheiJiGJQD'"), R.id.sp_SheiJiGJQD, "field 'm_sp_SheiJiGJQD'");
    target.m_et_DanYuanHao = finder.castView(finder.findRequiredView(source, R.id.et_DanYuanHao, "field 'm_et_DanYuanHao'"), R.id.et_DanYuanHao, "field 'm_et_DanYuanHao'");
    target.m_tv_ZhengPianCha = finder.castView(finder.findRequiredView(source, R.id.tv_ZhengPianCha, "field 'm_tv_ZhengPianCha'"), R.id.tv_ZhengPianCha, "field 'm_tv_ZhengPianCha'");
    target.m_tv_FuPianCha = finder.castView(finder.findRequiredView(source, R.id.tv_FuPianCha, "field 'm_tv_FuPianCha'"), R.id.tv_FuPianCha, "field 'm_tv_FuPianCha'");
    target.m_tv_JiaoZhu_Date = finder.castView(finder.findRequiredView(source, R.id.tv_JiaoZhu_Date, "field 'm_tv_JiaoZhu_Date'"), R.id.tv_JiaoZhu_Date, "field 'm_tv_JiaoZhu_Date'");
    view = finder.findRequiredView(source, R.id.bt_JiaoZhu_Date, "field 'm_bt_JiaoZhu_Date' and method 'onClick'");
    target.m_bt_JiaoZhu_Date = finder.castView(view, R.id.bt_JiaoZhu_Date, "field 'm_bt_JiaoZhu_Date'");
    unbinder.btJiaoZhuDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_tv_Test_Date = finder.castView(finder.findRequiredView(source, R.id.tv_Test_Date, "field 'm_tv_Test_Date'"), R.id.tv_Test_Date, "field 'm_tv_Test_Date'");
    view = finder.findRequiredView(source, R.id.bt_Test_Date, "field 'm_bt_Test_Date' and method 'onClick'");
    target.m_bt_Test_Date = finder.castView(view, R.id.bt_Test_Date, "field 'm_bt_Test_Date'");
    unbinder.btTestDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m_tv_DevTypeAndNo = finder.castView(finder.findRequiredView(source, R.id.tv_DevTypeAndNo, "field 'm_tv_DevTypeAndNo'"), R.id.tv_DevTypeAndNo, "field 'm_tv_DevTypeAndNo'");
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own InnerUnbinder subclass without changing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, plus the three views whose click listeners must be
   * removed. Those view references are filled only by bind.
   */
  protected static class InnerUnbinder<T extends Act_LouBan_GJ> implements Unbinder {
    private T target;

    View ivCeLiangJiaoDuView;

    View btJiaoZhuDateView;

    View btTestDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has finished, so a second call reaches the exception
      // above instead of nulling fields again.
      this.target = null;
    }

    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_et_gj_name = null;
      target.m_et_ZhouXianNumber = null;
      target.m_sp_GJType = null;
      target.m_tv_CeDianNum = null;
      // The listener is removed before the field is nulled. Otherwise the view would keep an
      // anonymous listener that still refers to the activity.
      ivCeLiangJiaoDuView.setOnClickListener(null);
      target.m_iv_CeLiangJiaoDu = null;
      target.m_et_louCeng = null;
      target.m_et_SheJiHD = null;
      target.m_et_louHao = null;
      target.m_sp_SheiJiGJQD = null;
      target.m_et_DanYuanHao = null;
      target.m_tv_ZhengPianCha = null;
      target.m_tv_FuPianCha = null;
      target.m_tv_JiaoZhu_Date = null;
      btJiaoZhuDateView.setOnClickListener(null);
      target.m_bt_JiaoZhu_Date = null;
      target.m_tv_Test_Date = null;
      btTestDateView.setOnClickListener(null);
      target.m_bt_Test_Date = null;
      target.m_tv_DevTypeAndNo = null;
    }
  }
}

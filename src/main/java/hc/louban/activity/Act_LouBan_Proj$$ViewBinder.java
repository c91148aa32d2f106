/*
 * Binds the views of Act_LouBan_Proj's layout to its fields and wires its click handlers,
 * returning an unbinder that undoes both. bind looks up each view through the Finder by resource
 * id and casts it to the field's type. For the four clickable views (the angle image, the two date
 * buttons and the location icon) it also records the View in the InnerUnbinder and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind may run only once: it detaches
 * those listeners and nulls every bound field.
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

public class Act_LouBan_Proj$$ViewBinder<T extends Act_LouBan_Proj> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error Butter Knife raises when the id is
    // missing from the layout or the view has the wrong type.
    target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView((View) finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
    target.m_et_WeiTuoNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_WeiTuoNumber, "field 'm_et_WeiTuoNumber'"), R.id.et_WeiTuoNumber, "field 'm_et_WeiTuoNumber'");
    target.et_SheJiHD = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_SheJiHD, "field 'et_SheJiHD'"), R.id.et_SheJiHD, "field 'et_SheJiHD'");
    target.sp_GJType = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_GJType, "field 'sp_GJType'"), R.id.sp_GJType, "field 'sp_GJType'");
    target.tv_ZhengPianCha = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ZhengPianCha, "field 'tv_ZhengPianCha'"), R.id.tv_ZhengPianCha, "field 'tv_ZhengPianCha'");
    target.tv_FuPianCha = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_FuPianCha, "field 'tv_FuPianCha'"), R.id.tv_FuPianCha, "field 'tv_FuPianCha'");
    target.tv_CeLiangJiaoDu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_CeLiangJiaoDu, "field 'tv_CeLiangJiaoDu'"), R.id.tv_CeLiangJiaoDu, "field 'tv_CeLiangJiaoDu'");
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = (View) finder.findRequiredView(source, R.id.iv_CeLiangJiaoDu, "field 'iv_CeLiangJiaoDu' and method 'onClick'");
    target.iv_CeLiangJiaoDu = (ImageView) finder.castView(view, R.id.iv_CeLiangJiaoDu, "field 'iv_CeLiangJiaoDu'");
    // Kept so that unbind can later clear this view's click listener even after the target field
    // has been nulled.
    unbinder.view2131231201 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sp_SheiJiGJQD = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_SheiJiGJQD, "field 'sp_SheiJiGJQD'"), R.id.sp_SheiJiGJQD, "field 'sp_SheiJiGJQD'");
    target.tv_JiaoZhu_Date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_JiaoZhu_Date, "field 'tv_JiaoZhu_Date'"), R.id.tv_JiaoZhu_Date, "field 'tv_JiaoZhu_Date'");
    view = (View) finder.findRequiredView(source, R.id.bt_JiaoZhu_Date, "field 'bt_JiaoZhu_Date' and method 'onClick'");
    target.bt_JiaoZhu_Date = (Button) finder.castView(view, R.id.bt_JiaoZhu_Date, "field 'bt_JiaoZhu_Date'");
    unbinder.view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Test_Date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_Test_Date, "field 'tv_Test_Date'"), R.id.tv_Test_Date, "field 'tv_Test_Date'");
    view = (View) finder.findRequiredView(source, R.id.bt_Test_Date, "field 'bt_Test_Date' and method 'onClick'");
    target.bt_Test_Date = (Button) finder.castView(view, R.id.bt_Test_Date, "field 'bt_Test_Date'");
    unbinder.view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_DevTypeAndNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_DevTypeAndNo, "field 'tv_DevTypeAndNo'"), R.id.tv_DevTypeAndNo, "field 'tv_DevTypeAndNo'");
    target.m_tv_DingWei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_DingWei, "field 'm_tv_DingWei'"), R.id.tv_DingWei, "field 'm_tv_DingWei'");
    target.m_tv_jingdu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jingdu, "field 'm_tv_jingdu'"), R.id.tv_jingdu, "field 'm_tv_jingdu'");
    target.m_tv_weidu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_weidu, "field 'm_tv_weidu'"), R.id.tv_weidu, "field 'm_tv_weidu'");
    target.m_et_Note = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_Note, "field 'm_et_Note'"), R.id.et_Note, "field 'm_et_Note'");
    target.m_tv_NoteMaxLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_NoteMaxLimit, "field 'm_tv_NoteMaxLimit'"), R.id.tv_NoteMaxLimit, "field 'm_tv_NoteMaxLimit'");
    // The location icon has no field in the activity; only the unbinder holds a reference to it.
    view = (View) finder.findRequiredView(source, R.id.iv_dingwei, "method 'onClick'");
    unbinder.view2131231225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the activity's views go away.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own InnerUnbinder carrying extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target together with the clickable views whose listeners must be removed on
   * unbind.
   */
  protected static class InnerUnbinder<T extends Act_LouBan_Proj> implements Unbinder {
    private T target;

    View view2131231201;

    View view2131230790;

    View view2131230807;

    View view2131231225;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared through the stored View rather than through the target field, so
     * the order relative to nulling the fields does not matter.
     */
    protected void unbind(T target) {
      target.m_zview_Act_Title = null;
      target.m_et_WeiTuoNumber = null;
      target.et_SheJiHD = null;
      target.sp_GJType = null;
      target.tv_ZhengPianCha = null;
      target.tv_FuPianCha = null;
      target.tv_CeLiangJiaoDu = null;
      view2131231201.setOnClickListener(null);
      target.iv_CeLiangJiaoDu = null;
      target.sp_SheiJiGJQD = null;
      target.tv_JiaoZhu_Date = null;
      view2131230790.setOnClickListener(null);
      target.bt_JiaoZhu_Date = null;
      target.tv_Test_Date = null;
      view2131230807.setOnClickListener(null);
      target.bt_Test_Date = null;
      target.tv_DevTypeAndNo = null;
      target.m_tv_DingWei = null;
      target.m_tv_jingdu = null;
      target.m_tv_weidu = null;
      target.m_et_Note = null;
      target.m_tv_NoteMaxLimit = null;
      view2131231225.setOnClickListener(null);
    }
  }
}

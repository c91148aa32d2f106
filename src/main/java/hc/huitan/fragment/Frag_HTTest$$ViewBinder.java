/*
 * Binds the views of a Frag_HTTest layout to the fragment's fields and sends clicks on eighteen of
 * them to the fragment's one onClick method, then undoes all of it on request. bind finds each
 * view by resource id through the Finder, casts it to the field's type and assigns it on the
 * target. For each clickable view it also stores the raw View in an InnerUnbinder and attaches a
 * DebouncingOnClickListener. The InnerUnbinder that bind returns keeps the target and those views,
 * so its unbind can clear the listeners and null the fields; it may run only once.
 */
package hc.huitan.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;

/**
 * The bound T extends Frag_HTTest, so the binder can serve that fragment or any subclass of it,
 * because it only touches fields and the onClick method that Frag_HTTest provides.
 */
public class Frag_HTTest$$ViewBinder<T extends Frag_HTTest> implements ViewBinder<T> {

  /**
   * source is the object the Finder searches for ids. findRequiredView fails with an exception
   * quoting its description string when an id is not found, and binding stops at that point.
   * Fields assigned before the failing lookup keep their views, and no unbinder is returned.
   * Lookups run in a fixed order, so the first missing id in that order is the one reported.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as it is found. Creation goes through the overridable createUnbinder rather than a
    // direct constructor call.
    InnerUnbinder unbinder = createUnbinder(target);
    // One local is reused for every view that needs a listener. Each value is copied into the
    // unbinder before the next lookup overwrites it.
    View view;
    // castView gets the id and description again so that, if the found view is not of the field's
    // type, the error can name the field. Fields bound this way get no listener and are only
    // nulled on unbind.
    target.m_scrollView1 = finder.castView(finder.findRequiredView(source, R.id.scrollView1, "field 'm_scrollView1'"), R.id.scrollView1, "field 'm_scrollView1'");
    target.zview_HtTest_Title1 = finder.castView(finder.findRequiredView(source, R.id.zview_HtTest_Title1, "field 'zview_HtTest_Title1'"), R.id.zview_HtTest_Title1, "field 'zview_HtTest_Title1'");
    // The description names both the field and onClick because this single lookup serves both the
    // field assignment and the click binding.
    view = finder.findRequiredView(source, R.id.tv_htTest_ErWeiMa, "field 'tv_htTest_ErWeiMa' and method 'onClick'");
    target.tv_htTest_ErWeiMa = finder.castView(view, R.id.tv_htTest_ErWeiMa, "field 'tv_htTest_ErWeiMa'");
    // The view is kept in the unbinder so unbind can remove its listener through this reference,
    // independently of the target's field.
    unbinder.tv_htTest_ErWeiMaView = view;
    // DebouncingOnClickListener passes clicks on to doClick but guards against rapid repeated
    // clicks. The anonymous listener captures the final target, so it keeps the fragment reachable
    // for as long as the view holds it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method calls the same target.onClick with the clicked view.
        // onClick must therefore tell the eighteen clickable views apart from the View argument
        // alone.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_htTest_More, "field 'tv_htTest_More' and method 'onClick'");
    target.tv_htTest_More = finder.castView(view, R.id.tv_htTest_More, "field 'tv_htTest_More'");
    unbinder.tv_htTest_MoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The et_ and plain tv_ fields here are bound for direct access only, with no click handling.
    target.et_htTest_proName = finder.castView(finder.findRequiredView(source, R.id.et_htTest_proName, "field 'et_htTest_proName'"), R.id.et_htTest_proName, "field 'et_htTest_proName'");
    target.tv_htTest_gjNoText = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_gjNoText, "field 'tv_htTest_gjNoText'"), R.id.tv_htTest_gjNoText, "field 'tv_htTest_gjNoText'");
    target.et_htTest_gjNo = finder.castView(finder.findRequiredView(source, R.id.et_htTest_gjNo, "field 'et_htTest_gjNo'"), R.id.et_htTest_gjNo, "field 'et_htTest_gjNo'");
    // For this row the ll_ container carries the click, while the tv_ view bound just after it is
    // a plain field. The ceMian, gjType, qD and quXian rows below follow the same pairing.
    view = finder.findRequiredView(source, R.id.ll_htTest_JiaoDu, "field 'll_htTest_JiaoDu' and method 'onClick'");
    target.ll_htTest_JiaoDu = finder.castView(view, R.id.ll_htTest_JiaoDu, "field 'll_htTest_JiaoDu'");
    unbinder.ll_htTest_JiaoDuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_htTest_JiaoDu = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_JiaoDu, "field 'tv_htTest_JiaoDu'"), R.id.tv_htTest_JiaoDu, "field 'tv_htTest_JiaoDu'");
    view = finder.findRequiredView(source, R.id.ll_htTest_ceMian, "field 'll_htTest_ceMian' and method 'onClick'");
    target.ll_htTest_ceMian = finder.castView(view, R.id.ll_htTest_ceMian, "field 'll_htTest_ceMian'");
    unbinder.ll_htTest_ceMianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_htTest_ceMian = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_ceMian, "field 'tv_htTest_ceMian'"), R.id.tv_htTest_ceMian, "field 'tv_htTest_ceMian'");
    target.tv_htTest_gjTypeText = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_gjTypeText, "field 'tv_htTest_gjTypeText'"), R.id.tv_htTest_gjTypeText, "field 'tv_htTest_gjTypeText'");
    view = finder.findRequiredView(source, R.id.ll_htTest_gjType, "field 'll_htTest_gjType' and method 'onClick'");
    target.ll_htTest_gjType = finder.castView(view, R.id.ll_htTest_gjType, "field 'll_htTest_gjType'");
    unbinder.ll_htTest_gjTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_htTest_gjType = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_gjType, "field 'tv_htTest_gjType'"), R.id.tv_htTest_gjType, "field 'tv_htTest_gjType'");
    // Both qiangdu containers are plain fields.
    target.ll_htTest_qiangdu1 = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_qiangdu1, "field 'll_htTest_qiangdu1'"), R.id.ll_htTest_qiangdu1, "field 'll_htTest_qiangdu1'");
    target.ll_htTest_qiangdu2 = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_qiangdu2, "field 'll_htTest_qiangdu2'"), R.id.ll_htTest_qiangdu2, "field 'll_htTest_qiangdu2'");
    view = finder.findRequiredView(source, R.id.ll_htTest_qD, "field 'll_htTest_qD' and method 'onClick'");
    target.ll_htTest_qD = finder.castView(view, R.id.ll_htTest_qD, "field 'll_htTest_qD'");
    unbinder.ll_htTest_qDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_htTest_qD = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_qD, "field 'tv_htTest_qD'"), R.id.tv_htTest_qD, "field 'tv_htTest_qD'");
    view = finder.findRequiredView(source, R.id.ll_htTest_quXian, "field 'll_htTest_quXian' and method 'onClick'");
    target.ll_htTest_quXian = finder.castView(view, R.id.ll_htTest_quXian, "field 'll_htTest_quXian'");
    unbinder.ll_htTest_quXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_htTest_quXian = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_quXian, "field 'tv_htTest_quXian'"), R.id.tv_htTest_quXian, "field 'tv_htTest_quXian'");
    target.tv_htTest_ceQuIndexText = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_ceQuIndexText, "field 'tv_htTest_ceQuIndexText'"), R.id.tv_htTest_ceQuIndexText, "field 'tv_htTest_ceQuIndexText'");
    target.tv_htTest_CeQuNumText = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_CeQuNumText, "field 'tv_htTest_CeQuNumText'"), R.id.tv_htTest_CeQuNumText, "field 'tv_htTest_CeQuNumText'");
    target.et_htTest_CeQuNum = finder.castView(finder.findRequiredView(source, R.id.et_htTest_CeQuNum, "field 'et_htTest_CeQuNum'"), R.id.et_htTest_CeQuNum, "field 'et_htTest_CeQuNum'");
    target.tv_htTest_TH = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_TH, "field 'tv_htTest_TH'"), R.id.tv_htTest_TH, "field 'tv_htTest_TH'");
    target.ll_htTest_TH = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_TH, "field 'll_htTest_TH'"), R.id.ll_htTest_TH, "field 'll_htTest_TH'");
    // Here the click sits on the tv_ view, and the similarly named bt_htTest_tanHuaAvg bound next
    // is a plain field without a listener.
    view = finder.findRequiredView(source, R.id.tv_htTest_tanHuaAvg, "field 'tv_htTest_tanHuaAvg' and method 'onClick'");
    target.tv_htTest_tanHuaAvg = finder.castView(view, R.id.tv_htTest_tanHuaAvg, "field 'tv_htTest_tanHuaAvg'");
    unbinder.tv_htTest_tanHuaAvgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bt_htTest_tanHuaAvg = finder.castView(finder.findRequiredView(source, R.id.bt_htTest_tanHuaAvg, "field 'bt_htTest_tanHuaAvg'"), R.id.bt_htTest_tanHuaAvg, "field 'bt_htTest_tanHuaAvg'");
    // The click goes to the ll_ container of this row, and the iv_ view inside it is bound
    // separately as a plain field.
    view = finder.findRequiredView(source, R.id.ll_htTest_isShiShi, "field 'll_htTest_isShiShi' and method 'onClick'");
    target.ll_htTest_isShiShi = finder.castView(view, R.id.ll_htTest_isShiShi, "field 'll_htTest_isShiShi'");
    unbinder.ll_htTest_isShiShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_htTest_isShiShi = finder.castView(finder.findRequiredView(source, R.id.iv_htTest_isShiShi, "field 'iv_htTest_isShiShi'"), R.id.iv_htTest_isShiShi, "field 'iv_htTest_isShiShi'");
    // The run from here through ll_htTest_avg_input binds plain fields only: text, image, layout
    // and custom views the fragment reads or updates itself.
    target.tv_htTest_ceQuIndex = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_ceQuIndex, "field 'tv_htTest_ceQuIndex'"), R.id.tv_htTest_ceQuIndex, "field 'tv_htTest_ceQuIndex'");
    target.tv_htTest_HTMinAndMax = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_HTMinAndMax, "field 'tv_htTest_HTMinAndMax'"), R.id.tv_htTest_HTMinAndMax, "field 'tv_htTest_HTMinAndMax'");
    target.ll_htTest_show = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_show, "field 'll_htTest_show'"), R.id.ll_htTest_show, "field 'll_htTest_show'");
    target.tv_htTest_left = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_left, "field 'tv_htTest_left'"), R.id.tv_htTest_left, "field 'tv_htTest_left'");
    target.tv_htTest_center = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_center, "field 'tv_htTest_center'"), R.id.tv_htTest_center, "field 'tv_htTest_center'");
    target.tv_htTest_right = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_right, "field 'tv_htTest_right'"), R.id.tv_htTest_right, "field 'tv_htTest_right'");
    target.zvfs_htTest_HTData = finder.castView(finder.findRequiredView(source, R.id.zvfs_htTest_HTData, "field 'zvfs_htTest_HTData'"), R.id.zvfs_htTest_HTData, "field 'zvfs_htTest_HTData'");
    target.ic_htTest_nullTestData = finder.castView(finder.findRequiredView(source, R.id.ic_htTest_nullTestData, "field 'ic_htTest_nullTestData'"), R.id.ic_htTest_nullTestData, "field 'ic_htTest_nullTestData'");
    // These four ll_htTestH_ containers are plain fields like the rest of this run.
    target.ll_htTestH_6To8 = finder.castView(finder.findRequiredView(source, R.id.ll_htTestH_6To8, "field 'll_htTestH_6To8'"), R.id.ll_htTestH_6To8, "field 'll_htTestH_6To8'");
    target.ll_htTestH_9To16 = finder.castView(finder.findRequiredView(source, R.id.ll_htTestH_9To16, "field 'll_htTestH_9To16'"), R.id.ll_htTestH_9To16, "field 'll_htTestH_9To16'");
    target.ll_htTestH_10To12 = finder.castView(finder.findRequiredView(source, R.id.ll_htTestH_10To12, "field 'll_htTestH_10To12'"), R.id.ll_htTestH_10To12, "field 'll_htTestH_10To12'");
    target.ll_htTestH_12To16 = finder.castView(finder.findRequiredView(source, R.id.ll_htTestH_12To16, "field 'll_htTestH_12To16'"), R.id.ll_htTestH_12To16, "field 'll_htTestH_12To16'");
    target.tv_htTest_lastHtVal = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_lastHtVal, "field 'tv_htTest_lastHtVal'"), R.id.tv_htTest_lastHtVal, "field 'tv_htTest_lastHtVal'");
    target.tv_htTest_HTAvg = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_HTAvg, "field 'tv_htTest_HTAvg'"), R.id.tv_htTest_HTAvg, "field 'tv_htTest_HTAvg'");
    target.tv_htTest_HSQDVal = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_HSQDVal, "field 'tv_htTest_HSQDVal'"), R.id.tv_htTest_HSQDVal, "field 'tv_htTest_HSQDVal'");
    target.rl_htTest_HTAnalyzeView = finder.castView(finder.findRequiredView(source, R.id.rl_htTest_HTAnalyzeView, "field 'rl_htTest_HTAnalyzeView'"), R.id.rl_htTest_HTAnalyzeView, "field 'rl_htTest_HTAnalyzeView'");
    target.zhv_htTest_HTAnalyzeView = finder.castView(finder.findRequiredView(source, R.id.zhv_htTest_HTAnalyzeView, "field 'zhv_htTest_HTAnalyzeView'"), R.id.zhv_htTest_HTAnalyzeView, "field 'zhv_htTest_HTAnalyzeView'");
    target.iv_htTest_pic1 = finder.castView(finder.findRequiredView(source, R.id.iv_htTest_pic1, "field 'iv_htTest_pic1'"), R.id.iv_htTest_pic1, "field 'iv_htTest_pic1'");
    target.iv_htTest_pic2 = finder.castView(finder.findRequiredView(source, R.id.iv_htTest_pic2, "field 'iv_htTest_pic2'"), R.id.iv_htTest_pic2, "field 'iv_htTest_pic2'");
    target.tv_htTest_minQiangD = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_minQiangD, "field 'tv_htTest_minQiangD'"), R.id.tv_htTest_minQiangD, "field 'tv_htTest_minQiangD'");
    target.tv_htTest_BSubQiangD = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_BSubQiangD, "field 'tv_htTest_BSubQiangD'"), R.id.tv_htTest_BSubQiangD, "field 'tv_htTest_BSubQiangD'");
    target.tv_htTest_avgQiangD = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_avgQiangD, "field 'tv_htTest_avgQiangD'"), R.id.tv_htTest_avgQiangD, "field 'tv_htTest_avgQiangD'");
    target.tv_htTest_makeQiangD = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_makeQiangD, "field 'tv_htTest_makeQiangD'"), R.id.tv_htTest_makeQiangD, "field 'tv_htTest_makeQiangD'");
    target.ll_htTest_btView = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_btView, "field 'll_htTest_btView'"), R.id.ll_htTest_btView, "field 'll_htTest_btView'");
    target.ll_htTest_tips = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_tips, "field 'll_htTest_tips'"), R.id.ll_htTest_tips, "field 'll_htTest_tips'");
    target.tv_htTest_tips = finder.castView(finder.findRequiredView(source, R.id.tv_htTest_tips, "field 'tv_htTest_tips'"), R.id.tv_htTest_tips, "field 'tv_htTest_tips'");
    target.ll_htTest_NoBlue = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_NoBlue, "field 'll_htTest_NoBlue'"), R.id.ll_htTest_NoBlue, "field 'll_htTest_NoBlue'");
    target.ll_htTest_jiao_mian = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_jiao_mian, "field 'll_htTest_jiao_mian'"), R.id.ll_htTest_jiao_mian, "field 'll_htTest_jiao_mian'");
    target.ll_htTest_type_qD = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_type_qD, "field 'll_htTest_type_qD'"), R.id.ll_htTest_type_qD, "field 'll_htTest_type_qD'");
    target.ll_htTest_avg_input = finder.castView(finder.findRequiredView(source, R.id.ll_htTest_avg_input, "field 'll_htTest_avg_input'"), R.id.ll_htTest_avg_input, "field 'll_htTest_avg_input'");
    // This id comes from hc.platform.R rather than this module's R. The layout must therefore
    // include the view with that platform id, or this required lookup fails.
    target.viewNone = finder.castView(finder.findRequiredView(source, hc.platform.R.id.viewNone, "field 'viewNone'"), hc.platform.R.id.viewNone, "field 'viewNone'");
    // From here on, four views get both a field and a listener (btnHTK1, btnHTK2, btnHTJ,
    // bt_htTest_New). The five after them get a listener only.
    view = finder.findRequiredView(source, R.id.btnHTK1, "field 'btnHTK1' and method 'onClick'");
    target.btnHTK1 = finder.castView(view, R.id.btnHTK1, "field 'btnHTK1'");
    unbinder.btnHTK1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnHTK2, "field 'btnHTK2' and method 'onClick'");
    target.btnHTK2 = finder.castView(view, R.id.btnHTK2, "field 'btnHTK2'");
    unbinder.btnHTK2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnHTJ, "field 'btnHTJ' and method 'onClick'");
    target.btnHTJ = finder.castView(view, R.id.btnHTJ, "field 'btnHTJ'");
    unbinder.btnHTJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_htTest_New, "field 'bt_htTest_New' and method 'onClick'");
    target.bt_htTest_New = finder.castView(view, R.id.bt_htTest_New, "field 'bt_htTest_New'");
    unbinder.bt_htTest_NewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description mentions only the method because the fragment has no field for this view.
    // The unbinder's reference is then the only one this code keeps, and unbind needs it to detach
    // the listener.
    view = finder.findRequiredView(source, R.id.iv_htTest_proName, "method 'onClick'");
    unbinder.iv_htTest_proNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only like iv_htTest_proName: 13 field-and-listener views plus these 5 make the 18
    // views stored in InnerUnbinder.
    view = finder.findRequiredView(source, R.id.tv_htTest_DelWei, "method 'onClick'");
    unbinder.tv_htTest_DelWeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only; the save view is reachable from the fragment only through the View passed to
    // onClick.
    view = finder.findRequiredView(source, R.id.bt_htTest_save, "method 'onClick'");
    unbinder.bt_htTest_saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only, stored for unbind like the previous one.
    view = finder.findRequiredView(source, R.id.bt_htTest_upLoad, "method 'onClick'");
    unbinder.bt_htTest_upLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener-only, and the last clickable view bound; its stored reference is the last View
    // field of InnerUnbinder.
    view = finder.findRequiredView(source, R.id.bt_htTest_takePic, "method 'onClick'");
    unbinder.bt_htTest_takePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the caller's only handle for undoing these bindings, so it must be
    // kept until the fragment's views are torn down.
    return unbinder;
  }

  /**
   * Protected factory. A subclass of this binder can return its own InnerUnbinder subclass, and
   * bind uses whatever comes back. The raw new InnerUnbinder(target) is an unchecked conversion to
   * InnerUnbinder<T>.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Static, so it holds no reference to the binder instance, only to the target and the clickable
   * views.
   */
  protected static class InnerUnbinder<T extends Frag_HTTest> implements Unbinder {
    /**
     * Non-null from construction until unbind finishes. unbind treats null as "already cleared".
     */
    private T target;

    /**
     * The View fields that follow are package-private and filled in by bind. A field left null
     * would make unbind(T) fail when it calls setOnClickListener on it.
     */
    View tv_htTest_ErWeiMaView;

    View tv_htTest_MoreView;

    View ll_htTest_JiaoDuView;

    View ll_htTest_ceMianView;

    View ll_htTest_gjTypeView;

    View ll_htTest_qDView;

    View ll_htTest_quXianView;

    View tv_htTest_tanHuaAvgView;

    View ll_htTest_isShiShiView;

    View btnHTK1View;

    View btnHTK2View;

    View btnHTJView;

    View bt_htTest_NewView;

    View iv_htTest_proNameView;

    View tv_htTest_DelWeiView;

    View bt_htTest_saveView;

    View bt_htTest_upLoadView;

    View bt_htTest_takePicView;

    /**
     * Keeps the target until unbind so the nested unbind(T) has something to clear.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the double-call check; they customize by overriding
     * unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws IllegalStateException, so bindings can be
      // cleared at most once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is passed explicitly, so an override of unbind(T) works on the same object
      // without reading the private field.
      unbind(target);
      // Cleared only after unbind(T) returns. If unbind(T) throws, target stays set and a later
      // unbind() is still accepted.
      target = null;
    }

    /**
     * Reverses bind in the same order. Each stored clickable view gets a null listener, dropping
     * the anonymous listener and its captured target. Each target field is set to null. The stored
     * View references inside this unbinder are themselves left unchanged.
     */
    protected void unbind(T target) {
      target.m_scrollView1 = null;
      target.zview_HtTest_Title1 = null;
      // The listener is removed through the stored View before the target field is nulled. Both
      // point at the same view here, but the stored one is the only reference the listener-only
      // views have.
      tv_htTest_ErWeiMaView.setOnClickListener(null);
      target.tv_htTest_ErWeiMa = null;
      tv_htTest_MoreView.setOnClickListener(null);
      target.tv_htTest_More = null;
      target.et_htTest_proName = null;
      target.tv_htTest_gjNoText = null;
      target.et_htTest_gjNo = null;
      ll_htTest_JiaoDuView.setOnClickListener(null);
      target.ll_htTest_JiaoDu = null;
      target.tv_htTest_JiaoDu = null;
      ll_htTest_ceMianView.setOnClickListener(null);
      target.ll_htTest_ceMian = null;
      target.tv_htTest_ceMian = null;
      target.tv_htTest_gjTypeText = null;
      ll_htTest_gjTypeView.setOnClickListener(null);
      target.ll_htTest_gjType = null;
      target.tv_htTest_gjType = null;
      // Plain fields are only nulled, since bind attached nothing to them.
      target.ll_htTest_qiangdu1 = null;
      target.ll_htTest_qiangdu2 = null;
      ll_htTest_qDView.setOnClickListener(null);
      target.ll_htTest_qD = null;
      target.tv_htTest_qD = null;
      ll_htTest_quXianView.setOnClickListener(null);
      target.ll_htTest_quXian = null;
      target.tv_htTest_quXian = null;
      target.tv_htTest_ceQuIndexText = null;
      target.tv_htTest_CeQuNumText = null;
      target.et_htTest_CeQuNum = null;
      target.tv_htTest_TH = null;
      target.ll_htTest_TH = null;
      // As in bind, the tv_ view of this row had the listener; bt_htTest_tanHuaAvg on the next
      // line is just nulled.
      tv_htTest_tanHuaAvgView.setOnClickListener(null);
      target.tv_htTest_tanHuaAvg = null;
      target.bt_htTest_tanHuaAvg = null;
      ll_htTest_isShiShiView.setOnClickListener(null);
      target.ll_htTest_isShiShi = null;
      target.iv_htTest_isShiShi = null;
      target.tv_htTest_ceQuIndex = null;
      target.tv_htTest_HTMinAndMax = null;
      target.ll_htTest_show = null;
      target.tv_htTest_left = null;
      target.tv_htTest_center = null;
      target.tv_htTest_right = null;
      target.zvfs_htTest_HTData = null;
      target.ic_htTest_nullTestData = null;
      // The four ll_htTestH_ container fields are released like every other plain field.
      target.ll_htTestH_6To8 = null;
      target.ll_htTestH_9To16 = null;
      target.ll_htTestH_10To12 = null;
      target.ll_htTestH_12To16 = null;
      target.tv_htTest_lastHtVal = null;
      target.tv_htTest_HTAvg = null;
      target.tv_htTest_HSQDVal = null;
      target.rl_htTest_HTAnalyzeView = null;
      target.zhv_htTest_HTAnalyzeView = null;
      target.iv_htTest_pic1 = null;
      target.iv_htTest_pic2 = null;
      target.tv_htTest_minQiangD = null;
      target.tv_htTest_BSubQiangD = null;
      target.tv_htTest_avgQiangD = null;
      target.tv_htTest_makeQiangD = null;
      target.ll_htTest_btView = null;
      target.ll_htTest_tips = null;
      target.tv_htTest_tips = null;
      target.ll_htTest_NoBlue = null;
      target.ll_htTest_jiao_mian = null;
      target.ll_htTest_type_qD = null;
      target.ll_htTest_avg_input = null;
      // The field bound from the hc.platform.R id is cleared like the others.
      target.viewNone = null;
      // The four views with both a field and a listener: listener first, then field.
      btnHTK1View.setOnClickListener(null);
      target.btnHTK1 = null;
      btnHTK2View.setOnClickListener(null);
      target.btnHTK2 = null;
      btnHTJView.setOnClickListener(null);
      target.btnHTJ = null;
      bt_htTest_NewView.setOnClickListener(null);
      target.bt_htTest_New = null;
      // The five listener-only views: the fragment has no fields for them, so only their listeners
      // are cleared and no target field is touched.
      iv_htTest_proNameView.setOnClickListener(null);
      tv_htTest_DelWeiView.setOnClickListener(null);
      bt_htTest_saveView.setOnClickListener(null);
      bt_htTest_upLoadView.setOnClickListener(null);
      // After this last call, the listeners attached in bind have all been removed, so none of the
      // stored views still holds the target through them.
      bt_htTest_takePicView.setOnClickListener(null);
    }
  }
}

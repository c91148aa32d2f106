/*
 * Connects the Act_HuiTan_GJ screen to its layout through ButterKnife's ViewBinder contract. bind
 * looks up each required view in the source by resource id, casts it to the field's widget type
 * and stores it on the target activity. It then attaches debounced click listeners to the two date
 * buttons and the location icon, and all three forward to the activity's single onClick. The
 * returned InnerUnbinder keeps those three clickable views and the target, so a later unbind can
 * null every field and detach the listeners. bind has to run before the activity touches any bound
 * field, and unbind may run only once per bind.
 */
package hc.huitan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

/**
 * The type bound lets a subclass of Act_HuiTan_GJ reuse this binder. The bound fields in the
 * activity have no access modifier, so assigning them requires this class to sit in the same
 * package.
 */
public class Act_HuiTan_GJ$$ViewBinder<T extends Act_HuiTan_GJ> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the click views can be stored on it while binding
        // proceeds; a subclass can override createUnbinder to supply its own InnerUnbinder
        // subtype.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView raises an error naming the field when the id is absent from the source,
        // and castView checks the view against the field type, so every id below must exist in the
        // layout with a matching widget class.
        target.zview_htMore_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_htMore_Title, "field 'zview_htMore_Title'"), R.id.zview_htMore_Title, "field 'zview_htMore_Title'");
        target.et_htMore_WeiTuoNumber = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htMore_WeiTuoNumber, "field 'et_htMore_WeiTuoNumber'"), R.id.et_htMore_WeiTuoNumber, "field 'et_htMore_WeiTuoNumber'");
        target.tv_htMore_gjNameText = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_gjNameText, "field 'tv_htMore_gjNameText'"), R.id.tv_htMore_gjNameText, "field 'tv_htMore_gjNameText'");
        target.et_htMore_gjName = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htMore_gjName, "field 'et_htMore_gjName'"), R.id.et_htMore_gjName, "field 'et_htMore_gjName'");
        target.sp_htMore_TestSite = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_TestSite, "field 'sp_htMore_TestSite'"), R.id.sp_htMore_TestSite, "field 'sp_htMore_TestSite'");
        target.et_htMore_louCeng = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htMore_louCeng, "field 'et_htMore_louCeng'"), R.id.et_htMore_louCeng, "field 'et_htMore_louCeng'");
        target.sp_htMore_bsType = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_bsType, "field 'sp_htMore_bsType'"), R.id.sp_htMore_bsType, "field 'sp_htMore_bsType'");
        target.sp_htMore_QDLevel = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_QDLevel, "field 'sp_htMore_QDLevel'"), R.id.sp_htMore_QDLevel, "field 'sp_htMore_QDLevel'");
        target.sp_htMore_ceMian = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_ceMian, "field 'sp_htMore_ceMian'"), R.id.sp_htMore_ceMian, "field 'sp_htMore_ceMian'");
        target.sp_htMore_stateF = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_stateF, "field 'sp_htMore_stateF'"), R.id.sp_htMore_stateF, "field 'sp_htMore_stateF'");
        target.sp_htMore_stateS = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_stateS, "field 'sp_htMore_stateS'"), R.id.sp_htMore_stateS, "field 'sp_htMore_stateS'");
        target.sp_htMore_stateG = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_stateG, "field 'sp_htMore_stateG'"), R.id.sp_htMore_stateG, "field 'sp_htMore_stateG'");
        target.sp_htMore_stateC = (Spinner) finder.castView(finder.findRequiredView(source, R.id.sp_htMore_stateC, "field 'sp_htMore_stateC'"), R.id.sp_htMore_stateC, "field 'sp_htMore_stateC'");
        target.tv_htMore_JZDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_JZDate, "field 'tv_htMore_JZDate'"), R.id.tv_htMore_JZDate, "field 'tv_htMore_JZDate'");
        target.tv_htMore_TDate = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_TDate, "field 'tv_htMore_TDate'"), R.id.tv_htMore_TDate, "field 'tv_htMore_TDate'");
        target.tv_htMore_DevNo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_DevNo, "field 'tv_htMore_DevNo'"), R.id.tv_htMore_DevNo, "field 'tv_htMore_DevNo'");
        target.et_htMore_LvDingQ = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htMore_LvDingQ, "field 'et_htMore_LvDingQ'"), R.id.et_htMore_LvDingQ, "field 'et_htMore_LvDingQ'");
        target.et_htMore_LvDingH = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htMore_LvDingH, "field 'et_htMore_LvDingH'"), R.id.et_htMore_LvDingH, "field 'et_htMore_LvDingH'");
        target.tv_htMore_DingWei = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_DingWei, "field 'tv_htMore_DingWei'"), R.id.tv_htMore_DingWei, "field 'tv_htMore_DingWei'");
        target.tv_htMore_jingdu = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_jingdu, "field 'tv_htMore_jingdu'"), R.id.tv_htMore_jingdu, "field 'tv_htMore_jingdu'");
        target.tv_htMore_weidu = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_weidu, "field 'tv_htMore_weidu'"), R.id.tv_htMore_weidu, "field 'tv_htMore_weidu'");
        target.et_htMore_Note = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_htMore_Note, "field 'et_htMore_Note'"), R.id.et_htMore_Note, "field 'et_htMore_Note'");
        target.tv_htMore_MaxL = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_htMore_MaxL, "field 'tv_htMore_MaxL'"), R.id.tv_htMore_MaxL, "field 'tv_htMore_MaxL'");
        target.ll_htMore_GjType = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_htMore_GjType, "field 'll_htMore_GjType'"), R.id.ll_htMore_GjType, "field 'll_htMore_GjType'");
        target.ll_htMore_SheiJiGJQD = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_htMore_SheiJiGJQD, "field 'll_htMore_SheiJiGJQD'"), R.id.ll_htMore_SheiJiGJQD, "field 'll_htMore_SheiJiGJQD'");
        target.ll_htMore_ceMian = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_htMore_ceMian, "field 'll_htMore_ceMian'"), R.id.ll_htMore_ceMian, "field 'll_htMore_ceMian'");
        // Click views are not stored on the activity; they are kept on the unbinder only so unbind
        // can remove their listeners later.
        unbinder.btJZDate = finder.findRequiredView(source, R.id.bt_htMore_JZDate, "method 'onClick'");
        unbinder.btJZDate.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // All three views route to the same onClick, which tells them apart by
                        // view id.
                        target.onClick(p0);
                    }
                });
        unbinder.btTDate = finder.findRequiredView(source, R.id.bt_htMore_TDate, "method 'onClick'");
        unbinder.btTDate.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        unbinder.ivDingwei = finder.findRequiredView(source, R.id.iv_htMore_dingwei, "method 'onClick'");
        unbinder.ivDingwei.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        return unbinder;
    }

    /**
     * Overridable hook; the default ties the unbinder to the target passed to bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds what unbind needs: the activity whose fields it clears and the three views whose
     * listeners it removes.
     */
    protected static class InnerUnbinder<T extends Act_HuiTan_GJ> implements Unbinder {
        /**
         * Non-null from construction until unbind; setting it to null is what marks the bindings
         * as cleared.
         */
        private T target;

        View btJZDate;

        View btTDate;

        View ivDingwei;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws instead of working on a cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The overridable unbind runs before target is cleared so it still receives the
            // activity.
            unbind(target);
            target = null;
        }

        /**
         * Resets every bound field so the activity no longer holds its views; code that reads
         * these fields after unbinding sees null.
         */
        protected void unbind(T target) {
            target.zview_htMore_Title = null;
            target.et_htMore_WeiTuoNumber = null;
            target.tv_htMore_gjNameText = null;
            target.et_htMore_gjName = null;
            target.sp_htMore_TestSite = null;
            target.et_htMore_louCeng = null;
            target.sp_htMore_bsType = null;
            target.sp_htMore_QDLevel = null;
            target.sp_htMore_ceMian = null;
            target.sp_htMore_stateF = null;
            target.sp_htMore_stateS = null;
            target.sp_htMore_stateG = null;
            target.sp_htMore_stateC = null;
            target.tv_htMore_JZDate = null;
            target.tv_htMore_TDate = null;
            target.tv_htMore_DevNo = null;
            target.et_htMore_LvDingQ = null;
            target.et_htMore_LvDingH = null;
            target.tv_htMore_DingWei = null;
            target.tv_htMore_jingdu = null;
            target.tv_htMore_weidu = null;
            target.et_htMore_Note = null;
            target.tv_htMore_MaxL = null;
            target.ll_htMore_GjType = null;
            target.ll_htMore_SheiJiGJQD = null;
            target.ll_htMore_ceMian = null;

            // Removing the listeners drops the anonymous listeners' references to the target they
            // captured in bind.
            btJZDate.setOnClickListener(null);
            btTDate.setOnClickListener(null);
            ivDingwei.setOnClickListener(null);
        }
    }
}

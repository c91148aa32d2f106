/*
 * Binds the views of an Act_HuiTan_TanHua screen to its fields and later clears them. bind looks
 * up each view by resource id in the given source through the Finder, casts it to the field's
 * declared type and assigns it to the target. It then returns an InnerUnbinder that holds the
 * target. Calling unbind on that object nulls every field that bind set and drops the target
 * reference, so a second call throws. Each lookup is a required one, so the ids and types listed
 * here must match the @BindView fields of the activity and its layout.
 */
package hc.huitan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

/**
 * Fields are written directly through T, so every field used here must be non-private in the
 * activity. The type bound lets the same binder serve subclasses of the activity.
 */
public class Act_HuiTan_TanHua$$ViewBinder<T extends Act_HuiTan_TanHua> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first but only returned at the end. If a later lookup throws, no
        // unbinder is handed back, and fields assigned before the failing one stay set on the
        // target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The title bar is the project's own view type, so the cast only succeeds if the layout
        // declares that type under this id.
        view = finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
        target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(view, R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
        // These two control buttons are dispatched in the activity's onClick: one writes the empty
        // value into the selected cell, the other clears every row.
        view = finder.findRequiredView(source, R.id.tanHua_null, "field 'm_tanHua_null'");
        target.m_tanHua_null = (Button) finder.castView(view, R.id.tanHua_null, "field 'm_tanHua_null'");
        view = finder.findRequiredView(source, R.id.tanHua_clear, "field 'm_tanHua_clear'");
        target.m_tanHua_clear = (Button) finder.castView(view, R.id.tanHua_clear, "field 'm_tanHua_clear'");
        // The list shows the rows of the activity's data list. The next text view is the column
        // header that the activity hides unless four-column mode is on.
        view = finder.findRequiredView(source, R.id.lv_TanHuaVal, "field 'm_lv_TanHuaVal'");
        target.m_lv_TanHuaVal = (ListView) finder.castView(view, R.id.lv_TanHuaVal, "field 'm_lv_TanHuaVal'");
        view = finder.findRequiredView(source, R.id.tv_TH4, "field 'tv_TH4'");
        target.tv_TH4 = (TextView) finder.castView(view, R.id.tv_TH4, "field 'tv_TH4'");
        // Text view showing the overall average. The activity's save reads its text back, so it
        // holds data as well as display.
        view = finder.findRequiredView(source, R.id.tv_tanHua_avgTH, "field 'tv_tanHua_avgTH'");
        target.tv_tanHua_avgTH = (TextView) finder.castView(view, R.id.tv_tanHua_avgTH, "field 'tv_tanHua_avgTH'");
        // Copy button. The activity uses it to copy the selected value into the rest of the row
        // and into all later rows.
        view = finder.findRequiredView(source, R.id.bt_tanHua_copyTo, "field 'bt_tanHua_copyTo'");
        target.bt_tanHua_copyTo = (Button) finder.castView(view, R.id.bt_tanHua_copyTo, "field 'bt_tanHua_copyTo'");
        // Thirty-three preset buttons follow, with ids from tanHua_000 to tanHua_800 in steps of
        // 25. The activity parses each button's label text, not its id, as the value to enter.
        view = finder.findRequiredView(source, R.id.tanHua_000, "field 'm_tanHua_000'");
        target.m_tanHua_000 = (Button) finder.castView(view, R.id.tanHua_000, "field 'm_tanHua_000'");
        view = finder.findRequiredView(source, R.id.tanHua_025, "field 'm_tanHua_025'");
        target.m_tanHua_025 = (Button) finder.castView(view, R.id.tanHua_025, "field 'm_tanHua_025'");
        view = finder.findRequiredView(source, R.id.tanHua_050, "field 'm_tanHua_050'");
        target.m_tanHua_050 = (Button) finder.castView(view, R.id.tanHua_050, "field 'm_tanHua_050'");
        view = finder.findRequiredView(source, R.id.tanHua_075, "field 'm_tanHua_075'");
        target.m_tanHua_075 = (Button) finder.castView(view, R.id.tanHua_075, "field 'm_tanHua_075'");
        view = finder.findRequiredView(source, R.id.tanHua_100, "field 'm_tanHua_100'");
        target.m_tanHua_100 = (Button) finder.castView(view, R.id.tanHua_100, "field 'm_tanHua_100'");
        view = finder.findRequiredView(source, R.id.tanHua_125, "field 'm_tanHua_125'");
        target.m_tanHua_125 = (Button) finder.castView(view, R.id.tanHua_125, "field 'm_tanHua_125'");
        view = finder.findRequiredView(source, R.id.tanHua_150, "field 'm_tanHua_150'");
        target.m_tanHua_150 = (Button) finder.castView(view, R.id.tanHua_150, "field 'm_tanHua_150'");
        view = finder.findRequiredView(source, R.id.tanHua_175, "field 'm_tanHua_175'");
        target.m_tanHua_175 = (Button) finder.castView(view, R.id.tanHua_175, "field 'm_tanHua_175'");
        view = finder.findRequiredView(source, R.id.tanHua_200, "field 'm_tanHua_200'");
        target.m_tanHua_200 = (Button) finder.castView(view, R.id.tanHua_200, "field 'm_tanHua_200'");
        view = finder.findRequiredView(source, R.id.tanHua_225, "field 'm_tanHua_225'");
        target.m_tanHua_225 = (Button) finder.castView(view, R.id.tanHua_225, "field 'm_tanHua_225'");
        view = finder.findRequiredView(source, R.id.tanHua_250, "field 'm_tanHua_250'");
        target.m_tanHua_250 = (Button) finder.castView(view, R.id.tanHua_250, "field 'm_tanHua_250'");
        view = finder.findRequiredView(source, R.id.tanHua_275, "field 'm_tanHua_275'");
        target.m_tanHua_275 = (Button) finder.castView(view, R.id.tanHua_275, "field 'm_tanHua_275'");
        view = finder.findRequiredView(source, R.id.tanHua_300, "field 'm_tanHua_300'");
        target.m_tanHua_300 = (Button) finder.castView(view, R.id.tanHua_300, "field 'm_tanHua_300'");
        view = finder.findRequiredView(source, R.id.tanHua_325, "field 'm_tanHua_325'");
        target.m_tanHua_325 = (Button) finder.castView(view, R.id.tanHua_325, "field 'm_tanHua_325'");
        view = finder.findRequiredView(source, R.id.tanHua_350, "field 'm_tanHua_350'");
        target.m_tanHua_350 = (Button) finder.castView(view, R.id.tanHua_350, "field 'm_tanHua_350'");
        view = finder.findRequiredView(source, R.id.tanHua_375, "field 'm_tanHua_375'");
        target.m_tanHua_375 = (Button) finder.castView(view, R.id.tanHua_375, "field 'm_tanHua_375'");
        view = finder.findRequiredView(source, R.id.tanHua_400, "field 'm_tanHua_400'");
        target.m_tanHua_400 = (Button) finder.castView(view, R.id.tanHua_400, "field 'm_tanHua_400'");
        view = finder.findRequiredView(source, R.id.tanHua_425, "field 'm_tanHua_425'");
        target.m_tanHua_425 = (Button) finder.castView(view, R.id.tanHua_425, "field 'm_tanHua_425'");
        view = finder.findRequiredView(source, R.id.tanHua_450, "field 'm_tanHua_450'");
        target.m_tanHua_450 = (Button) finder.castView(view, R.id.tanHua_450, "field 'm_tanHua_450'");
        view = finder.findRequiredView(source, R.id.tanHua_475, "field 'm_tanHua_475'");
        target.m_tanHua_475 = (Button) finder.castView(view, R.id.tanHua_475, "field 'm_tanHua_475'");
        view = finder.findRequiredView(source, R.id.tanHua_500, "field 'm_tanHua_500'");
        target.m_tanHua_500 = (Button) finder.castView(view, R.id.tanHua_500, "field 'm_tanHua_500'");
        view = finder.findRequiredView(source, R.id.tanHua_525, "field 'm_tanHua_525'");
        target.m_tanHua_525 = (Button) finder.castView(view, R.id.tanHua_525, "field 'm_tanHua_525'");
        view = finder.findRequiredView(source, R.id.tanHua_550, "field 'm_tanHua_550'");
        target.m_tanHua_550 = (Button) finder.castView(view, R.id.tanHua_550, "field 'm_tanHua_550'");
        view = finder.findRequiredView(source, R.id.tanHua_575, "field 'm_tanHua_575'");
        target.m_tanHua_575 = (Button) finder.castView(view, R.id.tanHua_575, "field 'm_tanHua_575'");
        view = finder.findRequiredView(source, R.id.tanHua_600, "field 'm_tanHua_600'");
        target.m_tanHua_600 = (Button) finder.castView(view, R.id.tanHua_600, "field 'm_tanHua_600'");
        view = finder.findRequiredView(source, R.id.tanHua_625, "field 'm_tanHua_625'");
        target.m_tanHua_625 = (Button) finder.castView(view, R.id.tanHua_625, "field 'm_tanHua_625'");
        view = finder.findRequiredView(source, R.id.tanHua_650, "field 'm_tanHua_650'");
        target.m_tanHua_650 = (Button) finder.castView(view, R.id.tanHua_650, "field 'm_tanHua_650'");
        view = finder.findRequiredView(source, R.id.tanHua_675, "field 'm_tanHua_675'");
        target.m_tanHua_675 = (Button) finder.castView(view, R.id.tanHua_675, "field 'm_tanHua_675'");
        view = finder.findRequiredView(source, R.id.tanHua_700, "field 'm_tanHua_700'");
        target.m_tanHua_700 = (Button) finder.castView(view, R.id.tanHua_700, "field 'm_tanHua_700'");
        view = finder.findRequiredView(source, R.id.tanHua_725, "field 'm_tanHua_725'");
        target.m_tanHua_725 = (Button) finder.castView(view, R.id.tanHua_725, "field 'm_tanHua_725'");
        view = finder.findRequiredView(source, R.id.tanHua_750, "field 'm_tanHua_750'");
        target.m_tanHua_750 = (Button) finder.castView(view, R.id.tanHua_750, "field 'm_tanHua_750'");
        view = finder.findRequiredView(source, R.id.tanHua_775, "field 'm_tanHua_775'");
        target.m_tanHua_775 = (Button) finder.castView(view, R.id.tanHua_775, "field 'm_tanHua_775'");
        view = finder.findRequiredView(source, R.id.tanHua_800, "field 'm_tanHua_800'");
        target.m_tanHua_800 = (Button) finder.castView(view, R.id.tanHua_800, "field 'm_tanHua_800'");
        // Step buttons that raise or lower the selected cell by 0.25 in the activity.
        view = finder.findRequiredView(source, R.id.bt_tanhua_add25, "field 'bt_tanhua_add25'");
        target.bt_tanhua_add25 = (Button) finder.castView(view, R.id.bt_tanhua_add25, "field 'bt_tanhua_add25'");
        view = finder.findRequiredView(source, R.id.bt_tanhua_sub25, "field 'bt_tanhua_sub25'");
        target.bt_tanhua_sub25 = (Button) finder.castView(view, R.id.bt_tanhua_sub25, "field 'bt_tanhua_sub25'");
        // Returned so the caller can release these view references later through unbind.
        return unbinder;
    }

    /**
     * Factory hook for the unbinder. A binder subclass can override it to return an InnerUnbinder
     * subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target is its only state. A null target means the bindings were already cleared.
     */
    protected static class InnerUnbinder<T extends Act_HuiTan_TanHua> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The field is copied to a local because it is set to null right after unbind(T) has
            // used it.
            T target = this.target;
            // Guards against a second call. After the first unbind the field is null, so a repeat
            // call fails fast instead of clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after the fields are nulled, so this unbinder no longer keeps the activity
            // reachable.
            this.target = null;
        }

        /**
         * Nulls the same fields that bind assigns, in the same order. A field added to bind must
         * also be added here, or its view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.m_zview_Act_Title = null;
            target.m_tanHua_null = null;
            target.m_tanHua_clear = null;
            target.m_lv_TanHuaVal = null;
            target.tv_TH4 = null;
            target.tv_tanHua_avgTH = null;
            target.bt_tanHua_copyTo = null;
            target.m_tanHua_000 = null;
            target.m_tanHua_025 = null;
            target.m_tanHua_050 = null;
            target.m_tanHua_075 = null;
            target.m_tanHua_100 = null;
            target.m_tanHua_125 = null;
            target.m_tanHua_150 = null;
            target.m_tanHua_175 = null;
            target.m_tanHua_200 = null;
            target.m_tanHua_225 = null;
            target.m_tanHua_250 = null;
            target.m_tanHua_275 = null;
            target.m_tanHua_300 = null;
            target.m_tanHua_325 = null;
            target.m_tanHua_350 = null;
            target.m_tanHua_375 = null;
            target.m_tanHua_400 = null;
            target.m_tanHua_425 = null;
            target.m_tanHua_450 = null;
            target.m_tanHua_475 = null;
            target.m_tanHua_500 = null;
            target.m_tanHua_525 = null;
            target.m_tanHua_550 = null;
            target.m_tanHua_575 = null;
            target.m_tanHua_600 = null;
            target.m_tanHua_625 = null;
            target.m_tanHua_650 = null;
            target.m_tanHua_675 = null;
            target.m_tanHua_700 = null;
            target.m_tanHua_725 = null;
            target.m_tanHua_750 = null;
            target.m_tanHua_775 = null;
            target.m_tanHua_800 = null;
            target.bt_tanhua_add25 = null;
            target.bt_tanhua_sub25 = null;
        }
    }
}

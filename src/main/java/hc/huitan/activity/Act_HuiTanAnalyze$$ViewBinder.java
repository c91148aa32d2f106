/*
 * Connects an Act_HuiTanAnalyze screen's views to its fields and click handling, and later undoes
 * that connection. bind looks up each view by resource id in source through the Finder, casts it
 * to the field's type and assigns it on the target. Fourteen of those views get a debouncing click
 * listener that forwards to target.onClick, and each of them is also recorded in the InnerUnbinder
 * that bind returns. Calling unbind on that object removes the listeners and nulls the target's
 * view fields. bind must therefore run before the activity touches those fields, and unbind may
 * run only once afterwards.
 */
package hc.huitan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.huitan.ZView.Zview_HTAnalyzeView;

/**
 * Type parameter T lets one binder serve Act_HuiTanAnalyze or a subclass of it, as long as the
 * subclass keeps the same view fields and its onClick(View) method.
 */
public class Act_HuiTanAnalyze$$ViewBinder<T extends Act_HuiTanAnalyze> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded in it
        // as it is bound; createUnbinder is the hook a subclass can override to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Reused scratch variable: it holds each clickable view between its lookup, its cast into
        // a field, its recording in the unbinder and its listener registration.
        View view;
        // findRequiredView throws if source has no view with this id, and castView throws if the
        // view is not of the field's type; the quoted description names the field in that error. A
        // layout without this id therefore fails inside bind rather than leaving a null field.
        target.tv_htAnalyze_title = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_title, "field 'tv_htAnalyze_title'"), R.id.tv_htAnalyze_title, "field 'tv_htAnalyze_title'");
        target.tv_htAnalyze_gjNumberText = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_gjNumberText, "field 'tv_htAnalyze_gjNumberText'"), R.id.tv_htAnalyze_gjNumberText, "field 'tv_htAnalyze_gjNumberText'");
        target.tv_htAnalyze_CeQuNumText = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_CeQuNumText, "field 'tv_htAnalyze_CeQuNumText'"), R.id.tv_htAnalyze_CeQuNumText, "field 'tv_htAnalyze_CeQuNumText'");
        // Views that need a click handler are looked up once into view so the same instance is
        // cast into the field, kept in the unbinder and given the listener; the description
        // mentions both field and method so a failed lookup names both uses.
        view = finder.findRequiredView(source, R.id.bt_htAnalyze_XuCai, "field 'bt_htAnalyze_XuCai' and method 'onClick'");
        target.bt_htAnalyze_XuCai = finder.castView(view, R.id.bt_htAnalyze_XuCai, "field 'bt_htAnalyze_XuCai'");
        // Kept here as well as on the target because unbind nulls the target's fields and still
        // needs this reference to remove the listener.
        unbinder.xuCaiView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been processed, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view routes to the same target.onClick, which must tell the
                // views apart by the View it receives, for example by its id.
                target.onClick(clicked);
            }
        });
        target.et_htAnalyze_ProName = finder.castView(finder.findRequiredView(source, R.id.et_htAnalyze_ProName, "field 'et_htAnalyze_ProName'"), R.id.et_htAnalyze_ProName, "field 'et_htAnalyze_ProName'");
        target.et_htAnalyze_gjNumber = finder.castView(finder.findRequiredView(source, R.id.et_htAnalyze_gjNumber, "field 'et_htAnalyze_gjNumber'"), R.id.et_htAnalyze_gjNumber, "field 'et_htAnalyze_gjNumber'");
        target.tv_htAnalyze_CeQuNum = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_CeQuNum, "field 'tv_htAnalyze_CeQuNum'"), R.id.tv_htAnalyze_CeQuNum, "field 'tv_htAnalyze_CeQuNum'");
        target.tv_htAnalyze_ceMian = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_ceMian, "field 'tv_htAnalyze_ceMian'"), R.id.tv_htAnalyze_ceMian, "field 'tv_htAnalyze_ceMian'");
        view = finder.findRequiredView(source, R.id.ll_htAnalyze_ceMian, "field 'll_htAnalyze_ceMian' and method 'onClick'");
        target.ll_htAnalyze_ceMian = finder.castView(view, R.id.ll_htAnalyze_ceMian, "field 'll_htAnalyze_ceMian'");
        unbinder.ceMianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_htAnalyze_quXian = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_quXian, "field 'tv_htAnalyze_quXian'"), R.id.tv_htAnalyze_quXian, "field 'tv_htAnalyze_quXian'");
        view = finder.findRequiredView(source, R.id.ll_htAnalyze_quXian, "field 'll_htAnalyze_quXian' and method 'onClick'");
        target.ll_htAnalyze_quXian = finder.castView(view, R.id.ll_htAnalyze_quXian, "field 'll_htAnalyze_quXian'");
        unbinder.quXianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_htAnalyze_JiaoDu = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_JiaoDu, "field 'tv_htAnalyze_JiaoDu'"), R.id.tv_htAnalyze_JiaoDu, "field 'tv_htAnalyze_JiaoDu'");
        view = finder.findRequiredView(source, R.id.ll_htAnalyze_JiaoDu, "field 'll_htAnalyze_JiaoDu' and method 'onClick'");
        target.ll_htAnalyze_JiaoDu = finder.castView(view, R.id.ll_htAnalyze_JiaoDu, "field 'll_htAnalyze_JiaoDu'");
        unbinder.jiaoDuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_htAnalyze_gjType = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_gjType, "field 'tv_htAnalyze_gjType'"), R.id.tv_htAnalyze_gjType, "field 'tv_htAnalyze_gjType'");
        view = finder.findRequiredView(source, R.id.ll_htAnalyze_gjType, "field 'll_htAnalyze_gjType' and method 'onClick'");
        target.ll_htAnalyze_gjType = finder.castView(view, R.id.ll_htAnalyze_gjType, "field 'll_htAnalyze_gjType'");
        unbinder.gjTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_htAnalyze_QD = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_QD, "field 'tv_htAnalyze_QD'"), R.id.tv_htAnalyze_QD, "field 'tv_htAnalyze_QD'");
        view = finder.findRequiredView(source, R.id.ll_htAnalyze_QD, "field 'll_htAnalyze_QD' and method 'onClick'");
        target.ll_htAnalyze_QD = finder.castView(view, R.id.ll_htAnalyze_QD, "field 'll_htAnalyze_QD'");
        unbinder.qdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_htAnalyze_TH = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_TH, "field 'tv_htAnalyze_TH'"), R.id.tv_htAnalyze_TH, "field 'tv_htAnalyze_TH'");
        // Here the click listener goes on the text view with id tv_htAnalyze_tanHuaAvg; the button
        // with id bt_htAnalyze_tanHuaAvg on the next line is only stored in a field and gets no
        // listener from this binder.
        view = finder.findRequiredView(source, R.id.tv_htAnalyze_tanHuaAvg, "field 'tv_htAnalyze_tanHuaAvg' and method 'onClick'");
        target.tv_htAnalyze_tanHuaAvg = finder.castView(view, R.id.tv_htAnalyze_tanHuaAvg, "field 'tv_htAnalyze_tanHuaAvg'");
        unbinder.tanHuaAvgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.bt_htAnalyze_tanHuaAvg = finder.castView(finder.findRequiredView(source, R.id.bt_htAnalyze_tanHuaAvg, "field 'bt_htAnalyze_tanHuaAvg'"), R.id.bt_htAnalyze_tanHuaAvg, "field 'bt_htAnalyze_tanHuaAvg'");
        target.tv_htAnalyze_QDMin = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_QDMin, "field 'tv_htAnalyze_QDMin'"), R.id.tv_htAnalyze_QDMin, "field 'tv_htAnalyze_QDMin'");
        target.tv_htAnalyze_QDBZC = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_QDBZC, "field 'tv_htAnalyze_QDBZC'"), R.id.tv_htAnalyze_QDBZC, "field 'tv_htAnalyze_QDBZC'");
        target.tv_htAnalyze_QDAvg = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_QDAvg, "field 'tv_htAnalyze_QDAvg'"), R.id.tv_htAnalyze_QDAvg, "field 'tv_htAnalyze_QDAvg'");
        target.tv_htAnalyze_tuiDingQD = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_tuiDingQD, "field 'tv_htAnalyze_tuiDingQD'"), R.id.tv_htAnalyze_tuiDingQD, "field 'tv_htAnalyze_tuiDingQD'");
        // htv_htAnalyze_HTView is cast to the type of the target's field, which the imports
        // suggest is the project's Zview_HTAnalyzeView; the cast fails in bind if the layout holds
        // another view class at that id.
        target.htv_htAnalyze_HTView = finder.castView(finder.findRequiredView(source, R.id.htv_htAnalyze_HTView, "field 'htv_htAnalyze_HTView'"), R.id.htv_htAnalyze_HTView, "field 'htv_htAnalyze_HTView'");
        view = finder.findRequiredView(source, R.id.cb_htAnalyze_tichu, "field 'cb_htAnalyze_tichu' and method 'onClick'");
        target.cb_htAnalyze_tichu = finder.castView(view, R.id.cb_htAnalyze_tichu, "field 'cb_htAnalyze_tichu'");
        unbinder.tichuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_htAnalyze_tichu = finder.castView(finder.findRequiredView(source, R.id.tv_htAnalyze_tichu, "field 'tv_htAnalyze_tichu'"), R.id.tv_htAnalyze_tichu, "field 'tv_htAnalyze_tichu'");
        target.rcv_htAnalyze_data = finder.castView(finder.findRequiredView(source, R.id.rcv_htAnalyze_data, "field 'rcv_htAnalyze_data'"), R.id.rcv_htAnalyze_data, "field 'rcv_htAnalyze_data'");
        target.ll_htAnalyze_TH = finder.castView(finder.findRequiredView(source, R.id.ll_htAnalyze_TH, "field 'll_htAnalyze_TH'"), R.id.ll_htAnalyze_TH, "field 'll_htAnalyze_TH'");
        target.ll_htAnalyze_jiaoMian = finder.castView(finder.findRequiredView(source, R.id.ll_htAnalyze_jiaoMian, "field 'll_htAnalyze_jiaoMian'"), R.id.ll_htAnalyze_jiaoMian, "field 'll_htAnalyze_jiaoMian'");
        target.ll_htAnalyze_type_qD = finder.castView(finder.findRequiredView(source, R.id.ll_htAnalyze_type_qD, "field 'll_htAnalyze_type_qD'"), R.id.ll_htAnalyze_type_qD, "field 'll_htAnalyze_type_qD'");
        target.ll_htAnalyze_TanAvg = finder.castView(finder.findRequiredView(source, R.id.ll_htAnalyze_TanAvg, "field 'll_htAnalyze_TanAvg'"), R.id.ll_htAnalyze_TanAvg, "field 'll_htAnalyze_TanAvg'");
        target.ll_htAnalyze_BiaoZC = finder.castView(finder.findRequiredView(source, R.id.ll_htAnalyze_BiaoZC, "field 'll_htAnalyze_BiaoZC'"), R.id.ll_htAnalyze_BiaoZC, "field 'll_htAnalyze_BiaoZC'");
        target.ll_htAnalyze_TuiDQD = finder.castView(finder.findRequiredView(source, R.id.ll_htAnalyze_TuiDQD, "field 'll_htAnalyze_TuiDQD'"), R.id.ll_htAnalyze_TuiDQD, "field 'll_htAnalyze_TuiDQD'");
        // From here on the views have no field on the target; they exist in this binder only to
        // receive onClick, so the unbinder fields are the sole references kept to them.
        view = finder.findRequiredView(source, R.id.bt_htAnalyze_Back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // A second back control, a text view, is bound separately from bt_htAnalyze_Back; both
        // call the same onClick, which must handle both ids.
        view = finder.findRequiredView(source, R.id.tv_htAnalyze_Back, "method 'onClick'");
        unbinder.tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The lookups below are still required, so a layout missing the more, upload, delete or
        // save control makes bind throw before the unbinder is returned.
        view = finder.findRequiredView(source, R.id.tv_htAnalyze_ProjMore, "method 'onClick'");
        unbinder.projMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_htAnalyze_Upload, "method 'onClick'");
        unbinder.uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_htAnalyze_Del, "method 'onClick'");
        unbinder.delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_htAnalyze_Save, "method 'onClick'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The caller must keep this object and call unbind once when the views are no longer used;
        // until then the listeners keep referring to the target.
        return unbinder;
    }

    /**
     * Overridable factory; a subclass of this binder can return an InnerUnbinder subclass that
     * clears extra bindings in its own unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and each view that received a listener, so the connection made in bind can
     * be undone later; its target field also records whether unbind has already run.
     */
    protected static class InnerUnbinder<T extends Act_HuiTanAnalyze> implements Unbinder {
        /**
         * Non-null from construction until the first unbind, and null afterwards; unbind uses that
         * null as its signal that clearing was already done.
         */
        private T target;

        /**
         * Views that are both assigned to a target field and given a listener; each is set in bind
         * before any listener is attached, so all are non-null once bind returns.
         */
        View xuCaiView;
        View ceMianView;
        View quXianView;
        View jiaoDuView;
        View gjTypeView;
        View qdView;
        View tanHuaAvgView;
        View tichuView;

        /**
         * Views that only carry a listener and have no field on the target.
         */
        View backView;
        View tvBackView;
        View projMoreView;
        View uploadView;
        View delView;
        View saveView;

        /**
         * Only this constructor sets target; the view fields stay null until bind fills them in.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Read into a local so the null check and the clearing below act on the same
            // reference.
            T target = this.target;
            // A second unbind call finds target already null and throws instead of clearing twice;
            // an object made by createUnbinder whose bind never finished would throw
            // NullPointerException on a view field in unbind(T) instead.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clearing runs first and target is nulled only afterwards, so if unbind(T) throws,
            // target stays set and the guard above does not yet treat the bindings as cleared.
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls the target's view fields so the activity stops holding the view hierarchy, and
         * sets the listener to null on each recorded view so those views stop holding the target.
         * After this, any code in the activity that reads one of these fields sees null.
         */
        protected void unbind(T target) {
            target.tv_htAnalyze_title = null;
            target.tv_htAnalyze_gjNumberText = null;
            target.tv_htAnalyze_CeQuNumText = null;
            // Removal goes through the unbinder's own reference, because the target's matching
            // field is nulled on the next line and would no longer reach the view.
            xuCaiView.setOnClickListener(null);
            target.bt_htAnalyze_XuCai = null;
            target.et_htAnalyze_ProName = null;
            target.et_htAnalyze_gjNumber = null;
            target.tv_htAnalyze_CeQuNum = null;
            target.tv_htAnalyze_ceMian = null;
            ceMianView.setOnClickListener(null);
            target.ll_htAnalyze_ceMian = null;
            target.tv_htAnalyze_quXian = null;
            quXianView.setOnClickListener(null);
            target.ll_htAnalyze_quXian = null;
            target.tv_htAnalyze_JiaoDu = null;
            jiaoDuView.setOnClickListener(null);
            target.ll_htAnalyze_JiaoDu = null;
            target.tv_htAnalyze_gjType = null;
            gjTypeView.setOnClickListener(null);
            target.ll_htAnalyze_gjType = null;
            target.tv_htAnalyze_QD = null;
            qdView.setOnClickListener(null);
            target.ll_htAnalyze_QD = null;
            target.tv_htAnalyze_TH = null;
            tanHuaAvgView.setOnClickListener(null);
            target.tv_htAnalyze_tanHuaAvg = null;
            target.bt_htAnalyze_tanHuaAvg = null;
            target.tv_htAnalyze_QDMin = null;
            target.tv_htAnalyze_QDBZC = null;
            target.tv_htAnalyze_QDAvg = null;
            target.tv_htAnalyze_tuiDingQD = null;
            target.htv_htAnalyze_HTView = null;
            tichuView.setOnClickListener(null);
            target.cb_htAnalyze_tichu = null;
            target.tv_htAnalyze_tichu = null;
            target.rcv_htAnalyze_data = null;
            target.ll_htAnalyze_TH = null;
            target.ll_htAnalyze_jiaoMian = null;
            target.ll_htAnalyze_type_qD = null;
            target.ll_htAnalyze_TanAvg = null;
            target.ll_htAnalyze_BiaoZC = null;
            target.ll_htAnalyze_TuiDQD = null;

            // These six views are reachable only through the unbinder, so this is the only place
            // their listeners can be removed; without it they would still call onClick on the
            // target after unbind.
            backView.setOnClickListener(null);
            tvBackView.setOnClickListener(null);
            projMoreView.setOnClickListener(null);
            uploadView.setOnClickListener(null);
            delView.setOnClickListener(null);
            saveView.setOnClickListener(null);
        }
    }
}

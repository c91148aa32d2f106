/*
 * Wires Frag_Mine's view fields and click handling to an inflated layout, and undoes that wiring
 * later. bind looks up each required view by id in source through the Finder, casts it to the
 * field's type and stores it on the target. Six rows also get a DebouncingOnClickListener that
 * forwards to target.onClick, and those six views are recorded on the InnerUnbinder. The returned
 * unbinder holds the target until unbind nulls all ten fields and detaches the six listeners, so
 * bind must come first and unbind can succeed only once.
 */
package hc.acommon.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Frag_Mine$$ViewBinder<T extends hc.acommon.fragment.Frag_Mine> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // The description string names the field in the error the Finder raises when the id is
        // missing from the layout or the view has the wrong type.
        target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");

        // One lookup serves both the field and the click method, which is why the description
        // mentions both.
        View view = finder.findRequiredView(source, R.id.ll_DeviceManage, "field 'm_ll_DeviceManage' and method 'onClick'");
        target.m_ll_DeviceManage = (LinearLayout) finder.castView(view, R.id.ll_DeviceManage, "field 'm_ll_DeviceManage'");
        // Kept so unbind can still reach the view and remove its listener after the target's field
        // has been nulled.
        unbinder.deviceManageView = view;
        // The debouncing listener drops a repeat click that arrives right after one is handled, so
        // a quick double tap does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All six clickable rows funnel into the single onClick, which tells them apart by
                // view id.
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_SoftWareUpdate, "field 'm_ll_SoftWareUpdate' and method 'onClick'");
        target.m_ll_SoftWareUpdate = (LinearLayout) finder.castView(view, R.id.ll_SoftWareUpdate, "field 'm_ll_SoftWareUpdate'");
        unbinder.softWareUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_WeiXinFocus, "field 'm_ll_WeiXinFocus' and method 'onClick'");
        target.m_ll_WeiXinFocus = (LinearLayout) finder.castView(view, R.id.ll_WeiXinFocus, "field 'm_ll_WeiXinFocus'");
        unbinder.weiXinFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.ll_AboutUs, "field 'm_ll_AboutUs' and method 'onClick'");
        target.m_ll_AboutUs = (LinearLayout) finder.castView(view, R.id.ll_AboutUs, "field 'm_ll_AboutUs'");
        unbinder.aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_ClearCache, "field 'm_tv_ClearCache' and method 'onClick'");
        target.m_tv_ClearCache = (TextView) finder.castView(view, R.id.tv_ClearCache, "field 'm_tv_ClearCache'");
        unbinder.clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // These three views are display-only, so they get no listener and the unbinder keeps no
        // reference to them.
        target.m_tv_SoftVersion = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_SoftVersion, "field 'm_tv_SoftVersion'"), R.id.tv_SoftVersion, "field 'm_tv_SoftVersion'");
        // No cast is needed because the field is declared as a plain View.
        target.v_Mine_newVer = finder.findRequiredView(source, R.id.v_Mine_newVer, "field 'v_Mine_newVer'");
        target.m_tv_ServerName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_ServerName, "field 'm_tv_ServerName'"), R.id.tv_ServerName, "field 'm_tv_ServerName'");

        view = finder.findRequiredView(source, R.id.ll_ServerSet, "field 'm_ll_ServerSet' and method 'onClick'");
        target.m_ll_ServerSet = (LinearLayout) finder.castView(view, R.id.ll_ServerSet, "field 'm_ll_ServerSet'");
        unbinder.serverSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The caller keeps this object to release the bindings later.
        return unbinder;
    }

    /**
     * Being protected, this factory lets a subclass return its own InnerUnbinder that overrides
     * unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the six clickable views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends hc.acommon.fragment.Frag_Mine> implements Unbinder {
        private T target;

        View deviceManageView;
        View softWareUpdateView;
        View weiXinFocusView;
        View aboutUsView;
        View clearCacheView;
        View serverSetView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already released, so a second call throws
            // instead of touching stale views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Fields are cleared before the target reference is dropped, and dropping it makes any
            // later call fail at the check above.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.m_zview_Act_Title = null;

            // Removing the listener cuts the path from the view back to the fragment, because each
            // anonymous listener captures the target.
            deviceManageView.setOnClickListener(null);
            target.m_ll_DeviceManage = null;

            softWareUpdateView.setOnClickListener(null);
            target.m_ll_SoftWareUpdate = null;

            weiXinFocusView.setOnClickListener(null);
            target.m_ll_WeiXinFocus = null;

            aboutUsView.setOnClickListener(null);
            target.m_ll_AboutUs = null;

            clearCacheView.setOnClickListener(null);
            target.m_tv_ClearCache = null;

            target.m_tv_SoftVersion = null;
            target.v_Mine_newVer = null;
            target.m_tv_ServerName = null;

            serverSetView.setOnClickListener(null);
            target.m_ll_ServerSet = null;

        }
    }
}

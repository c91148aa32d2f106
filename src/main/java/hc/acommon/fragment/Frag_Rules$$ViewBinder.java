/*
 * Binds Frag_Rules' title view and rule-file list to the layout and clears both again; neither
 * view gets a listener here, so the unbinder only holds the target and nulls the two fields on
 * unbind.
 */
package hc.acommon.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import hc.R;
import hc.acommon.ZView.ZView_Act_Title1;

public class Frag_Rules$$ViewBinder<T extends hc.acommon.fragment.Frag_Rules> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // No views are recorded on the unbinder because nothing bound here needs a listener
        // removed.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.m_zview_Act_Title = (ZView_Act_Title1) finder.castView(finder.findRequiredView(source, R.id.zview_Act_Title, "field 'm_zview_Act_Title'"), R.id.zview_Act_Title, "field 'm_zview_Act_Title'");
        // The view is cast to ListView, and the Finder reports a mismatch using the field
        // description.
        target.m_lv_RuleFile = (ListView) finder.castView(finder.findRequiredView(source, R.id.lv_RuleFile, "field 'm_lv_RuleFile'"), R.id.lv_RuleFile, "field 'm_lv_RuleFile'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends hc.acommon.fragment.Frag_Rules> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated unbind throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.m_zview_Act_Title = null;
            target.m_lv_RuleFile = null;

        }
    }
}
